/*
 * Holds a user's profile for Gson mapping and Android data binding. Getters marked @Bindable are
 * watched by layouts, and their setters call notifyPropertyChanged with the matching BR id so
 * bound views re-read them. The counters, email, user_id, avatar and avatarUrl are plain fields
 * with no notification, so changing them after binding does not refresh a view. getMobile and
 * getBirthday do not simply return their field: the first may replace it with the stored login
 * mobile, and the second trims the stored text on every read. The class implements Serializable,
 * and each field, including the File avatar, has a serializable type.
 */
package com.garrolia.library.entries.user;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.garrolia.library.BR;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.VerificationUtils;
import com.quanevik.appshelf.components.AppHook;

import java.io.File;
import java.io.Serializable;

public class UserInfoModle extends BaseObservable implements Serializable {

    private String birthday;
    private String email;
    /**
     * Gson fills this from JSON key "nick" or "nickname", and writes it back under "nick".
     */
    @SerializedName(alternate = "nickname", value = "nick")
    private String nick;//昵称
    private String name;//姓名
    private String sex;//性别
    /**
     * The JSON key "id" maps to user_id in both directions.
     */
    @SerializedName("id")
    private String user_id;
    private String image_id;
    private File avatar;
    /**
     * Starts as "" rather than null, so getMobile returns "" when logged out and no setter has
     * run.
     */
    private String mobile = "";
    @SerializedName("goldCount")
    private int goldCount;//	金币/积分
    /**
     * Gson reads this count from the JSON key "contentCount", not "workCount".
     */
    @SerializedName("contentCount")
    private int workCount;//	作品数
    private int followCount;//	关注数
    private int fansCount;//	粉丝数
    private String kindergarten_class;
    private int beLikeCount;//	被赞数
    private boolean isNew = false;
    /**
     * Public and unbound, so writes here, direct or through the setter, notify no view.
     */
    public String avatarUrl;
    private boolean selfFollowed = false;


    public boolean isSelfFollowed() {
        return selfFollowed;
    }

    public void setSelfFollowed(boolean selfFollowed) {
        this.selfFollowed = selfFollowed;
    }

    public File getAvatar() {
        return avatar;
    }

    public void setAvatar(File avatar) {
        this.avatar = avatar;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    /**
     * While VerificationUtils reports a login, each call overwrites the field with the mobile from
     * SharedPreferencesUtil. A value passed to setMobile therefore lasts only while logged out;
     * its notification still fires, but the view then reads the stored number.
     */
    @Bindable
    public String getMobile() {
        if (VerificationUtils.isLogin(AppHook.getApp())) {
            mobile = SharedPreferencesUtil.getMobile(AppHook.getApp());
        }
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        notifyPropertyChanged(BR.mobile);
    }

    public String getKindergarten_class() {
        return kindergarten_class;
    }

    public void setKindergarten_class(String kindergarten_class) {
        this.kindergarten_class = kindergarten_class;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Bindable
    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
        notifyPropertyChanged(BR.nick);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
        notifyPropertyChanged(BR.sex);
    }

    /**
     * Returns "" for a null or empty birthday, otherwise the text before the first "T", so "xxTyy"
     * gives "xx" and a string without "T" comes back whole. A value made only of "T" characters
     * splits into an empty array, so indexing it throws, and the catch returns the raw value.
     * setBirthday stores the untrimmed text, and the trim happens on each read.
     */
    @Bindable
    public String getBirthday() {
        String s;
        if (TextUtils.isEmpty(birthday)) {
            s = "";
        } else {
            try {
                s = birthday.split("T")[0];
            } catch (Exception e) {
                e.printStackTrace();
                s = birthday;
            }
        }
        return s;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
        notifyPropertyChanged(BR.birthday);
    }

    @Bindable
    public String getImage_id() {
        return image_id;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
        notifyPropertyChanged(BR.image_id);
    }

    public int getGoldCount() {
        return goldCount;
    }

    public void setGoldCount(int goldCount) {
        this.goldCount = goldCount;
    }

    public int getWorkCount() {
        return workCount;
    }

    public void setWorkCount(int workCount) {
        this.workCount = workCount;
    }

    public int getFollowCount() {
        return followCount;
    }
    public String getFollowCounts() {
        return "关注："+followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    /**
     * Same labelling as getFollowCounts for fansCount, e.g. 3 gives "粉丝：3".
     */
    public String getFansCounts() {
        return "粉丝："+fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getBeLikeCount() {
        return beLikeCount;
    }

    public void setBeLikeCount(int beLikeCount) {
        this.beLikeCount = beLikeCount;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
