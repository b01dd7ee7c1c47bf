/*
 * Realm-stored sender of a message: an id used as primary key, a display name and an avatar URL,
 * which VMHomeMessage fills from each server message and shows on its list row.
 */
package com.bralelix.mellevel_teacher.component.message.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MessageUser extends RealmObject {
    @PrimaryKey
    private Integer id;
    private String name;
    private String avatarUrl;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
