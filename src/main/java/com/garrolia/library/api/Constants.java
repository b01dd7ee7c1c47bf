/*
 * Shared constants: string tags, network-class codes, operation type codes, a request URL and a
 * bitmap directory. Interface fields are implicitly public static final, so each value is fixed
 * once the interface is initialized.
 */
package com.garrolia.library.api;

import com.quanevik.appshelf.components.AppHook;

import java.io.File;

public interface Constants {
  String PLAYER_TIME_TIMEOUT = "PLAYER_TIME_TIMEOUT";
  String TITLECACHEREFRESH = "cacheRefresh";
  String VIDEO_PLAYER="VIDEO_PLAYER";
  String DELETE_SQUARE="DELETE_SQUARE";
  String ADD_SQUARE="ADD_SQUARE";
  String INFOS_SQUARE="INFOS_SQUARE";
  String REFRESH_FOLLOW="REFRESH_FOLLOW";
  String REFRESH_SQUARE="REFRESH_SQUARE";
  String DIS_REFRESH_FOLLOW="DIS_REFRESH_FOLLOW";
  String REFRESH_TEXT="REFRESH_TEXT";
  String REFRESH_VIDEO="REFRESH_VIDEO";
  String REFRESH_NEW_KIND_LIST="REFRESH_NEW_KIND_LIST";
  String REFRESH_SCHOOL="REFRESH_SCHOOL";
  //Edit work
  String EDIT_WORK="edit_work";
  String RECIPES_EDIT="RECIPES_EDIT";
  String RECIPES_DIS="RECIPES_DIS";

  String REFRESH_HOME_FALSE="REFRESH_HOME_FALSE";
  String REFRESH_HOME_TRUE="REFRESH_HOME_TRUE";
  String REFRESH_VIDEO_MANAGER="REFRESH_VIDEO_MANAGER";
  String REFRESHPUBLISHVIDEO="refresh_publish_video";
  String REFRESH_PERSON="REFRESH_PERSON";
  String ALL_CHILD="ALL_CHILD";
  String DELETE_BABY="DELETE_BABY";
  String ADD_ALL_CHILD="ADD_ALL_CHILD";
  String REFRESH_POST_COUNT="REFRESH_POST_COUNT";
  String REFRESH_FOOT="REFRESH_FOOT";
  String PAY_OK="PAY_OK";
  String MYPOST_LIKE_COUNT="MYPOST_LIKE_COUNT";


  /**
   * Network codes run 0 for unknown, 1 for Wi-Fi, then 2 to 4 for the matching cellular
   * generation.
   */
  int NETWORK_CLASS_UNKNOWN = 0;

  int NETWORK_WIFI = 1;

  int NETWORK_CLASS_2_G = 2;
  int NETWORK_CLASS_3_G = 3;
  int NETWORK_CLASS_4_G = 4;

  int REQUEST_QRCODE = 1; // 请求码

  String UrlPath =
          "http://integral.example/async_interface/integral/ready_product_list?sid=YOUR_SESSION_ID%E3%80%82";
  /**
   * 过户
   */
  String opType_Replace = "05";

  /**
   * 订购
   */
  String opType_Order = "06";

  /**
   * 退订
   */
  String opType_Unsubscribe = "07";

  /**
   * Not a compile-time constant: it is computed when the interface initializes, so
   * AppHook.getApp() must already return an application before any code reads this field.
   */
  String bitmapPath=AppHook.getApp().getFilesDir().getAbsolutePath()+ File.separator+"bitmap";
}
