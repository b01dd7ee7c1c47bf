package com.bralelix.mellevel_teacher.utils;

/**
 * EventBus event carrying the JPush registration id once the push service has one.
 */
public class EventJPushId {
    private final String registrationId;

    public EventJPushId(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getRegistrationId() {
        return registrationId;
    }
}
