/*
 * Shows a popup anchored over an image with comment, delete and share actions, and builds a WeChat
 * web-page share for a JointEducationModel. popupCommentShare inflates the popup once, then sets
 * its three click handlers again on every call so they act on the latest model and attributes
 * JSON. Comment and delete dismiss the popup and pass the click to optional callbacks. Share asks
 * WXShareHelper for a share type, takes a thumbnail URL from the model's first file and hands off
 * to share. share picks a title and loads the thumbnail through Glide, using the bundled logo when
 * there is no URL or the load fails.
 */
package com.bralelix.mellevel_teacher.educationplan.viewmodel;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.garrolia.library.utils.GlideUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.yby.util.network.module.Attributes;
import com.garrolia.library.yby.util.network.module.FileEntity;
import com.garrolia.library.yby.util.network.module.JointEducationModel;
import com.bralelix.commonlibrary.api.HttpCommonConst;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.behave_report.BehaveRepostUtilsKt;
import com.bralelix.mellevel_teacher.behave_report.ExtraBean;
import com.bralelix.mellevel_teacher.wxapi.WXShareHelper;

public class EducationShareUtils {
    private Activity activity;
    /**
     * Null until the first popupCommentShare call; later calls reuse the same window and views, so
     * the window's size comes from the first anchor only.
     */
    private PopupWindow popupWindow = null;
    private TextView tv_comment, tv_share;
    private TextView tv_delect;
    private OnClickListener onClickListener;
    private OnClickDelectListener onClickDelectListener;
    public EducationShareUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Fallback share titles, chosen at random by share when the model content is blank.
     */
    private final String[] titles = new String[]{"谁也阻挡不了宝贝认真学习", "任务很难，但宝贝一学就会", "宝贝爱学习，新技能每天解锁"};

