/*
 * ORMLite row of the "user" table, keyed by the string id, with public name and mobile columns.
 */
package com.lorvevel.hemu.worker.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "user")
public class User {

    @DatabaseField(id = true)
    public String id;
    @DatabaseField
    public String name;
    @DatabaseField
    public String mobile;

    public User() {
    }
}
