package com.lorvevel.hemu.worker.entity;

import java.io.Serializable;

/**
 * Answer of the upgrade check. is_alert "1" means no prompt, is_force "1" a forced update.
 */
public class UpgradeData implements Serializable {

    private String is_alert;
    private String version;
    private String download_url;
    private String is_force;
    private String desc;

    public String getIsAlert() {
        return is_alert;
    }

    public String getVersion() {
        return version;
    }

    public String getDownloadUrl() {
        return download_url;
    }

    public String getIsForce() {
        return is_force;
    }

    public String getDesc() {
        return desc;
    }
}
