/*
 * One page of product rows for the right column. The screen reads only list.
 */
package com.lorvevel.hemu.worker.main.order.product;

import com.lorvevel.hemu.worker.main.order.add.CommonData;

import java.io.Serializable;
import java.util.List;

public class RightData implements Serializable {
    public String page;
    public List<CommonData> list;
}
