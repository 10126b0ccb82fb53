/*
 * One category row. The screen sets isSelect to mark the tapped row; it starts false.
 */
package com.lorvevel.hemu.worker.main.order.product;

import java.io.Serializable;

public class LeftData implements Serializable {
    public boolean isSelect = false;
    public String id;
    public String mark_name;
    public String name;
    public String company_id;
}
