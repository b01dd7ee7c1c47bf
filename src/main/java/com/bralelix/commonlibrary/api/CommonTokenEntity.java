package com.bralelix.commonlibrary.api;

/**
 * Answer of the identity server's connect/token: {"access_token":"…","refresh_token":"…",
 * "expires_in":7200,"token_type":"Bearer","user_id":12,"user_ids":"…"}. user_id is the numeric user
 * id, user_ids the user's string id (oid).
 */
public class CommonTokenEntity {
    private String access_token;
    private String refresh_token;
    private int expires_in;
    private String token_type;
    private int user_id;
    private String user_ids;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public String getToken_type() {
        return token_type;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_ids() {
        return user_ids;
    }
}
