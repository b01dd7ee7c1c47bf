/*
 * Holds a single reservation number string, set and read through its accessors.
 */
package com.garrolia.library.entries.mobilepackage;

public class PackageOrderModle {
    private String ReserveNum;

    public String getReserveNum() {
        return ReserveNum;
    }

    public void setReserveNum(String reserveNum) {
        ReserveNum = reserveNum;
    }
}
