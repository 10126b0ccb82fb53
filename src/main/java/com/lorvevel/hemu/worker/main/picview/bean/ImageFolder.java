/*
 * Describes one image folder: its name, its path, a cover image and the images inside it. Two
 * folders are equal when both path and name match, ignoring case.
 */
package com.lorvevel.hemu.worker.main.picview.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageFolder implements Serializable {

    private static final long serialVersionUID = 4942078770038654147L;

    public String name;             //当前文件夹的名字
    public String path;             //当前文件夹的路径
    public ImageItem cover;         //当前文件夹需要要显示的缩略图
    public ArrayList<ImageItem> images;     //当前文件夹下所有图片的集合

    @Override
    public boolean equals(Object o) {
        try {
            ImageFolder other = (ImageFolder) o;
            // Case is ignored in both fields, so a folder at "/DCIM" named "Camera" equals one at
            // "/dcim" named "camera".
            return this.path.equalsIgnoreCase(other.path) && this.name.equalsIgnoreCase(other.name);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }
}
