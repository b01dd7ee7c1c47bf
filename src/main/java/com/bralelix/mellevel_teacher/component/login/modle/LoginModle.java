/*
 * Holds the phone number and SMS code entered on the login screen as plain strings, with no checks
 * on either.
 */
package com.bralelix.mellevel_teacher.component.login.modle;

/**
 * The login form: phone number and SMS code.
 */
public class LoginModle {
    private String mobile;
    private String code;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
