/*
 * Shares a web page to WeChat and offers a bottom popup for choosing the target. sharePopupWindow
 * reports the tapped ShareType to the caller's interface, bitmapToByteArray shrinks a bitmap into
 * a JPEG thumbnail of at most 32768 bytes, and webPageShareToWx wraps url, title, description and
 * thumbnail in a request sent through WeChatPayTools. The methods share no state besides the fixed
 * description text.
 */
package com.bralelix.mellevel_teacher.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.rd.veuisdk.utils.WeChatPayTools;
import com.bralelix.mellevel_teacher.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享
 */

public class WXShareHelper {
    public final String description = "【@你】 宝贝精彩在你身边";

    public void webPageShareToWx(ShareType shareType, String url, String title, String description, byte[] bitArray) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // favorite matches neither branch, so it sends scene -1.
        int type = -1;
        if (shareType == ShareType.timeLine) {
            type = SendMessageToWX.Req.WXSceneTimeline;
        } else if (shareType == ShareType.session) {
            type = SendMessageToWX.Req.WXSceneSession;
        }
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = description;
        msg.mediaObject = webPage;
        msg.thumbData = bitArray;
        req.message = msg;
        req.scene = type;
        // Tags the request with "webpage" followed by the current time in milliseconds.
        req.transaction = buildTransaction("webpage");
        WeChatPayTools.getInstence()
                .sendSharedReq(req);
    }

    private String buildTransaction(final String type) {
        // A null type yields just the millisecond count.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public enum ShareType {
        session, timeLine, favorite
    }


    public interface ShareTypeInterface {
        void shareType(ShareType type);
    }


    public void sharePopupWindow(Context context, final ShareTypeInterface typeInterface) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.layout_shareto_wx, null, false);
        final PopupWindow popupWindow = new PopupWindow(popupView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        // 0xffffff has no alpha bits, so this background is fully transparent.
        ColorDrawable drawable = new ColorDrawable(0xffffff);
        popupWindow.setBackgroundDrawable(drawable);
        popupWindow.setAnimationStyle(R.style.shareToWX_anim);
        popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
        RelativeLayout rl_session = (RelativeLayout) popupView.findViewById(R.id.rl_session);
        RelativeLayout rl_timeline = (RelativeLayout) popupView.findViewById(R.id.rl_timeline);
        TextView cacel = (TextView) popupView.findViewById(R.id.tv_cancel);
        View.OnClickListener sessionClickLisenter = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing a target does not dismiss the popup; only the cancel button or a touch
                // outside it does.
                typeInterface.shareType(ShareType.session);
            }
        };
        View.OnClickListener timeLineClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeInterface.shareType(ShareType.timeLine);
            }
        };
        rl_session.setOnClickListener(sessionClickLisenter);
        rl_timeline.setOnClickListener(timeLineClickListener);
        cacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    public byte[] bitmapToByteArray(Bitmap bitmap) {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        Matrix matrix = new Matrix();
        // Quality stays at 100 throughout; only the dimensions shrink to meet the limit.
        bitmap.compress(format, 100, bos);
        byte[] bitArray = bos.toByteArray();
        Logger.d("压缩之前 = " + bitArray.length);
        //循环判断压缩后图片是否大于32kb,大于继续缩小
        while (bitArray.length > 32768) {
            matrix.setScale(0.9f, 0.9f);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // Clearing the stream makes each pass measure only the newest encoding.
            bos.reset();//重置bos，将bos缓存清空，即清空bos
            bitmap.compress(format, 100, bos);
            bitArray = bos.toByteArray();
            Logger.d("压缩一次 = " + bitArray.length);
        }
        Logger.d("压缩后的图片输出大小 = " + bitArray.length);
        return bitArray;
    }

}