    public void popupCommentShare(ImageView view, final JointEducationModel model, final String attributesJson) {
        int height = view.getHeight();
        int width = view.getWidth();
        // The window is sized from the anchor: an anchor 40 wide and 30 high gives a window 280
        // wide and 60 high.
        if (popupWindow == null) {
            //1.加载布局
            View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_share, null);
            //2.popupWindow
            popupWindow = new PopupWindow(contentView, width * 7, height * 2, true);
            //3.事件
            tv_comment = (TextView) contentView.findViewById(R.id.tv_comment);
            tv_share = (TextView) contentView.findViewById(R.id.tv_share);
            tv_delect = (TextView) contentView.findViewById(R.id.tv_delete);
        }
        // Handlers are set again on each call and replace the earlier ones, so the final model and
        // attributesJson they capture are always those of the latest call.
        tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (onClickListener != null) {
                    onClickListener.commentClick();
                }
            }
        });
        tv_delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (onClickDelectListener != null) {
                    onClickDelectListener.delectClick();
                }
            }
        });
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                               WXShareHelper wxShareHelper = new WXShareHelper();
                wxShareHelper.sharePopupWindow(activity, new WXShareHelper.ShareTypeInterface() {
                    @Override
                    public void shareType(WXShareHelper.ShareType shareType) {
                        String    resourseUrl = "";
                        // Only the first file decides the thumbnail; with no files, a null first
                        // entry, or no usable guide image, resourseUrl stays empty and share falls
                        // back to the logo.
                        if (model.getFiles() != null && model.getFiles().size() > 0) {
                            FileEntity fileEntity = model.getFiles().get(0);
                            if (fileEntity != null){
                                // Files of Type 1 take their thumbnail from the first guide image
                                // in the attributes JSON, sized with type 1 at D256x; any other
                                // type sizes the file's own Url using its own type.
                                if (fileEntity.Type == 1){
                                    if (!TextUtils.isEmpty(attributesJson)) {
                                        Attributes attributes = new Gson().fromJson(attributesJson, Attributes.class);
                                        Attributes.GuidesBean guidesBean = (attributes.getGuides() != null && !attributes.getGuides().isEmpty()) ? attributes.getGuides().get(0) : null;
                                        if (guidesBean != null && !TextUtils.isEmpty(guidesBean.getImgUrl())) {
                                            resourseUrl = GlideUtils.getDimensionUrl(guidesBean.getImgUrl(), 1, GlideUtils.Dimension.D256x);
                                        }
                                    }
                                }else {
                                    resourseUrl = GlideUtils.getDimensionUrl( fileEntity.Url , fileEntity.Type , GlideUtils.Dimension.D256x);
                                }
                            }
                        }
                        share(wxShareHelper, shareType, model, resourseUrl);
                    }
                });
            }
        });
        //4.显示
        int xoff = -width;//xoff 和 yoff是基于 《anchor》的左下角计算偏移
        int yoff = -height;
        // The offsets move the window left by seven anchor widths and up by one and a half anchor
        // heights, so a 40 by 30 anchor gives (-280, -45). A window that is already showing is
        // dismissed first so it reopens at the new anchor.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow.showAsDropDown(view, xoff * 7, (int) (yoff * 1.5));
        } else {
            popupWindow.showAsDropDown(view, xoff * 7, (int) (yoff * 1.5));
        }

    }

    /**
     * Only a successful thumbnail load adds the school name to the title and reports behaviour
     * action 100200 with the model id; the logo path does neither.
     */
    private void share(final WXShareHelper wxShareHelper, final WXShareHelper.ShareType shareType, final JointEducationModel model, String resourseUrl) {
        String title = model.getContent();
        if (TextUtils.isEmpty(title.trim())) {
            double random = Math.random();
            // intValue runs from 0 to 9: values 0 to 2 pick the first title (30%), 7 to 9 pick the
            // third (30%), and 3 to 6 pick the second (40%).
            int intValue = (int) (random * 10);
            if (intValue < 3) {
                title = titles[0];
            } else if (intValue > 6) {
                title = titles[2];
            } else {
                title = titles[1];
            }
        }
        // With no thumbnail URL, the logo is decoded and shared at once, using the same share page
        // built from the model id.
        if (TextUtils.isEmpty(resourseUrl)) {
            final byte[] bytes = wxShareHelper.bitmapToByteArray(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.app_logo_new));
            String url = HttpCommonConst.HOST_URL_NEW_INTERFACE + "inwechat/share_task.html?id=" + model.getId();
            wxShareHelper.webPageShareToWx(shareType, url, title, "【@你】 宝贝精彩在你身边", bytes);
        } else {
            // title may be reassigned above, so the anonymous listener needs a final copy.
            final String finalTitle = title;
            // preload fetches the bitmap without a view target, so the share happens only inside
            // the listener callbacks.
            Glide.with(activity).asBitmap().listener(new RequestListener<Bitmap>() {
                // If the image fails to load, the share falls back to the app logo.
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
                    // The retry passes an empty URL, which sends it into the logo branch, so the
                    // retry cannot loop.
                    share(wxShareHelper, shareType, model, "");
                    // Returning false lets Glide finish the request as usual.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                    byte[] bytes = wxShareHelper.bitmapToByteArray(resource);
                    String url = HttpCommonConst.HOST_URL_NEW_INTERFACE + "inwechat/share_task.html?id=" + model.getId();
                    String schoolName = SharedPreferencesUtil.getSchoolName(activity);
                    wxShareHelper.webPageShareToWx(shareType, url, finalTitle + "-" + schoolName, "【@你】 宝贝精彩在你身边", bytes);
                    //100200	分享作业  eduTaskWorkId	int/long
                    BehaveRepostUtilsKt.reportBehaveAction(100200 , new ExtraBean("eduTaskWorkId", model.getId()));
                    return false;
                }
            }).load(resourseUrl).preload();
        }
    }

    /**
     * The caller implements this to handle the comment action; it runs after the popup has been
     * dismissed.
     */
    public interface OnClickListener {
        void commentClick();
    }

    /**
     * Optional; while it is null, the comment action only closes the popup.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Optional; while it is null, the delete action only closes the popup.
     */
    public void setOnClickDelectListener(OnClickDelectListener onClickListener) {
        this.onClickDelectListener = onClickListener;
    }

    public interface OnClickDelectListener {
        void delectClick();
    }

}
