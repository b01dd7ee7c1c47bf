// Stand-in for the RD VEUI SDK's com.rd.veuisdk.ae.model.AETemplateInfo (an AE video template and its shop data).
package com.rd.veuisdk.ae.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AETemplateInfo implements Parcelable {
    private String id;
    private String name;
    private String url;
    private String iconPath;
    private String videoUrl;
    private String updatetime;
    private String zipFile;
    private String dataPath;
    private float coverAsp = 1f;
    private int picNum, textNum, videoNum;
    private String price;
    private String buyTime;
    private int buyCount, useCount;

    public AETemplateInfo() {
    }

    protected AETemplateInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        url = in.readString();
        iconPath = in.readString();
        videoUrl = in.readString();
        updatetime = in.readString();
        zipFile = in.readString();
        dataPath = in.readString();
        coverAsp = in.readFloat();
        picNum = in.readInt();
        textNum = in.readInt();
        videoNum = in.readInt();
        price = in.readString();
        buyTime = in.readString();
        buyCount = in.readInt();
        useCount = in.readInt();
    }

    public String getNId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getZipFile() {
        return zipFile;
    }

    public void setZipFile(String zipFile) {
        this.zipFile = zipFile;
    }

    /** Folder of the unpacked template (null: not downloaded). */
    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public float getCoverAsp() {
        return coverAsp;
    }

    public void setCoverAsp(float coverAsp) {
        this.coverAsp = coverAsp;
    }

    public void setMediaNum(int picNum, int textNum, int videoNum) {
        this.picNum = picNum;
        this.textNum = textNum;
        this.videoNum = videoNum;
    }

    public int getPicNum() {
        return picNum;
    }

    public int getTextNum() {
        return textNum;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public int getUseCount() {
        return useCount;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(iconPath);
        dest.writeString(videoUrl);
        dest.writeString(updatetime);
        dest.writeString(zipFile);
        dest.writeString(dataPath);
        dest.writeFloat(coverAsp);
        dest.writeInt(picNum);
        dest.writeInt(textNum);
        dest.writeInt(videoNum);
        dest.writeString(price);
        dest.writeString(buyTime);
        dest.writeInt(buyCount);
        dest.writeInt(useCount);
    }

    public static final Creator<AETemplateInfo> CREATOR = new Creator<AETemplateInfo>() {
        @Override
        public AETemplateInfo createFromParcel(Parcel in) {
            return new AETemplateInfo(in);
        }

        @Override
        public AETemplateInfo[] newArray(int size) {
            return new AETemplateInfo[size];
        }
    };
}
