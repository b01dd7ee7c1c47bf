/*
 * Builds the capability description that is handed to the H5 side when a WebView starts.
 * clientData combines the caller's version and device id with the role taken from the
 * WebViewManager singleton's ClientInfo. It then adds three lists of {name, verCode} entries for
 * native APIs, routable pages and lifecycle events. Every call builds new lists and maps, so
 * callers may change the result freely. WebViewManager.setClientInfo must run before clientData,
 * or reading clientRole fails.
 */
package com.mellevel.webviewlib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取webview配置的Helper类
 */

public class WebViewHelper {


    /**
     * Any exception raised while building is rethrown as a plain Exception that wraps the original
     * as its cause. This includes the NullPointerException thrown when no ClientInfo has been set.
     */
    public static Map<String, Object> clientData(int clientVersion, String deviceId) throws Exception {
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("clientVersion", clientVersion);
            params.put("deviceId", deviceId);
            // The role is read from the shared manager each time this runs, so a later
            // setClientInfo call changes what the next clientData returns.
            params.put("clientRole", WebViewManager.getInstance().clientInfo.clientRole);
            // params is a HashMap, so its key order does not follow the order of these put calls.
            params.put("apis", getApis());
            params.put("pages", getPages());
            params.put("events", getEvents());
            return params;
        }catch (Exception e){
            throw new Exception(e);
        }
    }


    /** 获取 H5 到 基础SDK 的 API */
    private static List<Map<String,Object>> getApis(){
        // Each entry is a two-key map: "name" holds the API name as a String and "verCode" holds
        // its version as an Integer. The list keeps the order in which entries are added, 11
        // entries in all.
        List<Map<String,Object>> apis = new ArrayList<>();
        Map<String,Object> api1 = new HashMap<>();
        api1.put("name", "getClientInfo");
        // getClientInfo is the only API listed at version 2; every other API here is listed at
        // version 1.
        api1.put("verCode", 2);
        apis.add(api1);

        // 通用开放页面/关闭页面
        Map<String,Object> open = new HashMap<>();
        open.put("name", "open");
        open.put("verCode", 1);
        apis.add(open);

        Map<String,Object> close = new HashMap<>();
        close.put("name", "close");
        close.put("verCode", 1);
        apis.add(close);

        Map<String,Object> tokens = new HashMap<>();
        tokens.put("name", "getTokens");
        tokens.put("verCode", 1);
        apis.add(tokens);

        Map<String,Object> refreshTokens = new HashMap<>();
        refreshTokens.put("name", "refreshTokens");
        refreshTokens.put("verCode", 1);
        apis.add(refreshTokens);

        Map<String,Object> setTitleBar = new HashMap<>();
        setTitleBar.put("name", "setTitleBar");
        setTitleBar.put("verCode", 1);
        apis.add(setTitleBar);

        Map<String,Object> getLocate = new HashMap<>();
        getLocate.put("name", "getLocate");
        getLocate.put("verCode", 1);
        apis.add(getLocate);

        Map<String,Object> getCurrentRole = new HashMap<>();
        getCurrentRole.put("name", "getCurrentRole");
        getCurrentRole.put("verCode", 1);
        apis.add(getCurrentRole);

        Map<String,Object> shareToWx = new HashMap<>();
        shareToWx.put("name", "shareToWx");
        shareToWx.put("verCode", 1);
        apis.add(shareToWx);

        Map<String,Object> pay = new HashMap<>();
        pay.put("name", "pay");
        pay.put("verCode", 1);
        apis.add(pay);

        Map<String,Object> scan = new HashMap<>();
        scan.put("name", "scan");
        scan.put("verCode", 1);
        apis.add(scan);

        return apis;
    }

    /** 获取 H5 路由页面 */
    private static List<Map<String,Object>> getPages(){
        // Page entries use the same {name, verCode} shape as the API list. There are 21 of them,
        // all at version 1, kept in insertion order. A new routable page needs its own map added
        // here before the H5 side sees it as available.
        List<Map<String,Object>> pages = new ArrayList<>();
        Map<String,Object> page = new HashMap<String,Object>();
        page.put("name", "create-task");
        page.put("verCode", 1);
        pages.add(page);

        Map<String,Object> page1 = new HashMap<String,Object>();
        page1.put("name", "create-task-videomerge");
        page1.put("verCode", 1);
        pages.add(page1);

        Map<String,Object> page2 = new HashMap<String,Object>();
        page2.put("name", "create-task-ai");
        page2.put("verCode", 1);
        pages.add(page2);

        Map<String,Object> page3 = new HashMap<String,Object>();
        page3.put("name", "task-detail");
        page3.put("verCode", 1);
        pages.add(page3);

        Map<String,Object> page4 = new HashMap<String,Object>();
        page4.put("name", "task-list");
        page4.put("verCode", 1);
        pages.add(page4);

        Map<String,Object> page5 = new HashMap<String,Object>();
        page5.put("name", "monitor-list");
        page5.put("verCode", 1);
        pages.add(page5);

        Map<String,Object> page6 = new HashMap<String,Object>();
        page6.put("name", "content-audit-list");
        page6.put("verCode", 1);
        pages.add(page6);

        Map<String,Object> page7 = new HashMap<String,Object>();
        page7.put("name", "content-library");
        page7.put("verCode", 1);
        pages.add(page7);

        Map<String,Object> page8 = new HashMap<String,Object>();
        page8.put("name", "teacher-mge");
        page8.put("verCode", 1);
        pages.add(page8);

        Map<String,Object> page9 = new HashMap<String,Object>();
        page9.put("name", "class-mge");
        page9.put("verCode", 1);
        pages.add(page9);

        Map<String,Object> page10 = new HashMap<String,Object>();
        page10.put("name", "student-mge");
        page10.put("verCode", 1);
        pages.add(page10);

        Map<String,Object> page11 = new HashMap<String,Object>();
        page11.put("name", "notify-mge");
        page11.put("verCode", 1);
        pages.add(page11);

        // camera
        Map<String,Object> page12 = new HashMap<String,Object>();
        page12.put("name", "camera");
        page12.put("verCode", 1);
        pages.add(page12);

        // video merge
        Map<String,Object> page13 = new HashMap<String,Object>();
        page13.put("name", "video-compound");
        page13.put("verCode", 1);
        pages.add(page13);

        // mv
        Map<String,Object> page14 = new HashMap<String,Object>();
        page14.put("name", "ae-tmplte");
        page14.put("verCode", 1);
        pages.add(page14);

        // 我的视频
        Map<String, Object> page15 = new HashMap<>();
        page15.put("name", "task-library");
        page15.put("verCode", 1);
        pages.add(page15);

        // 模板详情
        Map<String, Object> page16 = new HashMap<>();
        page16.put("name", "edu-tmplte-pack-detail");
        page16.put("verCode", 1);
        pages.add(page16);

        // task-template
        Map<String, Object> page17 = new HashMap<>();
        page17.put("name", "edu-publish-tmplte-task");
        page17.put("verCode", 1);
        pages.add(page17);

        // video player
        Map<String, Object> page18 = new HashMap<>();
        page18.put("name", "ea-video-player");
        page18.put("verCode", 1);
        pages.add(page18);

        // 跟读
        Map<String, Object> page19 = new HashMap<>();
        page19.put("name", "ea-follow-read");
        page19.put("verCode", 1);
        pages.add(page19);

        // pdf viewer
        Map<String, Object> page20 = new HashMap<>();
        page20.put("name", "ea-pdf-viewer");
        page20.put("verCode", 1);
        pages.add(page20);

        return pages;
    }

    /** 获取 基础SDK 到 H5 的 API */
    private static List<Map<String,Object>> getEvents(){
        // Only two events are listed, onShow and onHide, both at version 1.
        List<Map<String,Object>> events = new ArrayList<>();
        Map<String,Object> show = new HashMap<String,Object>();
        show.put("name", "onShow");
        show.put("verCode", 1);
        events.add(show);

        Map<String,Object> hide = new HashMap<String,Object>();
        hide.put("name", "onHide");
        hide.put("verCode", 1);
        events.add(hide);

        return events;
    }
}
