/*
 * Base fragment for a publish screen that reads the current short video from the TalraLioImpl
 * singleton and shows short auto-hiding messages.
 */
package com.talralio.api;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.talralio.TalraLioImpl;
import com.talralio.api.model.ShortVideoInfo;
import com.talralio.utils.SysAlertDialog;

public abstract class PublishVideoBaseFragment extends Fragment {

    /**
     * 返回当前的短视频信息
     * @return 小视频信息
     */
    public ShortVideoInfo getShortVideoInfo() {
        // Nothing is cached here, so each call reflects whatever the singleton holds at that
        // moment.
        return TalraLioImpl.getInstance().getShortVideoInfo();
    }

    /**
     * 弹出气泡提示text
     * @param text 气泡信息
     */
    public void onToast(String text) {
        SysAlertDialog.showAutoHideDialog(getContext(), null, text, Toast.LENGTH_SHORT);
    }

}
