package com.garrolia.library.yby.util.network.module;

/**
 * Temporary OSS credentials handed out by the server's assumeRoleToken endpoint.
 */
public class AssumeRoleTokenModule {
    public String AccessKeyId;
    public String AccessKeySecret;
    public String SecurityToken;
    public String Expiration;
}
