/*
 * Login-type strings carried in intents; InputCodeActivity checks REGISTERTYPE to choose
 * registration over WeChat binding.
 */
package com.bralelix.mellevel_teacher.component.login.modle;

public class LoginConstant {

    public static  String REGISTERTYPE = "register";
    public static  String WECHATTYPE = "wx_login";

}
