/*
 * Empty Serializable class with no fields, so its instances carry no data.
 */
package com.lorvevel.hemu.worker.main;

import java.io.Serializable;

public class RecentOrderBean implements Serializable {

}
