/*
 * Receives the payment result that the WeChat SDK delivers by Intent, showing placeholder text
 * while the intent is handed to WeChatPayTools with this activity as handler. onResp reacts only
 * to pay responses: it maps user cancel, general error and success to WXPayResultListener codes,
 * posts "PAY_OK" on EventBus for success, and then finishes itself.
 */
package com.bralelix.mellevel_teacher.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;
import android.widget.Toast;

import com.garrolia.library.receiver.EventMsg;
import com.rd.veuisdk.utils.WeChatPayTools;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Static, so the caller must set it before starting a payment; it is never cleared here and
     * keeps the last listener set.
     */
    public static WXPayResultListener listener;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setText("加载中……");
        setContentView(tv);
        WeChatPayTools.getInstence()
                .initWXAPI(BabyApplication.getInstance())
                .handleIntent(getIntent(), this);

    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(final BaseResp resp) {
        // Responses of other types do not finish the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Error codes other than these three only close the activity, with no toast
                    // and no listener call.
                    switch (resp.errCode){
                        case BaseResp.ErrCode.ERR_USER_CANCEL:
                            Toast.makeText(WXPayEntryActivity.this,"支付失败",Toast.LENGTH_SHORT).show();
                            if(listener!=null){
                                listener.onResult(WXPayResultListener.PAYCANCEL);
                            }
                            break;
                        case BaseResp.ErrCode.ERR_COMM:
                            Toast.makeText(WXPayEntryActivity.this,"支付失败",Toast.LENGTH_SHORT).show();
                            if(listener!=null){
                                listener.onResult(WXPayResultListener.PAYERROR);
                            }
                            break;
                        case BaseResp.ErrCode.ERR_OK:
                            // Success is announced twice: once on EventBus for any subscriber and
                            // once to listener.
                            EventBus.getDefault().post(new EventMsg("PAY_OK"));
                            if(listener!=null){
                                listener.onResult(WXPayResultListener.PAYOK);
                            }
                            break;

                    }
                    WXPayEntryActivity.this.finish();
                }
            });
        }
    }
}
