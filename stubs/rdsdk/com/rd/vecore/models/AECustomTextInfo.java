// Stand-in for the RD SDK's com.rd.vecore.models.AECustomTextInfo (a replaceable text of an AE template).
package com.rd.vecore.models;

public class AECustomTextInfo {
    private String text;
    private float startTime, endTime;

    public AECustomTextInfo(String text, float startTime, float endTime) {
        this.text = text;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getText() {
        return text;
    }

    public float getStartTime() {
        return startTime;
    }

    public float getEndTime() {
        return endTime;
    }
}
