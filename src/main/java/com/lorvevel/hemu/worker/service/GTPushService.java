package com.lorvevel.hemu.worker.service;

import com.igexin.sdk.PushService;

/**
 * The push SDK's own service, handed to PushManager.initialize; it adds nothing.
 */
public class GTPushService extends PushService {
}
