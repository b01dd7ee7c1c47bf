/*
 * Checks for an app upgrade whenever a HomeViewModle is built: it turns the stored id into a user
 * id, requests upgrade info for the current version code, and on a reply with ret "0" and data
 * opens UpdateDialogFragment on the current activity.
 */
package com.bralelix.mellevel_teacher.component.home.viewModle;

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

public class HomeViewModle {

    /**
     * Set false once an update dialog has been shown.
     */
    public boolean isflag = true;
    private int userId;

    /**
     * Field initializers run before this body, so isflag is always true here and each new instance
     * sends the request.
     */
    public HomeViewModle() {
        if (isflag)
            getUpdateInfo();
    }

    // Asks the server for upgrade info and shows the update dialog when there is one
    private void getUpdateInfo() {
        String nId = SharedPreferencesUtil.getNId();
        // An empty or missing id is sent as user 0; otherwise the string must be a decimal
        // integer, since Integer.valueOf throws NumberFormatException on anything else ("42"
        // becomes 42).
        if (TextUtils.isEmpty(nId)) {
            userId = 0;
        } else {
            userId = Integer.valueOf(nId);
        }

        Observable<ApiResponseNoDataWraper<UpdateInfoModle>> httpInterface = BabyApplication.service().GetAppUpgradeInfo(AppUtils.getVersionCode(), userId);
        httpInterface.compose(RxFactory.callerSchedulers()).subscribe(new HttpAction<ApiResponseNoDataWraper<UpdateInfoModle>>(AppHook.get().currentActivity()) {
            @Override
            public void onHttpError(Response response) {
                // The error callback may get no response, so it only logs when one exists.
                if (response != null) {
                    Log.e("response", response.toString() + "/");
                }
            }

            @Override
            public void onHttpSuccess(ApiResponseNoDataWraper<UpdateInfoModle> deviceIdModle) {
                if (deviceIdModle.getRet().equals("0") && deviceIdModle.getData() != null) {
                    isflag = false;
                    UpdateDialogFragment dialogFragment = new UpdateDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("updateInfoModle", deviceIdModle.getData().setTypeAndBack());
                    dialogFragment.setArguments(bundle);
                    // The activity is looked up again when the reply arrives, so the dialog
                    // attaches to whichever activity is current then.
                    dialogFragment.show(AppHook.get().currentActivity().getFragmentManager(), "dialogFragment");
                }
            }

        });
    }

    public static void jumpPubish() {
    }

    public static void jumpMyWonderful() {
    }

}
