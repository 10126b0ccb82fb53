package com.lorvevel.hemu.worker.net.api;

/**
 * @description: 缓存管理
 */
 public interface CacheProviders {
}
