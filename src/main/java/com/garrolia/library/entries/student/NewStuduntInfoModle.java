/*
 * Describes one child from the new API: a numeric id, name, avatar, a gender code, birthday and
 * hobbies as text, and the list of parents with their names, relation and phone.
 */
package com.garrolia.library.entries.student;

import java.util.List;

/**
 * A child's profile (new API) with the parents ("patriarchs"). gender: 0 boy, 1 girl.
 */
public class NewStuduntInfoModle {
    private int id;
    private String name;
    private String avatarUrl;
    /**
     * gender is an int code, 0 for a boy and 1 for a girl per the header. An int field that is
     * never set is also 0, so an unset gender reads the same as boy.
     */
    private int gender;
    private String birthday;
    private String hobbies;
    /**
     * The parents list is null until filled. Each parent has an id of its own, separate from the
     * child's id.
     */
    private List<PatriarchsBean> patriarchs;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getHobbies() {
        return hobbies;
    }

    public List<PatriarchsBean> getPatriarchs() {
        return patriarchs;
    }

    public static class PatriarchsBean {
        private int id;
        private String name;
        private String nickname;
        private String relation;
        private String mobile;
        private String avatarUrl;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRelation() {
            return relation;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }
}
