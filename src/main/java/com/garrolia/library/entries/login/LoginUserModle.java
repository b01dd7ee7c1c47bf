package com.garrolia.library.entries.login;

/**
 * Answer to a login confirmation (old API): the user's id.
 */
public class LoginUserModle {
    private String user_id;

    public String getUser_id() {
        return user_id;
    }
}
