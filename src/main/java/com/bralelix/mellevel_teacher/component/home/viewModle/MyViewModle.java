/*
 * Turns clicks on the profile screen into navigation, keyed on the clicked view's id. Every target
 * is started from the activity that AppHook reports as current. Web pages go to WebViewActivity
 * with "title" and "url" extras. The other pages go through PersonalHookActivity, which is given a
 * fragment class name, a title and sometimes a Bundle. The user info model is read only by the
 * personal data and post cases.
 */
package com.bralelix.mellevel_teacher.component.home.viewModle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garrolia.library.entries.user.UserInfoModle;
import com.mellevel.webviewlib.WebViewActivity;
import com.bralelix.commonlibrary.api.HttpCommonConst;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.classcircle.view.MyFanFragment;
import com.bralelix.mellevel_teacher.component.classcircle.view.MyFollowFragment;
import com.bralelix.mellevel_teacher.component.classcircle.view.MyPostFragment;
import com.bralelix.mellevel_teacher.component.classcircle.view.SettingActivity;
import com.bralelix.mellevel_teacher.component.manager.view.school.MySchoolFragment;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bralelix.mellevel_teacher.component.personal.view.child.MyChildListfragment;
import com.bralelix.mellevel_teacher.component.personal.view.person.PersonMsgFragment;
import com.quanevik.appshelf.components.AppHook;

public class MyViewModle {


    /**
     * Ids that match no case fall to default and do nothing. infoModle must be non-null when the
     * id is my_post, because its counts are read there; for rl_data it is only passed on to the
     * personal page.
     */
    public static void myClick(View view, UserInfoModle infoModle) {
        switch (view.getId()) {
            //设置
            case R.id.my_setting:
                // The Intent is built against the current activity rather than the clicked view's
                // context, and the same activity starts it.
                Intent intent = new Intent(AppHook.get().currentActivity(), SettingActivity.class);
                AppHook.get().currentActivity().startActivity(intent);
                break;
            //帮助中心
            case R.id.tv_helperCenter:
                Intent intent1 = new Intent(AppHook.get().currentActivity(), WebViewActivity.class);
                intent1.putExtra("title", "帮助中心");
                // The URL is plain string concatenation with no separator added, so the base
                // constant and the "go/help" path must join correctly as they are.
                intent1.putExtra("url", HttpCommonConst.HOST_URL_NEW_INTERFACE + "go/help");
                AppHook.get().currentActivity().startActivity(intent1);
                break;
            //个人资料
            case R.id.rl_data:
                // Unlike the other pages, this one uses jumpPersonalHookActivityOfPersonal, so the
                // user info model travels with the fragment class name and title.
                PersonalHookActivity.jumpPersonalHookActivityOfPersonal(AppHook.get().currentActivity(), PersonMsgFragment.class.getName(), "个人信息设置", infoModle);
                break;
            case R.id.tv_testWeb:
                Intent intent2 = new Intent(AppHook.get().currentActivity(), WebViewActivity.class);
                intent2.putExtra("title", "测试web");
                // This case follows the same pattern as the help centre: a fixed title and a path
                // appended to the same base URL.
                intent2.putExtra("url", HttpCommonConst.HOST_URL_NEW_INTERFACE + "inapp/web_view_test/tester.html");
                AppHook.get().currentActivity().startActivity(intent2);
                break;
            //我的粉丝
            case R.id.my_fans:
                // An empty title string is passed; the fragment class name alone picks the page
                // PersonalHookActivity hosts.
                PersonalHookActivity.jumpPersonalHookActivity(AppHook.get().currentActivity(), MyFanFragment.class.getName(), "");
                break;
            //我的关注
            case R.id.my_follow:
                PersonalHookActivity.jumpPersonalHookActivity(AppHook.get().currentActivity(), MyFollowFragment.class.getName(), "");
                break;
            //我的文章
            case R.id.my_post:
                // The post page gets its counts through a Bundle. The key "beLickCount" carries
                // the getBeLikeCount value, so whatever reads the Bundle must use these exact key
                // strings.
                Bundle bundle = new Bundle();
                bundle.putInt("workCount", infoModle.getWorkCount());
                bundle.putInt("beLickCount", infoModle.getBeLikeCount());
                PersonalHookActivity.jumpPersonalHookActivity(AppHook.get().currentActivity(), MyPostFragment.class.getName(), "", bundle);
                break;
            case R.id.my_school:
                PersonalHookActivity.jumpPersonalHookActivity(AppHook.get().currentActivity(), MySchoolFragment.class.getName(), "我的幼儿园");
                break;
            case R.id.my_family:

                PersonalHookActivity.jumpPersonalHookActivity(AppHook.get().currentActivity(), MyChildListfragment.class.getName(), "我的宝宝");
                break;
            default:
                break;
        }
    }
}
