package com.garrolia.library.yby.util.network.module;

/**
 * Result of a WeChat login: the tokens, whether the account is new, and the user. When the WeChat
 * account is not bound yet, openAcctContext carries what the binding call needs.
 */
public class WXLoginModel {
    private String accessToken;
    private String refreshToken;
    private int accessTokenExpires;
    private boolean isNew;
    private String openAcctContext;
    private UserInfo userInfo;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public int getAccessTokenExpires() {
        return accessTokenExpires;
    }

    public boolean isNew() {
        return isNew;
    }

    public String getOpenAcctContext() {
        return openAcctContext;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public static class UserInfo {
        public int id;
        public String oid;
        public String mobile;
    }
}
