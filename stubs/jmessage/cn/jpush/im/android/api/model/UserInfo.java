// Stand-in for cn.jpush.im.android.api.model.UserInfo (JMessage IM SDK): the profile of an IM user.
package cn.jpush.im.android.api.model;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds a profile as plain in-memory fields with no server behind it. update copies only the
 * chosen field, or every field for all. For extras it replaces the whole map rather than merging.
 * update never touches the user name, app key or avatar file, so the avatar changes only through
 * setAvatarFile.
 */
public class UserInfo {
    public enum Field {
        nickname, birthday, signature, gender, region, address, extras, all
    }

    public enum Gender {
        unknown, male, female
    }

    private final String userName;
    private final String appKey;
    private String nickname;
    private long birthday;
    private String signature;
    private Gender gender = Gender.unknown;
    private String region;
    private String address;
    private File avatarFile;
    private final Map<String, String> extras = new HashMap<>();

    public UserInfo(String userName, String appKey) {
        this.userName = userName;
        this.appKey = appKey;
    }

    /** Copies the given field (or all of them) from another profile, as the IM server does on update. */
    public void update(Field field, UserInfo from) {
        boolean all = field == Field.all;
        if (all || field == Field.nickname) nickname = from.nickname;
        if (all || field == Field.birthday) birthday = from.birthday;
        if (all || field == Field.signature) signature = from.signature;
        if (all || field == Field.gender) gender = from.gender;
        if (all || field == Field.region) region = from.region;
        if (all || field == Field.address) address = from.address;
        if (all || field == Field.extras) {
            extras.clear();
            extras.putAll(from.extras);
        }
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getExtra(String key) {
        return extras.get(key);
    }

    public void setUserExtras(String key, String value) {
        extras.put(key, value);
    }

    public File getAvatarFile() {
        return avatarFile;
    }

    public void setAvatarFile(File avatarFile) {
        this.avatarFile = avatarFile;
    }
}
