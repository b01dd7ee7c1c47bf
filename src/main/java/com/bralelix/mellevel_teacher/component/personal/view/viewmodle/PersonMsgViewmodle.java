/*
 * Static helpers that save a user profile and start the photo picker. saveMsg maps sex to "0" or
 * "1", requires a birthday, then hands off to loadData. loadData shows a progress dialog, copies
 * nickname, birthday, gender and mobile into the IM user info when an IM login is recorded, and
 * sends UpdateUserInfo. On ret "0" it posts the model on EventBus, then either opens HomeActivity
 * for a new profile and finishes the current activity, or posts "refresh_publish_video";
 * afterwards it uploads a picked avatar to the IM profile. selectPhoto opens the picker with a new
 * temporary png path.
 */
package com.bralelix.mellevel_teacher.component.personal.view.viewmodle;

import android.text.TextUtils;
import android.util.Log;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.entries.BaseModle;
import com.garrolia.library.entries.user.UserInfoModle;
import com.garrolia.library.utils.DateUtil;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.bralelix.chatlib.pickerimage.PickImageActivity;
import com.bralelix.chatlib.pickerimage.utils.StorageType;
import com.bralelix.chatlib.pickerimage.utils.StorageUtil;
import com.bralelix.chatlib.pickerimage.utils.StringUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.educationplan.activity.HomeActivity;
import com.quanevik.appshelf.components.AppHook;

import java.text.ParseException;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.Observable;

public class PersonMsgViewmodle {

    /**
     * Shared by both IM updates below; it logs only when the result code is 0, so any other code
     * passes without notice.
     */
    public static BasicCallback basicCallback = new BasicCallback() {
        @Override
        public void gotResult(int i, String s) {
            if (i == 0) {
                Log.e("updateUser", i + "msg" + s);
            }
        }
    };


    public static void saveMsg(final UserInfoModle userInfoModle) {
        // For example "男" becomes "0" and "女" becomes "1"; values that match neither are sent
        // unchanged.
        if (!TextUtils.isEmpty(userInfoModle.getSex())) {//设置性别
            String sex = userInfoModle.getSex();
            if (sex.equals("0") || sex.equals("男")) {
                userInfoModle.setSex("0");
            } else if (sex.equals("1") || sex.equals("女")) {
                userInfoModle.setSex("1");
            }
        }


        // An empty birthday stops the save with a toast before any request or dialog.
        if (TextUtils.isEmpty(userInfoModle.getBirthday())) {
            ShowUtil.showToast("生日不能为空！");
        } else {
            loadData(userInfoModle);
        }
    }

    private static void loadData(final UserInfoModle userInfoModle) {

        ProgressDialogUtils.showDialog(AppHook.get().currentActivity());
        RequestParam params = new RequestParam();
        params.setParameter("name", userInfoModle.getName());
        params.setParameter("sex", userInfoModle.getSex());
        // Slashes are turned into dashes, so "2015/03/08" is sent as "2015-03-08"; saveMsg has
        // already made sure the birthday is not empty.
        params.setParameter("birthday", userInfoModle.getBirthday().replace("/", "-"));
        params.setParameter("nick", userInfoModle.getNick());
        params.setParameter("image_id", userInfoModle.getImage_id());
        //如果极光登录成功，
        if (SharedPreferencesUtil.getImLogin(AppHook.getApp())) {
            UserInfo userInfo = JMessageClient.getMyInfo();
            if (userInfo != null) {
                userInfo.setNickname(userInfoModle.getNick());
                try {
                    // If the parse fails, only the IM birthday is left untouched; the rest of the
                    // IM profile and the server request still go ahead.
                    Date date = DateUtil.dateFormat.parse(userInfoModle.getBirthday().replace("/", "-"));
                    userInfo.setBirthday(date.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                userInfo.setSignature("无");
                // Sex may be null here. Any value other than "0" is stored as female.
                if ("0".equals(userInfoModle.getSex()))
                    userInfo.setGender(UserInfo.Gender.male);
                else
                    userInfo.setGender(UserInfo.Gender.female);
                userInfo.setRegion("暂无");
                userInfo.setAddress("暂无");
                userInfo.setUserExtras("mobile", SharedPreferencesUtil.getMobile(AppHook.getApp()));
                // Sends every IM profile field at once, with the result going to basicCallback.
                JMessageClient.updateMyInfo(UserInfo.Field.all, userInfo, basicCallback);
            }
        }
        // The collected parameters are encoded only after the IM update, just before the request
        // that sends name, sex, birthday, nick and image_id.
        params.encodeBase64(params.getParameter());
        Observable<ApiResponseNoDataWraper<BaseModle>> httpInterface = BabyApplication.service().UpdateUserInfo(params);

        httpInterface.compose(RxFactory.callerSchedulers()).subscribe(new HttpAction<ApiResponseNoDataWraper<BaseModle>>(AppHook.get().currentActivity()) {
            @Override
            public void onHttpError(Response response) {
                // A failed request only closes the dialog and logs; the user gets no toast.
                ProgressDialogUtils.dismissDialog();
                if (response != null) {
                    Log.e("response", response.toString() + "/");
                }
            }

            @Override
            public void onHttpSuccess(ApiResponseNoDataWraper<BaseModle> schoolModle) {
                ProgressDialogUtils.dismissDialog();
                if (schoolModle.getRet().equals("0")) {
                    // The model object itself is posted, so subscribers for UserInfoModle receive
                    // the saved profile.
                    EventBus.getDefault().post(userInfoModle);
                    ShowUtil.showToast(AppHook.getApp(), "成功");
                    if (userInfoModle.isNew())//如果是新创建的个人资料，跳转主界面
                    {
                        HomeActivity.launch(AppHook.get().currentActivity(), userInfoModle);
                        AppHook.get().finishActivity();
                    } else {
                        EventBus.getDefault().post("refresh_publish_video");
                    }
                    if (SharedPreferencesUtil.getImLogin(AppHook.getApp())) {//如果极光登录成功，
                        // The avatar is non-null only when a photo was picked in
                        // PersonMsgFragment, so a save without a new photo leaves the IM avatar as
                        // it was.
                        if (userInfoModle.getAvatar() != null) {
                            JMessageClient.updateUserAvatar(userInfoModle.getAvatar(), basicCallback);
                        }
                    }

                } else {
                    ShowUtil.showToast(AppHook.getApp(), "失败");
                }
            }
        });

    }

    public static void selectPhoto() {
        // Starts the picker from the current activity with the path from tempFile; the other
        // arguments are passed as they stand.
        PickImageActivity.start(AppHook.get().currentActivity(),
                0,
                1,
                tempFile(),
                false,
                1,
                true,
                false,
                0,
                0);
    }


    /**
     * 临时文件路径
     */
    private static String tempFile() {
        // A UUID-based name gives each pick its own png file in the temporary storage area.
        String fileName = StringUtil.get32UUID() + ".png";
        return StorageUtil.getWritePath(fileName, StorageType.TYPE_TEMP);
    }

}
