package com.bralelix.chatlib.database;

/**
 * A friend in the contact list; letter is the first pinyin letter the list is sorted and grouped by
 * ("@" first, "#" last).
 */
public class FriendEntry {
    public String username;
    public String appKey;
    public String avatar;
    public String displayName;
    public String letter;
}
