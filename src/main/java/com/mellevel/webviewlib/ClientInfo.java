/*
 * Plain data holder for client role, version code, device id and token.
 */
package com.mellevel.webviewlib;

public class ClientInfo {
    public int clientRole;
    public int versionCode;
    public String deviceId;
    public String token;
}
