/*
 * Wraps the list of track entries returned by the track request; the activity reads list directly
 * from the same package.
 */
package com.lorvevel.hemu.worker.main.order.track;

import java.io.Serializable;
import java.util.List;

/**
 * 追踪api一条数据
 */
public class TrackDataModelRoot implements Serializable {

    private static final long serialVersionUID = 3021589136047635692L;

    List<TrackDataModel> list;

}
