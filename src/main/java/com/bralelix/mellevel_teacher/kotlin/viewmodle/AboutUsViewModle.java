/*
 * Backs an about-us screen with two actions: closing the current activity, or asking the server
 * whether an upgrade exists. getUpdateInfo sends the installed version code and the stored user id
 * to the upgrade endpoint. When the reply has ret "0" and non-null data, it shows an update dialog
 * on whichever activity AppHook reports as current. VersionCheck only forwards to getUpdateInfo.
 */
package com.bralelix.mellevel_teacher.kotlin.viewmodle;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.entries.home.UpdateInfoModle;
import com.garrolia.library.utils.AppUtils;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.dialog.home.UpdateDialogFragment;
import com.quanevik.appshelf.components.AppHook;

import retrofit2.Response;

import rx.Observable;

public class AboutUsViewModle {

    /**
     * Overwritten on every getUpdateInfo call; it holds 0 when no user id is stored.
     */
    private int userId;

    public void back() {
        AppHook.get().finishActivity();
    }

    public void VersionCheck() {
        getUpdateInfo();
    }

    /**
     * 版本更新
     */
    public void getUpdateInfo() {
        String nId = SharedPreferencesUtil.getNId();
        if (TextUtils.isEmpty(nId)) {
            userId = 0;
        } else {
            // A non-numeric stored id, such as "abc", makes Integer.valueOf throw
            // NumberFormatException before any request is sent.
            userId = Integer.valueOf(nId);
        }
        Observable<ApiResponseNoDataWraper<UpdateInfoModle>> httpInterface = BabyApplication.service().GetAppUpgradeInfo(AppUtils.getVersionCode(), userId);
        httpInterface.compose(RxFactory.<ApiResponseNoDataWraper<UpdateInfoModle>>callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<UpdateInfoModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        // Errors are only logged, so a failed check shows nothing to the user.
                        if (response != null) {
                            Log.e("response", response.toString() + "/");
                        }
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<UpdateInfoModle> deviceIdModle) {
                        // Any other ret value, or a missing payload, is ignored without feedback.
                        if (deviceIdModle.getRet().equals("0") && deviceIdModle.getData() != null) {
                            UpdateDialogFragment dialogFragment = new UpdateDialogFragment();
                            Bundle bundle = new Bundle();
                            // The dialog receives the value returned by setTypeAndBack(), stored
                            // under the key "updateInfoModle".
                            bundle.putSerializable("updateInfoModle", deviceIdModle.getData().setTypeAndBack());
                            dialogFragment.setArguments(bundle);
                            dialogFragment.show(AppHook.get().currentActivity().getFragmentManager(), "dialogFragment");
                        }
                    }
                });
    }
}
