/*
 * Takes results that the WeChat SDK routes back into the app, on first launch and on any later
 * intent alike, by handing the intent to the SDK's handler with this activity as the receiver.
 * Incoming requests just finish the activity. A successful login posts its code on the default
 * EventBus and leaves the activity open. Other login or share results show a toast where one
 * applies and then finish.
 */
package com.bralelix.mellevel_teacher.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.rd.veuisdk.utils.WeChatPayTools;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives WeChat login and share results. A granted login posts its code as WXParams, and
 * LoginActivity finishes this activity once it has taken the code; anything else finishes here.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getIntent return the latest result.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        WeChatPayTools.getInstence()
                .initWXAPI(getApplicationContext())
                .handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a granted login returns without calling finish.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            WXParams wxParams = new WXParams();
            wxParams.code = ((SendAuth.Resp) resp).code;
            EventBus.getDefault().post(wxParams);
            return;
        }
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // A user cancel and any other login error get different messages. A failed share shows
            // no message and just falls through to finish.
            Toast.makeText(this, resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "取消登录" : "微信登录失败", Toast.LENGTH_SHORT).show();
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
