/*
 * QR response: code markup, request_no for the payment check, and price.
 */
package com.lorvevel.hemu.worker.activity;

import java.io.Serializable;

public class PayQRCodeData implements Serializable{
  String code;
  String request_no;
  double price;
}
