package com.garrolia.library.entries.home;

/**
 * The id the server gives this device.
 */
public class DeviceIdModle {
    private String device_id;

    public String getDevice_id() {
        return device_id;
    }
}
