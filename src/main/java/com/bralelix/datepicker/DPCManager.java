package com.bralelix.datepicker;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shared state of the date pickers: the days ("year-month-day", no zero padding) whose
 * background is decorated.
 */
public class DPCManager {
    private static DPCManager sManager;
    private final Set<String> DATE_CACHE = new HashSet<>();

    private DPCManager() {
    }

    public static synchronized DPCManager getInstance() {
        if (sManager == null) {
            sManager = new DPCManager();
        }
        return sManager;
    }

    /** Marks the days whose background the picker decorates. */
    public void setDecorBG(List<String> days) {
        if (days != null) {
            DATE_CACHE.addAll(days);
        }
    }

    public boolean isDecorBG(int year, int month, int day) {
        return DATE_CACHE.contains(year + "-" + month + "-" + day);
    }

    /** Forgets every decorated day. */
    public void clearnDATE_CACHE() {
        DATE_CACHE.clear();
    }
}
