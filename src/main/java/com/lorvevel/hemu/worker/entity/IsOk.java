package com.lorvevel.hemu.worker.entity;

import java.io.Serializable;

/**
 * Payload of calls whose answer carries nothing but success.
 */
public class IsOk implements Serializable {
}
