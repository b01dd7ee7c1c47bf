package com.garrolia.library.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.BaseObservable;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.garrolia.library.entries.babyonline.MonitorChannel;
import com.bralelix.commonlibrary.utils.SPUtilsCommon;
import com.quanevik.appshelf.components.AppHook;

/*
 * * The type Shared preferences util.
 */
public class SharedPreferencesUtil extends BaseObservable {

    /**
     * 功能描述: Clear shared preferences information. 清除该配置文件内容
     *
     * @param context the context
     * @param user    the user
     */
    public static void clearSharedPreferencesInfo(Context context, String user) {
        // The user argument names the whole preference file, not a key. clear() removes every key
        // in that file, so passing "UserInfoModle" or "System" wipes every value the getters read
        // from it. Afterwards each of those getters returns its own default.
        SharedPreferences sp = context.getSharedPreferences(user, Context.MODE_PRIVATE);
        // commit() writes on the calling thread and returns whether the write succeeded. That
        // result is ignored here and in every setter in this class.
        sp.edit().clear().commit();
    }

    /**
     * 功能描述: Set login way.
     *
     * @param context  the context
     * @param loginWay the login way
     */
    public static void setLoginWay(Context context, String loginWay) {
        // User fields mostly live in "UserInfoModle", while device, location and flag values use
        // "System". The file name is part of each entry's identity, so a setter and its getter
        // must always name the same file.
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        sp.edit().putString("loginWay", loginWay).commit();
    }

    public static String getAddressID(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        // "Id" in "UserInfoModle" is a different entry from "newid" and "nid" in "System". Key
        // names are case-sensitive.
        return sp.getString("Id", "");
    }

