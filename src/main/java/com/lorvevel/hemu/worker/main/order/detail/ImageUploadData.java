/*
 * Plain Serializable record for one uploaded image. It holds file details, pixel size, stored path
 * and thumbnail values, and created and updated times kept as strings, all as public fields with
 * no logic.
 */
package com.lorvevel.hemu.worker.main.order.detail;

import java.io.Serializable;

public class ImageUploadData implements Serializable {

    public long id;
    public String uploadable_id;
    public String uploadable_type;
    public int is_public;
    public String file_type;
    public String file_ext;
    public int file_size;
    public int width;
    public int height;
    public String relation_path;
    public String filename;
    public String small_thumb;
    public String medium_thumb;
    public String created_at;
    public String updated_at;

}
