/*
 * Holds playback settings: a zoom flag plus grant, timeout and srs_playurl strings. Each field is
 * exposed through a getter and setter with no checks or conversion.
 */
package com.garrolia.library.entries.babyonline;

public class PlayerFunUrlModle {

    private boolean disableZoom;

    public boolean isDisableZoom() {
        return disableZoom;
    }

    public void setDisableZoom(boolean disableZoom) {
        this.disableZoom = disableZoom;
    }

    private String grant;
    /**
     * Kept as a String with no unit, so any parsing to a number is left to the caller.
     */
    private String timeout;
    private String srs_playurl;

    public String getSrs_playurl() {
        return srs_playurl;
    }

    public void setSrs_playurl(String srs_playurl) {
        this.srs_playurl = srs_playurl;
    }

    public String getGrant() {
        return grant;
    }

    public void setGrant(String grant) {
        this.grant = grant;
    }

    public String getTimeout() {
        return timeout;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }
}
