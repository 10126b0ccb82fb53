/*
 * A province stored by ORMLite in the "province" table with id as primary key; cities refer to it
 * through pid.
 */
package com.lorvevel.hemu.worker.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "province")
public class Province {

    @DatabaseField(id = true)
    private int id;
    @DatabaseField
    private String name;

    public Province() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
