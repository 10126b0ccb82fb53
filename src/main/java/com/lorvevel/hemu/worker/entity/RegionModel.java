package com.lorvevel.hemu.worker.entity;

/**
 * One row of the region picker: a province, city or county.
 */
public class RegionModel {

    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
