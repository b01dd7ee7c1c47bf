package com.garrolia.library.entries.work;

/**
 * Answer to saving or deleting attendance days; nothing beyond ret/desc is read.
 */
public class SetChildAttendanceInfoModle {
}