    public static void setAddressID(Context context, String Id) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        sp.edit().putString("Id", Id).commit();
    }

    /**
     * 功能描述: Gets login way.
     *
     * @param context the context
     * @return the login way
     */
    public static String getLoginWay(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        return sp.getString("loginWay", "");
    }


    public static void setUid(Context context, String uid) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        sp.edit().putString("uid", uid).commit();
    }

    public static String getUid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        return sp.getString("uid", "");
    }

    public static void setCount(Context context, String count) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        sp.edit().putString("count", count).commit();
    }

    public static String getCount(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        return sp.getString("count", "");
    }

    //----------------------我的手机号码-----------------
    public static void setMobile(Context context, String mobile) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        // "mobile" in "System" is separate from "usermobile" in "UserInfoModle". clearUserInfo
        // resets only this one.
        sp.edit().putString("mobile", mobile).commit();
    }

    public static String getMobile(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getString("mobile", "");
    }

    public static void setUserMobile(Context context, String usermobile) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        sp.edit().putString("usermobile", usermobile).commit();
    }

    public static String getUserMobile(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        return sp.getString("usermobile", "");
    }

    public static void setUserNickName(Context context, String usernickname) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        sp.edit().putString("usernickname", usernickname).commit();
    }

    public static String getUserNickName(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        return sp.getString("usernickname", "");
    }

    public static void setNickname(Context context, String nickname) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        // "nickname" and "usernickname" (written by setUserNickName) are two separate keys.
        // getNickname reads only this one, and clearUserInfo resets both.
        sp.edit().putString("nickname", nickname).commit();
    }

    public static String getLastSype(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        return sp.getString("lastsype", "");
    }

    public static void setLastSype(Context context, String nickname) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        sp.edit().putString("lastsype", nickname).commit();
    }

    public static String getSessionid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        return sp.getString("sessionid", "");
    }

    public static void setSessionid(Context context, String nickname) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        sp.edit().putString("sessionid", nickname).commit();
    }

    public static String getNickname(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        return sp.getString("nickname", "");
    }

    public static void setTopicType(Context context, String avatar) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        sp.edit().putString("topictype", avatar).commit();
    }

    public static String getTopicType(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        return sp.getString("topictype", "");
    }

    public static void setAvatar(Context context, String avatar) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        sp.edit().putString("avatar", avatar).commit();
    }

    public static String getAvatar(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        return sp.getString("avatar", "");
    }

    public static void setPersonalSign(Context context, String personal_sign) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        sp.edit().putString("personal_sign", personal_sign).commit();
    }

    public static String getPersonalSign(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        return sp.getString("personal_sign", "");
    }

    public static void setIsFriend(Context context, String is_friend) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        sp.edit().putString("is_friend", is_friend).commit();
    }

    public static String getIsFriend(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        return sp.getString("is_friend", "");
    }

    public static void setBirthday(Context context, String birthday) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        sp.edit().putString("birthday", birthday).commit();
    }

    public static String getBirthday(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        return sp.getString("birthday", "");
    }

    public static void setAge(Context context, String age) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        sp.edit().putString("age", age).commit();
    }

    public static String getAge(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        return sp.getString("age", "");
    }

    public static void setBackimg(Context context, String backimg) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        sp.edit().putString("backimg", backimg).commit();
    }

    public static String getBackimg(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        return sp.getString("backimg", "");
    }

    public static void setSex(Context context, String sex) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        sp.edit().putString("sex", sex).commit();
    }

    public static String getSex(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        return sp.getString("sex", "");
    }


    //----------------------app类型--------------------------
    public static int getType(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        // Each key must always be written with the same type. If "type" were ever stored with
        // putString, this getInt would throw ClassCastException instead of returning the default.
        // The default 0 is returned only when the key is absent.
        return sp.getInt("type", 0);
    }

    public static void setType(Context context, int type) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        sp.edit().putInt("type", type).commit();
    }

    public static void setIsRecruit(Context context, String isRecruit) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        sp.edit().putString("isRecruit", isRecruit).commit();
    }

    public static String getIsRecruit(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        return sp.getString("isRecruit", "");
    }

    /**
     * 功能描述: Set password.
     *
     * @param context the context
     * @param pwd     the pwd
     */
    public static void setPassword(Context context, String pwd) {
        SharedPreferences sp = context.getSharedPreferences("password", Context.MODE_PRIVATE);
        // The password has a file of its own. Clearing "UserInfoModle" or "System", or calling
        // clearUserInfo, leaves it in place.
        sp.edit().putString("password", pwd).commit();
    }

    /**
     * 功能描述: Gets password.
     *
     * @param context the context
     * @return the password
     */
    public static String getPassword(Context context) {
        SharedPreferences sp = context.getSharedPreferences("password", Context.MODE_PRIVATE);
        return sp.getString("password", "");
    }

    public static void setInvitecode(Context context, String pwd) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putString("invitecode", pwd).commit();
    }

    public static String getInvitecode(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getString("invitecode", "");
    }

    public static void setInviteopen(Context context, String pwd) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putString("inviteopen", pwd).commit();
    }

    public static String getInviteopen(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getString("inviteopen", "");
    }

    /**
     * 功能描述: Save x gpush id.推送ID
     *
     * @param context     the context
     * @param baiduPushID the push id
     */
    public static void setXGPushID(Context context, String baiduPushID) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        // The key is "baiduPushID", and getXGPushID reads that same key. Installs that already
        // hold a value keep it there, so a different key would not find it.
        sp.edit().putString("baiduPushID", baiduPushID).commit();
    }

    /**
     * 功能描述: Get xgpush id.
     *
     * @param context the context
     * @return the x gpush id
     */
    public static String getXGPushID(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getString("baiduPushID", "");
    }

    /**
     * 功能描述: Sets community id.
     *
     * @param context      the context
     * @param community_id the community id
     */
    public static void setCommunityId(Context context, String community_id) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putString("community_id", community_id).commit();
    }

    /**
     * 功能描述: Gets community id.
     *
     * @param context the context
     * @return the community id
     */
    public static String getCommunityId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getString("community_id", "");
    }

    // 设置区域
    public static void setCommunityName(Context context, String communityName) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putString("communityName", communityName).commit();
    }

    // 获取区域
    public static String getCommunityName(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getString("communityName", "");
    }

    // 设置
    public static void setCityId(Context context, String city_id) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putString("city_id", city_id).commit();
    }

    /**
     * 功能描述: Gets city id.
     *
     * @param context the context
     * @return the city id
     */
    // 获取
    public static String getCityId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getString("city_id", "");
    }

    /**
     * 功能描述: Set time. 当前时间
     *
     * @param context  the context
     * @param cityTime the city time
     */
    public static void setTimes(Context context, String cityTime) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        // "current_time" in "System" is a string. It is unrelated to the long "time" in the
        // "mongoose" file that setTime and getTime use.
        sp.edit().putString("current_time", cityTime).commit();
    }

    /**
     * 功能描述: Gets times.
     *
     * @param context the context
     * @return the times
     */
    public static String getTimes(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getString("current_time", "");
    }

    /**
     * 功能描述: Set city name.
     *
     * @param context  the context
     * @param cityName the city name
     */
    public static void setCityName(Context context, String cityName) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putString("cityName", cityName).commit();
    }

    /**
     * 功能描述: Gets city name.
     *
     * @param context the context
     * @return the city name
     */
    public static String getCityName(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getString("cityName", "");
    }

    /**
     * 功能描述: Set province name.
     *
     * @param context      the context
     * @param provinceName the province name
     */
    public static void setProvinceName(Context context, String provinceName) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putString("provinceName", provinceName).commit();
    }

    /**
     * 功能描述: Gets province name.
     *
     * @param context the context
     * @return the province name
     */
    public static String getProvinceName(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getString("provinceName", "");
    }

    /**
     * 功能描述: Sets province id.
     *
     * @param context      the context
     * @param provinceName the province name
     */
    public static void setProvinceId(Context context, String provinceName) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        // Province id is stored twice. This key, "provinceid", lives in "UserInfoModle", while
        // setprovinceId writes "provinceId" in "System". They differ in both file and case, so a
        // value set through one is never seen through the other.
        sp.edit().putString("provinceid", provinceName).commit();
    }

    /**
     * 功能描述:  Gets province id.
     *
     * @param context the context
     * @return the province id
     */
    public static String getProvinceId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        return sp.getString("provinceid", "");
    }

    /**
     * 功能描述: Set latitude.
     *
     * @param context   the context
     * @param latitude  the latitude
     */
    public static void setLatitude(Context context, String latitude) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putString("lat", latitude).commit();
    }

    /**
     * 功能描述: Gets latitude.
     *
     * @param context the context
     * @return latitude
     */
    public static String getLatitude(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getString("lat", "");
    }

    /**
     * 功能描述: Set longitude.
     *
     * @param context   the context
     * @param longitude the longitude
     */
    public static void setLongitude(Context context, String longitude) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putString("lng", longitude).commit();
    }

    /**
     * 功能描述: Gets longitude.
     *
     * @param context the context
     * @return longitude
     */
    public static String getLongitude(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getString("lng", "");
    }

    /**
     * 功能描述: Set address.
     *
     * @param context the context
     * @param address the address
     */
    public static void setAddress(Context context, String address) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putString("address", address).commit();
    }

    /**
     * 功能描述: Gets address.
     *
     * @param context the context
     * @return the address
     */
    public static String getAddress(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getString("address", "");
    }

    /**
     * 功能描述: Set home status.
     *
     * @param context the context
     * @param address the address
     */
    public static void setHomeStatus(Context context, String address) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putString("homestatus", address).commit();
    }

    /**
     * 功能描述: Gets home status.
     *
     * @param context the context
     * @return the home status
     */
    public static String getHomeStatus(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getString("homestatus", "");
    }

    /**
     * 功能描述: Set picture proportion height.
     *
     * @param context          the context
     * @param proportionHeight the proportion height
     */
    public static void setPictureProportionHeight(Context context, String proportionHeight) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putString("proportionHeight", proportionHeight).commit();
    }

    /**
     * 功能描述: Gets picture proportion height.
     *
     * @param context the context
     * @return the picture proportion height
     */
    public static String getPictureProportionHeight(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getString("proportionHeight", "");
    }

    /**
     * 功能描述: Set isfrist start.第一次启动应用
     *
     * @param context      the context
     * @param isFirstStart the is first start
     */
    public static void setIsFristStart(Context context, boolean isFirstStart) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putBoolean("isFristStart", isFirstStart).commit();
    }

    /**
     * 功能描述: Get is frist start boolean.
     *
     * @param context the context
     */
    public static Boolean getIsFristStart(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        // The default is true, so a fresh install counts as a first start until
        // setIsFristStart(false) is called. The key keeps its exact spelling "isFristStart"; any
        // other spelling would make existing installs look like first starts again.
        return sp.getBoolean("isFristStart", true);
    }

    /**
     * 功能描述: Set receive push.
     *
     * @param context       the context
     * @param isReceivePush the is receive push
     */
    public static void setReceivePush(Context context, String isReceivePush) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putString("isReceivePush", isReceivePush).commit();
    }

    /**
     * 功能描述: Gets receive push.
     *
     * @param context the context
     * @return the receive push
     */
    public static String getReceivePush(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        // The default is the string "true", not a boolean, so callers compare text. Whatever
        // string setReceivePush was given is returned unchanged.
        return sp.getString("isReceivePush", "true");
    }

    /**
     * 功能描述: Set selected community name.
     *
     * @param context       the context
     * @param communityName the community name
     */
    public static void setSelectedCommunityName(Context context, String communityName) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putString("communityNameSelected", communityName).commit();
    }

    /**
     * 功能描述: Gets selected community name.
     *
     * @param context the context
     * @return the selected community name
     */
    public static String getSelectedCommunityName(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getString("communityNameSelected", "");
    }

    /**
     * 功能描述: Set community num.
     *
     * @param context      the context
     * @param communityNum the community num
     */
    public static void setCommunityNum(Context context, String communityNum) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putString("communityNum", communityNum).commit();
    }

    /**
     * 功能描述: Get community num string.
     *
     * @param context the context
     * @return the string
     */
    public static String getCommunityNum(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getString("communityNum", "");
    }


    /**
     * 功能描述: Set id.
     *
     * @param context the context
     * @param id      the id
     */
    public static void setId(Context context, String id) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        // The key is "newid", not "id". getId reads this same key, and clearUserInfo resets it to
        // "". It is distinct from "nid" and from "Id" in "UserInfoModle".
        sp.edit().putString("newid", id).commit();
    }

    /**
     * 功能描述: Gets first launch.
     *
     * @param context the context
     * @return the first launch
     */
    public static boolean getFirstLaunch(Context context) {
        // Reading this flag also consumes it. The first call in a fresh install returns true and
        // stores false, and every later call returns false. A second caller in the same launch
        // sees false, so whoever needs the answer has to keep it from the first call.
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The stored flag has to be read before the write below. With the two steps swapped, every
        // call would return false, including the very first one.
        boolean first = sp.getBoolean("first", true);
        // commit() writes synchronously, so false is persisted before the method returns and a
        // restart right after does not repeat the first-launch path. If commit() fails, the next
        // call returns true again.
        editor.putBoolean("first", false).commit();

        return first;
    }

    /**
     * 功能描述: get first guide.
     *
     * @param context the context
     * @return the first guide
     */
    public static Boolean getFirstGuide(Context context) {
        SharedPreferences sp = context.getSharedPreferences("iaMain", Context.MODE_PRIVATE);
        // This uses the same key name "first" as getFirstLaunch, but in the separate "iaMain" file
        // and with the opposite default of false. The two flags never affect each other.
        return sp.getBoolean("first", false);
    }

    /**
     * 功能描述: set first guide.
     *
     * @param context the context
     * @param isMain  the is main
     */
    public static void setFirstGuide(Context context, boolean isMain) {
        SharedPreferences sp = context.getSharedPreferences("iaMain", Context.MODE_PRIVATE);
        sp.edit().putBoolean("first", isMain).commit();
    }

    /**
     * 功能描述: Get id string.
     *
     * @param context the context
     * @return the string
     */
    public static String getId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getString("newid", "");
    }

    /**
     * 功能描述: Set nid.
     *
     * @param context the context
     * @param id      the id
     */
    public static void setNId(Context context, String id) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putString("nid", id).commit();
    }

    /**
     * 功能描述: Get nid string.
     *
     * @return the string
     */
    public static String getNId() {
        SharedPreferences sp = AppHook.getApp().getSharedPreferences("System", Context.MODE_PRIVATE);
        // Unlike most string getters here, the default is "0" rather than "". This method reads
        // through AppHook.getApp(), but it reaches the same "System" file that setNId writes.
        return sp.getString("nid", "0");
    }

    /**
     * 功能描述: Set im login.
     *
     * @param context the context
     * @param id      the id
     */
    public static void setImLogin(Context context, boolean id) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putBoolean("imlogin", id).commit();
    }

    /**
     * 功能描述: Get im login.
     *
     * @param context the context
     * @return the boolean
     */
    public static boolean getImLogin(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getBoolean("imlogin", false);
    }

    /**
     * 功能描述: Set category id.
     *
     * @param context     the context
     * @param category_id the category id
     */
    public static void setCategoryId(Context context, String category_id) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putString("category_id", category_id).commit();
    }

    /**
     * 功能描述: Gets category id.
     *
     * @param context the context
     * @return the category id
     */
    public static String getCategoryId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getString("category_id", "");
    }

    /**
     * 功能描述: Sets category name.
     *
     * @param context     the context
     * @param category_id the category id
     */
    public static void setCategoryName(Context context, String category_id) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putString("category_name", category_id).commit();
    }

    /**
     * 功能描述: Gets category name.
     *
     * @param context the context
     * @return the category name
     */
    public static String getCategoryName(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getString("category_name", "");
    }


    /**
     * 功能描述:  Set mongoose index.
     *
     * @param context       the context
     * @param mongooseIndex the mongoose index
     */
    public static void setMongooseIndex(Context context, int mongooseIndex) {
        SharedPreferences sp = context.getSharedPreferences("mongoose", Context.MODE_PRIVATE);
        sp.edit().putInt("mongooseIndex", mongooseIndex).commit();
    }

    /**
     * 功能描述: Get mongoose index.
     *
     * @param context the context
     * @return the mongoose index, -1 if not set
     */
    public static int getMongooseIndex(Context context) {
        SharedPreferences sp = context.getSharedPreferences("mongoose", Context.MODE_PRIVATE);
        return sp.getInt("mongooseIndex", -1);
    }

    public static void setTime(Context context, long time) {
        SharedPreferences sp = context.getSharedPreferences("mongoose", Context.MODE_PRIVATE);
        // The value is stored as a long, and getTime returns 0 when nothing has been stored. The
        // key must keep being written with putLong, or getLong throws ClassCastException.
        sp.edit().putLong("time", time).commit();
    }

    public static long getTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences("mongoose", Context.MODE_PRIVATE);
        return sp.getLong("time", 0);
    }

    /**
     * 功能描述:  Set checkbox boolean.
     *
     * @param context         the context
     * @param checkboxBoolean the checkbox boolean
     */
    public static void setCheckboxBoolean(Context context, boolean checkboxBoolean) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putBoolean("checkboxBoolean", checkboxBoolean).commit();
    }

    /**
     * 功能描述: Checkbox boolean boolean.
     *
     * @param context the context
     * @return the boolean
     */
    public static boolean getCheckboxBoolean(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getBoolean("checkboxBoolean", false);
    }

    /**
     * 功能描述: Set mention.
     *
     * @param context         the context
     * @param checkboxBoolean the checkbox boolean
     */
    public static void setMention(Context context, String checkboxBoolean) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putString("mention", checkboxBoolean).commit();
    }

    /**
     * 功能描述: Get mention string.
     *
     * @param context the context
     * @return the string
     */
    public static String getMention(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getString("mention", "");
    }

    /**
     * 功能描述: Set provinceId.
     *
     * @param context    the context
     * @param provinceId the provinceId
     */
    public static void setprovinceId(Context context, String provinceId) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        // This is separate from the "provinceid" key that setProvinceId writes in "UserInfoModle".
        // Only getprovinceId reads this entry.
        sp.edit().putString("provinceId", provinceId).commit();
    }

    /**
     * 功能描述: Get provinceId string.
     *
     * @param context the context
     * @return the string
     */
    public static String getprovinceId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getString("provinceId", "");
    }

    /**
     * 功能描述: Set district id.
     *
     * @param context    the context
     * @param districtId the district id
     */
    public static void setdistrictId(Context context, String districtId) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putString("districtId", districtId).commit();
    }

    /**
     * 功能描述: Get district id string.
     *
     * @param context the context
     * @return the string
     */
    public static String getdistrictId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getString("districtId", "");
    }

    /**
     * 功能描述: Set district name.
     *
     * @param context    the context
     * @param districtNm the district name
     */
    public static void setdistrictName(Context context, String districtNm) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putString("districtname", districtNm).commit();
    }

    /**
     * 功能描述: Get district name.
     *
     * @param context the context
     * @return the string
     */
    public static String getdistrictName(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getString("districtname", "");
    }

    /**
     * 功能描述:  Set uploadCoor.
     *
     * @param context the context
     * @param Coor    the Coor
     */
    public static void setUploadCoor(Context context, String Coor) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putString("UploadCoor", Coor).commit();
    }

    /**
     * 功能描述: Get uploadCoor.
     *
     * @param context the context
     * @return the string
     */
    public static String getUploadCoor(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getString("UploadCoor", "");
    }

    /**
     * 功能描述: ip name set iponame.
     *
     * @param context the context
     * @param ipoName the ip name
     */
    public static void setipoName(Context context, String ipoName) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putString("iponame", ipoName).commit();
    }

    /**
     * 功能描述: Get Xm_server_ip string.
     *
     * @param context the context
     * @return the string
     */
    public static String getXm_server_ip(Context context) {

        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getString("Xm_server_ip", "");
    }

    /**
     * 功能描述: Set Xm_server_ip.
     *
     * @param context the context
     * @param server  the server
     */
    public static void setXm_server_ip(Context context, String server) {

        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putString("Xm_server_ip", server).commit();
    }

    /**
     * 功能描述: Get ipo name string.
     *
     * @param context the context
     * @return the string
     */
    public static String getipoName(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getString("iponame", "");
    }

    /**
     * 功能描述: Set all community.
     *
     * @param context      the context
     * @param allCommunity the all community
     */
    public static void setAllCommunity(Context context, String allCommunity) {
        SharedPreferences sp = context.getSharedPreferences("Community", Context.MODE_PRIVATE);
        // This is kept in its own "Community" file, so clearing "System" does not remove it.
        sp.edit().putString("allCommunity", allCommunity).commit();
    }

    /**
     * 功能描述: Get all community string.
     *
     * @param context the context
     * @return the string
     */
    public static String getAllCommunity(Context context) {
        SharedPreferences sp = context.getSharedPreferences("Community", Context.MODE_PRIVATE);
        return sp.getString("allCommunity", "");
    }

    /**
     * 功能描述: Sets is pioneer.是否为先锋.
     *
     * @param context   the context
     * @param isPioneer the is pioneer
     */
    public static void setIsPioneer(Context context, String isPioneer) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        sp.edit().putString("ispioneer", isPioneer).commit();
    }

    /**
     * 功能描述: Gets is pioneer.是否为先锋
     *
     * @param context the context
     * @return the is pioneer
     */
    public static String getIsPioneer(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        return sp.getString("ispioneer", "");
    }


    /**
     * 功能描述: Set first home.判断是否是第一次进入
     *
     * @param context the context
     * @param isFirst the is first
     */
    public static void setFirstHome(Context context, boolean isFirst) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        // getFirstHome defaults to true, so the flag stays "first" until false is written here.
        sp.edit().putBoolean("FirstHome", isFirst).commit();
    }

    /**
     * 功能描述: Get first home boolean.
     *
     * @param context the context
     * @return the boolean
     */
    public static boolean getFirstHome(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getBoolean("FirstHome", true);
    }

    /**
     * 功能描述: Set first friend.判断是否是第一次进入
     *
     * @param context the context
     * @param isFirst the is first
     */
    public static void setFirstFriend(Context context, boolean isFirst) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putBoolean("FirstFriend", isFirst).commit();
    }

    /**
     * 功能描述: Get first friend boolean.
     *
     * @param context the context
     * @return the boolean
     */
    public static boolean getFirstFriend(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getBoolean("FirstFriend", true);
    }

    /**
     * 功能描述: Set first third boolean.
     *
     * @param context the context
     * @param isFirst the is first
     */
    public static void setFirstThird(Context context, boolean isFirst) {
        // This key is shared with settLogin and getLogin, so setting it here also changes what
        // getLogin returns.
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putBoolean("FirstThird", isFirst).commit();
    }

    /**
     * This reads the same "FirstThird" key as getFirstThird, so the two getters always return the
     * same value, and both default to true when nothing is stored.
     */
    public static boolean getLogin(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getBoolean("FirstThird", true);
    }

    /**
     * This writes the same "FirstThird" key as setFirstThird. Calling either setter changes what
     * both getLogin and getFirstThird return.
     */
    public static void settLogin(Context context, boolean isFirst) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putBoolean("FirstThird", isFirst).commit();
    }

    /**
     * 功能描述: Get first third boolean.
     *
     * @param context the context
     * @return the boolean, true if not set
     */
    public static boolean getFirstThird(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getBoolean("FirstThird", true);
    }

    /**
     * 功能描述: Set score.
     *
     * @param context the context
     * @param score   the score
     */
    public static void setScore(Context context, String score) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putString("Score", score).commit();
    }

    /**
     * 功能描述: Get score string.
     *
     * @param context the context
     * @return the string
     */
    public static String getScore(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        // The default is "0", so a missing score reads as a numeric string rather than an empty
        // one.
        return sp.getString("Score", "0");
    }

    /**
     * 功能描述: Set joinin.
     *
     * @param context the context
     * @param joinin  the joinin
     */
    public static void setJoinin(Context context, String joinin) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putString("Joinin", joinin).commit();
    }

    /**
     * 功能描述: Get joinin string.
     *
     * @param context the context
     * @return the string
     */
    public static String getJoinin(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        // The default is "0", the same as getScore.
        return sp.getString("Joinin", "0");
    }

    /**
     * 功能描述: Set register code.
     *
     * @param context      the context
     * @param RegisterCode the register code
     */
    public static void setRegisterCode(Context context, String RegisterCode) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putString("RegisterCode", RegisterCode).commit();
    }

    /**
     * 功能描述: Get register code string.
     *
     * @param context the context
     * @return the string
     */
    public static String getRegisterCode(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getString("RegisterCode", "");
    }

    public static void setFamilyName(Context context, String FamilyName) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putString("FamilyName", FamilyName).commit();
    }

    public static String getFamilyName(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getString("FamilyName", "");
    }

    public static void setFamilyNum(Context context, int num) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putInt("FamilyNum", num).commit();
    }

    public static int getFamilyNum(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getInt("FamilyNum", 0);
    }

    public static void setRegisterFimilyType(Context context, String Type) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putString("RegisterFimilyType", Type).commit();
    }

    public static String getRegisterFimilyType(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getString("RegisterFimilyType", "");
    }

    /**
     * 功能描述: Set register manager id.
     *
     * @param context           the context
     * @param RegisterManagerId the register manager id
     */
    public static void setRegisterManagerId(Context context, String RegisterManagerId) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putString("RegisterManagerId", RegisterManagerId).commit();
    }

    /**
     * 功能描述: Get register manager id string.
     *
     * @param context the context
     * @return the string
     */
    public static String getRegisterManagerId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getString("RegisterManagerId", "");
    }

    public static void setOpenContact(Context context, String openContact) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putString("OpenContact", openContact).commit();
    }

    public static String getOpenContact(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getString("OpenContact", "");
    }

    public static void setInteractWithMe(Context context, int interactWithMe) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putInt("InteractWithMe", interactWithMe).commit();
    }

    public static int getInteractWithMe(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getInt("InteractWithMe", 0);
    }

    public static void setRecommendFriendType(Context context, int recommendFriendType) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putInt("RecommendFriendType", recommendFriendType).commit();
    }

    public static int getRecommendFriendType(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getInt("RecommendFriendType", 0);
    }

    public static void setNation(Context context, String nation) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putString("Nation", nation).commit();
    }

    public static String getNation(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getString("Nation", "");
    }

    /**
     * 功能描述: Set school id.
     *
     * @param context            the context
     * @param cityDredgeWelcom the school id
     */
    public static void setSchoolId(Context context, String cityDredgeWelcom) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        sp.edit().putString("school_id", cityDredgeWelcom).commit();
    }

    /**
     * 功能描述: Set school idn.
     *
     * @param context            the context
     * @param cityDredgeWelcom the school idn
     */
    public static void setSchoolIdn(Context context, String cityDredgeWelcom) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        sp.edit().putString("school_idn", cityDredgeWelcom).commit();
    }

    /**
     * 功能描述: Get school id string.
     *
     * @param context the context
     * @return the string
     */
    public static String getSchoolId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        return sp.getString("school_id", "");
    }

    /**
     * 功能描述: Get school idn string.
     *
     * @param context the context
     * @return the string
     */
    public static String getSchoolIdn(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        return sp.getString("school_idn", "");
    }

    /**
     * 功能描述: Sets str school id.
     *
     * @param context            the context
     * @param cityDredgeWelcom the str school id
     */
    public static void setStrSchoolId(Context context, String cityDredgeWelcom) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        // clearUserInfo does not write school_str_id, while it does reset school_id, school_idn,
        // school_name and school_permission.
        sp.edit().putString("school_str_id", cityDredgeWelcom).commit();
    }

    /**
     * 功能描述: Gets str school id.
     *
     * @param context the context
     * @return the str school id
     */
    public static String getStrSchoolId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        return sp.getString("school_str_id", "");
    }

    /**
     * 功能描述: Set school name.
     *
     * @param context            the context
     * @param cityDredgeWelcom the school name
     */
    public static void setSchoolName(Context context, String cityDredgeWelcom) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        sp.edit().putString("school_name", cityDredgeWelcom).commit();
    }

    /**
     * 功能描述: Get school name string.
     *
     * @param context the context
     * @return the string
     */
    public static String getSchoolName(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        return sp.getString("school_name", "");
    }

    /**
     * 功能描述: Set school permission.
     *
     * @param context            the context
     * @param cityDredgeWelcom the school permission
     */
    public static void setSchoolPermission(Context context, String cityDredgeWelcom) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        sp.edit().putString("school_permission", cityDredgeWelcom).commit();
    }

    /**
     * 功能描述: Get school permission string.
     *
     * @param context the context
     * @return the string
     */
    public static String getSchoolPermission(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        return sp.getString("school_permission", "");
    }

    /**
     * 功能描述: Set class id.设置班级ID
     *
     * @param context            the context
     * @param cityDredgeWelcom 班级ID
     */
    public static void setClassId(Context context, String cityDredgeWelcom) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        sp.edit().putString("class_id", cityDredgeWelcom).commit();
    }

    /**
     * 功能描述: Set class idn.
     *
     * @param context            the context
     * @param cityDredgeWelcom the class idn
     */
    public static void setClassIdn(Context context, String cityDredgeWelcom) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        sp.edit().putString("class_idn", cityDredgeWelcom).commit();
    }

    /**
     * 功能描述: Get class id string.班级ID
     *
     * @param context the context
     * @return the string
     */
    public static String getClassId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        return sp.getString("class_id", "");
    }

    /**
     * 功能描述: Get class idn string.
     *
     * @param context the context
     * @return the string, "0" if not set
     */
    public static String getClassIdn(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        return sp.getString("class_idn", "0");
    }

    /**
     * 功能描述: Set class name.班级名称
     *
     * @param context            the context
     * @param cityDredgeWelcom 班级名称
     */
    public static void setClassName(Context context, String cityDredgeWelcom) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        sp.edit().putString("class_name", cityDredgeWelcom).commit();
    }

    /**
     * 功能描述: Get class name string.班级名称
     *
     * @param context the context
     * @return the string 班级名称
     */
    public static String getClassName(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        return sp.getString("class_name", "");
    }

    /**
     * 功能描述: Set child id.设置孩子id
     *
     * @param context            the context
     * @param cityDredgeWelcom 孩子id
     */
    public static void setChildId(Context context, String cityDredgeWelcom) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        // clearUserInfo does not write child_id, child_idn or child_name, so these survive it.
        sp.edit().putString("child_id", cityDredgeWelcom).commit();
    }

    /**
     * 功能描述: Set child idn.
     *
     * @param context            the context
     * @param cityDredgeWelcom the child idn
     */
    public static void setChildIdn(Context context, String cityDredgeWelcom) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        sp.edit().putString("child_idn", cityDredgeWelcom).commit();
    }

    /**
     * 功能描述: Get child id string.获取孩子id
     *
     * @param context the context
     * @return the string
     */
    public static String getChildId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        return sp.getString("child_id", "");
    }

    /**
     * 功能描述: Get child idn string.
     *
     * @param context the context
     * @return the string, "0" if not set
     */
    public static String getChildIdn(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        return sp.getString("child_idn", "0");
    }

    /**
     * 功能描述: Set child name.设置孩子名称
     *
     * @param context            the context
     * @param cityDredgeWelcom 孩子名称
     */
    public static void setChildName(Context context, String cityDredgeWelcom) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        sp.edit().putString("child_name", cityDredgeWelcom).commit();
    }

    /**
     * 功能描述: Get child name string.获取孩子名称
     *
     * @param context the context
     * @return the string
     */
    public static String getChildName(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        return sp.getString("child_name", "");
    }

    /**
     * 功能描述: Set grant.
     *
     * @param context            the context
     * @param cityDredgeWelcom the grant
     */
    public static void setGrant(Context context, String cityDredgeWelcom) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        sp.edit().putString("grant", cityDredgeWelcom).commit();
    }

    /**
     * 功能描述: Set hide plaza.
     *
     * @param context   the context
     * @param HidePlaza whether the plaza is hidden
     */
    public static void setHidePlaza(Context context, Boolean HidePlaza) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =sp.edit();
        // HidePlaza is a Boolean, so passing null throws a NullPointerException when it is unboxed
        // for putBoolean, and nothing is stored.
        editor.putBoolean("hideplaza", HidePlaza).commit();
    }

    /**
     * 功能描述: Get hide plaza. The stored value is not read; always returns true.
     *
     * @param context the context
     * @return true
     */
    public static boolean getHidePlaza(Context context) {
        context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        return true;
    }

    /**
     * 功能描述: Get grant string.
     *
     * @param context the context
     * @return the string
     */
    public static String getGrant(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        return sp.getString("grant", "");
    }

    /**
     * 功能描述: Set class list.设置班级列表
     * @param context the context
     * @param list    the list 班级列表
     */
    public static void setClassList(Context context, String list) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        // The list is stored as one string, and its format is decided entirely by the callers. An
        // unset key reads as "".
        sp.edit().putString("ClassList", list).commit();
    }

    /**
     * 功能描述: Get class list string.获取班级列表
     * @param context the context
     * @return the string 班级列表
     */
    public static String getClassList(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        return sp.getString("ClassList", "");
    }

    /**
     * 功能描述: Set type list.
     * @param context the context
     * @param list    the type list
     */
    public static void setTypeList(Context context, String list) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        // The same applies as for ClassList: a single caller-formatted string that defaults to "".
        sp.edit().putString("TypeList", list).commit();
    }

    /**
     * 功能描述: Get type list string.
     * @param context the context
     * @return the type list
     */
    public static String getTypeList(Context context) {
        SharedPreferences sp = context.getSharedPreferences("UserInfoModle", Context.MODE_PRIVATE);
        return sp.getString("TypeList", "");
    }
    /**
     * 功能描述: Set city dredge welcom.
     *
     * @param context            the context
     * @param cityDredgeWelcom the city dredge welcom
     */
    public static void setCityDredgeWelcom(Context context, String cityDredgeWelcom) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putString("CityDredgeWelcom", cityDredgeWelcom).commit();
    }

    /**
     * 功能描述: Get city dredge welcom string.
     *
     * @param context the context
     * @return the string
     */
    public static String getCityDredgeWelcom(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getString("CityDredgeWelcom", "");
    }

    /**
     * 功能描述: Set position.
     *
     * @param context            the context
     * @param cityDredgeWelcom the position
     */
    public static void setPosition(Context context, int cityDredgeWelcom) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putInt("position", cityDredgeWelcom).commit();
    }

    /**
     * 功能描述: Get position int.
     *
     * @param context the context
     * @return the position
     */
    public static int getPosition(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        // The default is 0, so an unset position cannot be told apart from a stored 0. getVoice
        // behaves the same way.
        return sp.getInt("position", 0);
    }

    /**
     * 功能描述: Set voice.
     *
     * @param context            the context
     * @param cityDredgeWelcom the voice
     */
    public static void setVoice(Context context, int cityDredgeWelcom) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putInt("voice", cityDredgeWelcom).commit();
    }

    /**
     * 功能描述: Get voice int.
     *
     * @param context the context
     * @return the voice
     */
    public static int getVoice(Context context) {
        SharedPreferences sp = context.getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getInt("voice", 0);
    }

    /**
     * 功能描述: Set ad.
     *
     * @param AD the ad
     */
    public static void setAD( String AD) {
        SharedPreferences sp = AppHook.getApp().getSharedPreferences("System", Context.MODE_PRIVATE);
        // This uses AppHook.getApp() instead of a caller context. It still reaches the same
        // "System" file, because Android hands out one shared instance per preference file name
        // within a process.
        sp.edit().putString("ad", AD).commit();
    }

    /**
     * 功能描述: Get ad string.
     *
     * @return the string
     */
    public static String getAD() {
        SharedPreferences sp = AppHook.getApp().getSharedPreferences("System", Context.MODE_PRIVATE);
        return sp.getString("ad", "");
    }

    /**
     * 功能描述: Clear user info.清空用户信息
     */
    public static void clearUserInfo(){
        // The alias is deleted through the current activity from AppHook.get(), while stopPush and
        // every reset below use the application from AppHook.getApp(). The 0 is the sequence
        // number passed to JPush.
        JPushInterface.deleteAlias(AppHook.get().currentActivity(), 0);
        JPushInterface.stopPush(AppHook.getApp());
        // Only the keys written below are reset. Other keys keep their values, including uid,
        // sessionid, avatar, usermobile, school_str_id, the child_* entries and the separate
        // "password" file.
        setId(AppHook.getApp(), "");
        setMobile(AppHook.getApp(), "");
        setSchoolId(AppHook.getApp(), "");
        setSchoolIdn(AppHook.getApp(), "");
        setSchoolName(AppHook.getApp(), "");
        setNickname(AppHook.getApp(), "");
        setUserNickName(AppHook.getApp(), "");

        setSchoolPermission(AppHook.getApp(),"");
        setClassId(AppHook.getApp(),"");
        // "0" is written here, not "", so that class_idn reads back the same as an unset key,
        // which matches the default in getClassIdn.
        setClassIdn(AppHook.getApp(),"0");
        setClassName(AppHook.getApp(),"");
        setGrant(AppHook.getApp(),"");
    }

    /**
     * 功能描述: Set position list.
     *
     * @param tab the position list
     */
    public static void setPositionList(String tab) {
        SharedPreferences sp = AppHook.getApp().getSharedPreferences(("PositionList"), Context.MODE_PRIVATE);
        // This uses its own "PositionList" file, which clearing "System" or "UserInfoModle" does
        // not touch.
        sp.edit().putString("positionList", tab).commit();
    }

    /**
     * 功能描述: Get position list string.
     *
     * @return the position list
     */
    public static String getPositionList() {
        SharedPreferences sp = AppHook.getApp().getSharedPreferences(("PositionList"), Context.MODE_PRIVATE);
        return sp.getString("positionList", "");
    }

    /**
     * 功能描述: Vote is clear boolean.是否清空数据
     *
     * @return the boolean
     */
    public static boolean voteIsClear() {
        SharedPreferences sp = AppHook.getApp().getSharedPreferences("System", Context.MODE_PRIVATE);
        // The default is false when voteSetClear has never been called.
        boolean VoteData = sp.getBoolean("voteData", false);
        return VoteData;
    }

    /**
     * 功能描述: Sets vote clear.设置清空数据
     *
     * @param isClear the is clear 是否清空
     */
    public static void voteSetClear(boolean isClear) {
        SharedPreferences sp = AppHook.getApp().getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putBoolean("voteData", isClear).commit();
    }

    public static void setTargetGroupPos(int pos) {
        SharedPreferences sp = AppHook.getApp().getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putInt("groupPos", pos).commit();
    }

    public static int getTargetGroupPos() {
        SharedPreferences sp = AppHook.getApp().getSharedPreferences("System", Context.MODE_PRIVATE);
        // -1 is returned when nothing has been stored. Callers can tell it apart from position 0,
        // unless -1 has itself been stored through setTargetGroupPos.
        int pos = sp.getInt("groupPos", -1);
        return pos;
    }

    public static void setPushUrl(String url) {
        SharedPreferences sp = AppHook.getApp().getSharedPreferences("System", Context.MODE_PRIVATE);
        sp.edit().putString("targetUrl", url).commit();
    }

    public static String getPushUrl() {
        SharedPreferences sp = AppHook.getApp().getSharedPreferences("System", Context.MODE_PRIVATE);
        String url = sp.getString("targetUrl", "");
        return url;
    }

    public static void putInt(Context context, String key, int value) {
        // This generic int store uses its own "setSelectClassposition" file. A caller's key cannot
        // overwrite any key of the other files, even if the same name is used there.
        SharedPreferences sp = context.getSharedPreferences("setSelectClassposition", Context.MODE_PRIVATE);
        sp.edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("setSelectClassposition", Context.MODE_PRIVATE);
        // An unset key returns 0, which cannot be told apart from a stored 0.
        return sp.getInt(key, 0);
    }

    /**
     * 功能描述: Gets branch.
     *
     * @return the branch
     */
    public static String getBranch() {
        SharedPreferences settings = AppHook.getApp().getSharedPreferences("Branch", Context.MODE_PRIVATE);
        // The default is "master" when no branch has been stored in the "Branch" file.
        return settings.getString("Branch", "master");
    }

    /**
     * 功能描述: Sets branch.
     *
     * @param branch the branch
     */
    public static void setBranch(String branch) {
        SharedPreferences settings = AppHook.getApp().getSharedPreferences("Branch", Context.MODE_PRIVATE);
        settings.edit().putString("Branch", branch).commit();
    }

    /**
     * When isClearAll is true, this writes the markers that getLoginServer treats as "not set":
     * port 80 and an empty host, user and password. Any one of those markers on its own makes
     * getLoginServer return null.
     */
    public static void setLoginServer(boolean isClearAll, MonitorChannel monitorChannel) {
        SharedPreferences settings = AppHook.getApp().getSharedPreferences("LoginServerChannel", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        if (isClearAll)
        {
            editor.putInt("serverPort", 80);
            editor.putString("serverIp", "");
            editor.putString("userName", "");
            editor.putString("userPsw", "");
        }
        else
        {
            // monitorChannel and its device are only used in this branch, and both must be
            // non-null here. Otherwise a NullPointerException is thrown before commit(), and none
            // of the four values is written.
            MonitorChannel.Device device = monitorChannel.getDevice();
            editor.putInt("serverPort", device.serverPort);
            // If the host, user or password is null, putString removes that key. It then reads
            // back as an empty string, and getLoginServer returns null.
            editor.putString("serverIp", device.serverHost);
            editor.putString("userName", device.serverUser);
            editor.putString("userPsw", device.serverPwd);
        }
        // All four values are applied by a single commit() from one editor. A later read therefore
        // sees either the old channel or the new one, never a mix of the two.
        editor.commit();
    }

    // Returns null unless a non-default port and all credentials are stored.
    public static MonitorChannel getLoginServer() {
        SharedPreferences settings = AppHook.getApp().getSharedPreferences("LoginServerChannel", Context.MODE_PRIVATE);
        // These defaults are the same values the clear branch of setLoginServer writes. A fresh
        // install and a cleared channel therefore read back identically.
        int serverPort = settings.getInt("serverPort", 80);
        String serverHost = settings.getString("serverIp", "");
        String serverUser = settings.getString("userName", "");
        String serverPwd = settings.getString("userPsw", "");
        MonitorChannel monitorChannel = null;
        // Port 80 doubles as the "not set" marker. For example, port 8000 with a host, user and
        // password all stored returns a channel. The same entries with port 80, or with an empty
        // password, return null.
        if (serverPort != 80 && !TextUtils.isEmpty(serverHost) && !TextUtils.isEmpty(serverUser) && !TextUtils.isEmpty(serverPwd))
        {
            monitorChannel = new MonitorChannel();
            // Device is an inner class, so it is created through the MonitorChannel instance that
            // will hold it before being attached with setDevice.
            MonitorChannel.Device device = monitorChannel.new Device();
            device.serverHost = serverHost;
            device.serverPort = serverPort;
            device.serverUser = serverUser;
            device.serverPwd = serverPwd;
            monitorChannel.setDevice(device);
        }
        return monitorChannel;
    }


    /**
     * Tokens live in one store, the one SPUtilsCommon and the network interceptors use.
     */
    public static String getToken() {
        return SPUtilsCommon.getToken();
    }

    public static void setToken(String token) {
        SPUtilsCommon.setToken(token);
    }

    public static String getRefreshToken() {
        return SPUtilsCommon.getRefreshToken();
    }

    public static void setRefreshToken(String refreshToken) {
        SPUtilsCommon.setRefreshToken(refreshToken);
    }

    public static void setAccessTokenExpires(int expires) {
        SPUtilsCommon.setAccessTokenExpires(expires);
    }
}
