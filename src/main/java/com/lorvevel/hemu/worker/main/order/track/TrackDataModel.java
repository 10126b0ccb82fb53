/*
 * Holds one track entry as three public strings (title, content and creation time), which the item
 * row shows as they are.
 */
package com.lorvevel.hemu.worker.main.order.track;

import java.io.Serializable;

/**
 * 一个追踪item
 */
public class TrackDataModel implements Serializable {

    private static final long serialVersionUID = 3021589136047635692L;

    public String title;
    public String content;
    public String created_at;

}
