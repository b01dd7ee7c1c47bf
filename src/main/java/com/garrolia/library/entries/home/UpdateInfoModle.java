/*
 * Update information filled in by Gson, with JSON keys mapped onto differently named fields
 * through SerializedName. setTypeAndBack derives the type string from the flags bitmask and
 * returns the same object, so it has to run after deserialization and before getType is read.
 * getSize turns a byte-count string into whole megabytes.
 */
package com.garrolia.library.entries.home;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateInfoModle implements Serializable{
    @SerializedName("summary")
    private String desc;
    @SerializedName("versionCode")
    private String version;
    @SerializedName("versionName")
    private String version_name;
    @SerializedName("downloadUrl")
    private String url_android;
    @SerializedName("flags")
    private int flags;
    private String type;

    private String size;

    public UpdateInfoModle setTypeAndBack(){
        // A set bit of value 2 gives type "1", otherwise "0"; for example flags 3 gives "1" and
        // flags 5 gives "0".
        if((flags&2) == 2){
            this.type = "1";
        }else{
            this.type = "0";
        }
        return this;
    }
    public String getSize() {
        // Returned unchanged when no size has been set.
        String sizeM = "107M";
        if(size != null){
            // Integer division truncates, so 5242880 gives "5M" and 1048575 gives "0M"; a
            // non-numeric size throws NumberFormatException.
            int sizet = Integer.valueOf(size);
            sizeM = sizet/1024/1024+"M";
        }
        return sizeM;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDownurl() {
        return url_android;
    }

    public void setDownurl(String downurl) {
        this.url_android = downurl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
