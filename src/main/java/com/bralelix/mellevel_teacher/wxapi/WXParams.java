/*
 * Holds a single public string field, code, and no behaviour.
 */
package com.bralelix.mellevel_teacher.wxapi;

/**
 * 微信登录
 */

public class WXParams {
    public String code;
}
