/*
 * Holds one image's path, name, add time, size, pixel width and height, and MIME type. Two items
 * are equal when their paths match, ignoring case, and their add times are the same.
 */
package com.lorvevel.hemu.worker.main.picview.bean;

import java.io.Serializable;

/**
 * 文件夹中的一个图片类，主要记录了图片的真是路径和添加的时间
 */

public class ImageItem implements Serializable {

    private static final long serialVersionUID = 1073983116640794877L;

    public String path;         //图片路径
    public String name;         //图片名
    public long addTime;        //图片添加时间
    public long size;           //图片大小
    public int width;           //图片宽度(像素数)
    public int height;          //图片高度
    public String mimeType;     //图片类型

    @Override
    public boolean equals(Object o) {
        try {
            ImageItem other = (ImageItem) o;
            return this.path.equalsIgnoreCase(other.path) && this.addTime == other.addTime;
        } catch (ClassCastException e) {
            // A non-ImageItem argument lands here: the stack trace prints, then the identity check
            // in super.equals returns false.
            e.printStackTrace();
        }
        return super.equals(o);
    }
}
