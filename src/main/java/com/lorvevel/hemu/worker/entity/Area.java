/*
 * ORMLite maps instances to rows of the "area" table with id as primary key; the empty constructor
 * lets the library build objects when reading rows.
 */
package com.lorvevel.hemu.worker.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A county; pid is the id of its city.
 */
@DatabaseTable(tableName = "area")
public class Area {

    @DatabaseField(id = true)
    private int id;
    @DatabaseField
    private int pid;
    @DatabaseField
    private String name;

    public Area() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
