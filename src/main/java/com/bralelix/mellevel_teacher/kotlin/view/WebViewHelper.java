/*
 * Builds the client description handed to the web front end. It is a map with a fixed client
 * version, a device id, role number 1 and three lists of name and verCode entries for callable
 * APIs, known pages and events. Each call builds every map and list anew, so nothing is shared or
 * cached between calls and callers may change the result freely. The only outside inputs are the
 * JPush registration id for AppHook.getApp() and RetrofitFactory.getMD5String.
 */
package com.bralelix.mellevel_teacher.kotlin.view;

import cn.jpush.android.api.JPushInterface;

import com.bralelix.mellevel_teacher.yby.util.network.RetrofitFactory;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebViewHelper {

    /**
     * Values are Integers, a String and lists of maps. clientVersion is a hard-coded integer, so
     * it changes only by editing this line.
     */
    public static Map<String, Object> clientData() {
        Map<String, Object> maps = new HashMap<>();
        // Apart from deviceId, whose value depends on the push registration id, every entry is a
        // constant.
        maps.put("clientVersion", 20191114);
        //已安装应用设备唯一标识
        maps.put("deviceId", RetrofitFactory.getMD5String(JPushInterface.getRegistrationID(AppHook.getApp())));
        //客户端角色(教师->1)
        maps.put("clientRole", 1);
        //供前端使用层使用的java api接口的名称与版本号
        maps.put("apis", getApis());
        //页面名称与版本号
        maps.put("pages", getPages());
        //供应用注册app事件(如ui onHide)
        maps.put("events", getEvents());
        // A plain HashMap keeps no key order; only the lists inside keep theirs.
        return maps;
    }

    /**
     * Lists 10 APIs in a fixed order, each a fresh map holding a name string and an integer
     * verCode. getClientInfo is the only one at 2; the rest are 1. A new API is announced by
     * appending another map of this shape.
     */
    private static List<Map<String, Object>> getApis() {
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> mapsGetClientInfo = new HashMap<>();
        mapsGetClientInfo.put("name", "getClientInfo");
        mapsGetClientInfo.put("verCode", 2);
        list.add(mapsGetClientInfo);

        Map<String, Object> mapsOpen = new HashMap<>();
        mapsOpen.put("name", "open");
        mapsOpen.put("verCode", 1);
        list.add(mapsOpen);

        Map<String, Object> mapsClose = new HashMap<>();
        mapsClose.put("name", "close");
        mapsClose.put("verCode", 1);
        list.add(mapsClose);

        Map<String, Object> mapsToken = new HashMap<>();
        mapsToken.put("name", "getTokens");
        mapsToken.put("verCode", 1);
        list.add(mapsToken);

        Map<String, Object> mapsRefreshToken = new HashMap<>();
        mapsRefreshToken.put("name", "refreshTokens");
        mapsRefreshToken.put("verCode", 1);
        list.add(mapsRefreshToken);

        Map<String, Object> mapsetTitle = new HashMap<>();
        mapsetTitle.put("name", "setTitleBar");
        mapsetTitle.put("verCode", 1);
        list.add(mapsetTitle);

        Map<String, Object> mapGetLocation = new HashMap<>();
        mapGetLocation.put("name", "getLocate");
        mapGetLocation.put("verCode", 1);
        list.add(mapGetLocation);

        Map<String, Object> mapGetRole = new HashMap<>();
        mapGetRole.put("name", "getCurrentRole");
        mapGetRole.put("verCode", 1);
        list.add(mapGetRole);

        Map<String, Object> mapShareToWx = new HashMap<>();
        mapShareToWx.put("name", "shareToWx");
        mapShareToWx.put("verCode", 1);
        list.add(mapShareToWx);

        Map<String, Object> mapPay = new HashMap<>();
        mapPay.put("name", "pay");
        mapPay.put("verCode", 1);
        list.add(mapPay);
        // Returns a new mutable ArrayList, so appending to it doesn't affect later calls.
        return list;
    }

    /**
     * Lists 15 pages, all at verCode 1, in insertion order. Names such as ae-tmplte are sent
     * exactly as written, so editing a string changes what the front end receives.
     */
    private static List<Map<String, Object>> getPages() {
        List<Map<String, Object>> listPages = new ArrayList<>();
        Map<String, Object> mapPageCreateTask = new HashMap<>();
        mapPageCreateTask.put("name", "create-task");
        mapPageCreateTask.put("verCode", 1);
        listPages.add(mapPageCreateTask);

        Map<String, Object> mapPageCoShoot = new HashMap<>();
        mapPageCoShoot.put("name", "create-task-videomerge");
        mapPageCoShoot.put("verCode", 1);
        listPages.add(mapPageCoShoot);

        Map<String, Object> pageAi = new HashMap<>();
        pageAi.put("name", "create-task-ai");
        pageAi.put("verCode", 1);
        listPages.add(pageAi);

        Map<String, Object> pageDetail = new HashMap<>();
        pageDetail.put("name", "task-detail");
        pageDetail.put("verCode", 1);
        listPages.add(pageDetail);

        Map<String, Object> pageList = new HashMap<>();
        pageList.put("name", "task-list");
        pageList.put("verCode", 1);
        listPages.add(pageList);

        // Local variable names here don't always match the page name they hold; only the string
        // value is reported.
        Map<String, Object> pageBabyOnline = new HashMap<>();
        pageBabyOnline.put("name", "monitor-list");
        pageBabyOnline.put("verCode", 1);
        listPages.add(pageBabyOnline);

        Map<String, Object> pageAudioList = new HashMap<>();
        pageAudioList.put("name", "content-audit-list");
        pageAudioList.put("verCode", 1);
        listPages.add(pageAudioList);

        Map<String, Object> pageLib = new HashMap<>();
        pageLib.put("name", "content-library");
        pageLib.put("verCode", 1);
        listPages.add(pageLib);

        Map<String, Object> pageMge = new HashMap<>();
        pageMge.put("name", "teacher-mge");
        pageMge.put("verCode", 1);
        listPages.add(pageMge);

        Map<String, Object> pageClassMeg = new HashMap<>();
        pageClassMeg.put("name", "class-mge");
        pageClassMeg.put("verCode", 1);
        listPages.add(pageClassMeg);

        Map<String, Object> pageStuMge = new HashMap<>();
        pageStuMge.put("name", "student-mge");
        pageStuMge.put("verCode", 1);
        listPages.add(pageStuMge);

        Map<String, Object> pageNotifyMge = new HashMap<>();
        pageNotifyMge.put("name", "notify-mge");
        pageNotifyMge.put("verCode", 1);
        listPages.add(pageNotifyMge);

        Map<String, Object> pageCamera = new HashMap<>();
        pageCamera.put("name", "camera");
        pageCamera.put("verCode", 1);
        listPages.add(pageCamera);

        Map<String, Object> pageVideo = new HashMap<>();
        pageVideo.put("name", "video-compound");
        pageVideo.put("verCode", 1);
        listPages.add(pageVideo);

        Map<String, Object> pageMV = new HashMap<>();
        pageMV.put("name", "ae-tmplte");
        pageMV.put("verCode", 1);
        listPages.add(pageMV);


        return listPages;
    }

    /**
     * Reports two events, onShow then onHide, both at verCode 1, in the same shape as the API and
     * page lists.
     */
    private static List<Map<String, Object>> getEvents() {
        List<Map<String, Object>> listEvents = new ArrayList<>();
        Map<String, Object> mapEventShow = new HashMap<>();
        mapEventShow.put("name", "onShow");
        mapEventShow.put("verCode", 1);
        listEvents.add(mapEventShow);

        Map<String, Object> mapEventHide = new HashMap<>();
        mapEventHide.put("name", "onHide");
        mapEventHide.put("verCode", 1);
        listEvents.add(mapEventHide);

        return listEvents;
    }
}
