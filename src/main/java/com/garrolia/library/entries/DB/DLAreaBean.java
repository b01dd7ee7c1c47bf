/*
 * A plain holder whose public fields share their names with the sys_region columns; only id and
 * city_name have getters.
 */
package com.garrolia.library.entries.DB;

/**
 * A row of the area (province/city/district) table.
 */
public class DLAreaBean {
    public String id;
    public String city_code;
    public String city_name;
    public String father_code;
    public String province_code;
    public String province_name;

    public String getId() {
        return id;
    }

    public String getCity_name() {
        return city_name;
    }
}
