/*
 * Read-only profile: private fields with getters only and no setters or constructor, so the values
 * are set by reflection, such as by a JSON parser. Because the counters and gender are plain ints,
 * a missing value reads as 0, not null.
 */
package com.garrolia.library.yby.util.network.module;

/**
 * The logged-in user's profile and counters. gender: 0 male, 1 or 2 female.
 */
public class SelfUserInfo {
    private int id;
    private String nickname;
    private String name;
    private String avatarUrl;
    private String birthday;
    private int gender;
    private int fansCount;
    private int followCount;
    private int contentCount;
    private int goldCount;
    private int attendEduTaskCount;
    private int createEduTaskCount;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getGender() {
        return gender;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getContentCount() {
        return contentCount;
    }

    public int getGoldCount() {
        return goldCount;
    }

    public int getAttendEduTaskCount() {
        return attendEduTaskCount;
    }

    public int getCreateEduTaskCount() {
        return createEduTaskCount;
    }
}
