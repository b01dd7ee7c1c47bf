package com.bralelix.mellevel_teacher.component.login.view;

import android.app.Activity;
import android.content.Intent;

import com.bralelix.mellevel_teacher.component.login.modle.LoginConstant;

/**
 * 注册：the phone step of InputMobileActivity with loginType REGISTERTYPE, so the SMS code step
 * (InputCodeActivity) registers the account and opens Home.
 */
public class RegisterActivity extends InputMobileActivity {

    public static void jumpRegisterActivity(Activity activity) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("loginType", LoginConstant.REGISTERTYPE);
        intent.putExtra("mobile", "");
        activity.startActivity(intent);
    }
}
