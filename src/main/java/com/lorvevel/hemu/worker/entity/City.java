/*
 * ORMLite row of the "city" table keyed by id; pid and name are column values, and only id and
 * name have getters.
 */
package com.lorvevel.hemu.worker.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A city; pid is the id of its province.
 */
@DatabaseTable(tableName = "city")
public class City {

    @DatabaseField(id = true)
    private int id;
    @DatabaseField
    private int pid;
    @DatabaseField
    private String name;

    public City() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
