package com.bralelix.chatlib.database;

/**
 * A teacher in the contact list; letter is the first pinyin letter the list is sorted and grouped by
 * ("@" first, "#" last).
 */
public class TeacherEntry {
    public String username;
    public String displayName;
    public String avatar;
    public String letter;
}
