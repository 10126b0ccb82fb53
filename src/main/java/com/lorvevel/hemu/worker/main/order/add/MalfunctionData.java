/*
 * Serializable page value plus a list of CommonData entries.
 */
package com.lorvevel.hemu.worker.main.order.add;

import java.io.Serializable;
import java.util.List;

public class MalfunctionData implements Serializable{

    public String page;
    public List<CommonData> list;

}
