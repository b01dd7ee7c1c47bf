package com.bralelix.datepicker;

/**
 * Selection mode of the date picker.
 */
public enum DPMode {
    SINGLE, MULTIPLE, NONE
}
