/*
 * Serializable holder for an order confirmation's payment amount, pay_fee.
 */
package com.lorvevel.hemu.worker.main.order.detail;

import java.io.Serializable;

public class ConfirmOrderData implements Serializable {
    public float pay_fee;
}
