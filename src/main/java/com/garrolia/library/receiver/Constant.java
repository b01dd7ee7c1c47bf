/*
 * Gathers shared string constants: several configuration values and many action names, which the
 * comments mark as broadcast or event keys. A sender and a receiver match only when both use the
 * same value, so changing a value breaks any place that compares against it or spells out the
 * literal. Constants are public static final Strings, so the compiler may copy their values into
 * classes that use them, and those classes need rebuilding after a change.
 */
package com.garrolia.library.receiver;

/**
 * <p>常量配置</p>
 */
public class Constant {

    public static final String API_KEY = "YOUR_API_KEY";
    public static final String PLAYER_IP1 = "203.0.113.193";
    public static final String PLAYER_IP2 = "203.0.113.191";
    public static final String APP_ID = "YOUR_APP_ID";

    public static final String MCH_ID = "YOUR_MCH_ID";
    /**
     * Many values repeat their constant's name, but several do not, such as REFRESHJOINTEDU =
     * "joint_education" or GROUP_LIST_NEW = "group.list.new", so matching must use the constant
     * and not a guess from its name.
     */
    public final static String SHOW_HOME_FRAGMENT = "SHOW_HOME_FRAGMENT";
    /*关闭坚果dialog*/
    public static final String DISMISSHOMEDIALOG = "dismissHomeDialog";
    public static final String REFRESHJOINTEDU="joint_education";
    /*更新评论摇一摇*/
    public static final String REFRESH_CAMPAIGN_COMMENT = "REFRESH_CAMPAIGN_COMMENT";

    public static final String REFRESHUSERPERMISSION="permission";
    public static final String VIDEOSHARE="video_share";
    /*圈子列表新的*/
    public static final String GROUP_LIST_NEW = "group.list.new";
    public static final String UPDATEINITED="update_inited";

    public static final String FLOATBUTTON="float_button";

    /*新家庭环境的广播*/
    public static final String newFamilyRele = "newFamilyRele";

    /**
     * A class name held as a plain String, so renaming or moving that class does not update this
     * value.
     */
    public static final String NewPersonalCenterActivity1="com.i500m.i500social.model.personinfo.activity.NewPersonalCenterActivity";

    /**
     * A dotted string used as a key, not a class reference.
     */
    public static final String CAMPAIGNACTIVITY="com.i500m.CampaignActivity.flush";
    public static final String MAKE_NEW = "suaxin";//刷新信息圈子

    public static final String REFRESH_COSHOOT="co_shoot";//刷新同拍数据
    public static final String REFRESH_SETTING = "REFRESH_SETTING";
    public static final String REFRESH_CHILD = "REFRESH_CHILD";
    public static final String REFRESH_FRIEND_APPLY = "REFRESH_FRIEND_APPLY";

    /*刷新学校数据*/
    public static final String REFRESH_SCHOOL = "REFRESH_SCHOOL";
    /*刷新班级数据*/
    public static final String REFRESH_CLASS = "REFRESH_CLASS";
    /*刷新教师数据*/
    public static final String REFRESH_TEACHER = "REFRESH_TEACHER";
    /*刷新圈子列表数据*/
    public static final String REFRESH_GROUP=  "REFRESH_GROUP";
    /*刷新通知数据*/
    public static final String REFRESH_NOTICE = "REFRESH_NOTICE";
    /*刷新问题数据*/
    public static final String REFRESH_QUESTION = "REFRESH_QUESTION";
    /*提问问题数据*/
    public static final String ADD_QUESTION = "ADD_QUESTION";
    /**
     * Paired add and reduce events; each value repeats its constant's name exactly, spelling
     * included.
     */
    public static final String ADD_ANSER_QUESTION = "ADD_ANSER_QUESTION";
    public static final String REDUCE_ANSER_QUESTION = "REDUCE_ANSER_QUESTION";
    public static final String ADD_NOTICE = "ADD_NOTICE";
    /*捉迷藏*/
    public static final String SEARCH_MONGOOSE = "SEARCH_MONGOOSE";
    public static final String CATCH_MONGOOSE = "CATCH_MONGOOSE";
    public static final String TIME_ATTENDANCE = "TIME_ATTENDANCE";
    public static final String CHECK_ALL = "CHECK_ALL";
    public static final String CHECK_DISMISS = "CHECK_DISMISS";
    public static final String STOP_VIDEO = "STOP_VIDEO";
    /**
     * Unlike its neighbours, its value "classId" is camel case and differs from the constant's
     * name.
     */
    public static final String POST_CLASSID = "classId";
    public static final String FAMILY_PASS = "FAMILY_PASS";

    public static final String SYSTEM_MSG_REFRESH = "system_msg_refresh";

    /**
     * 轻评论广播
     */
    public static final String LIGHT_COMMENT = "LIGHT_COMMENT";

    //信鸽推送事件广播
    public static final String XGReceiver5 = "XGReceiver5";
    /**
     * With XGReceiver5 above, these form a numbered series from 5 to 10 whose values equal their
     * names, marked by the comment as push-event broadcasts.
     */
    public static final String XGReceiver6 = "XGReceiver6";
    public static final String XGReceiver7 = "XGReceiver7";
    public static final String XGReceiver8 = "XGReceiver8";
    public static final String XGReceiver9 = "XGReceiver9";
    public static final String XGReceiver10 = "XGReceiver10";

    //退回界面1
    public static final String BACK_TYPE1 = "BACK_TYPE1";
    //退回界面2
    public static final String BACK_TYPE2 = "BACK_TYPE2";
}
