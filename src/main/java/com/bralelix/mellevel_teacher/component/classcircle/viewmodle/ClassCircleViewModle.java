/*
 * Provides the click and binding handlers for class-circle entries: going back, deleting a post
 * after confirmation, following or unfollowing its author, liking it, and opening a video. Each
 * network action builds a RequestParam, hands its parameter map to encodeBase64, and calls an
 * endpoint from BabyApplication.service(). A ret of "0" counts as success. Only then is the bean
 * changed or an EventClassMsg posted on EventBus so other screens can refresh, and errors are only
 * logged. The constructor reads the current activity to build its GoodView, so an instance must be
 * created while its host activity is current.
 */
package com.bralelix.mellevel_teacher.component.classcircle.viewmodle;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.entries.BaseModle;
import com.garrolia.library.entries.classcircle.ClassCircleModle;
import com.garrolia.library.entries.wonderful.WonderfulEntry;
import com.garrolia.library.receiver.EventClassMsg;
import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.view.GoodView;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.test.PLVideoTextureActivity;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.converter.TextUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.Observable;

public class ClassCircleViewModle {

    /**
     * 返回
     */
    public static void backClick() {
        // Finishes whichever activity AppHook reports as current.
        AppHook.get().finishActivity();
    }

    public static void publishCircle() {
    }

    /**
     * The delete request is sent only from the positive button. The negative button has no
     * listener and just closes the dialog.
     */
    public void onitemClick(final View v, final WonderfulEntry.SquareInfoListBean infoListBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(AppHook.get().currentActivity());
        //     设置按钮
        builder.setMessage("确定删除么？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //request  interface
                RequestParam requestParam = new RequestParam();
                requestParam.setParameter("square_id", infoListBean.getSquare_id());
                requestParam.setParameter("school_id", SharedPreferencesUtil.getSchoolId(AppHook.getApp()));
                // Parameters are set before encodeBase64 is given the map, the same order used in
                // follow and thumb.
                requestParam.encodeBase64(requestParam.getParameter());
                Observable<ApiResponseNoDataWraper<BaseModle>> service = BabyApplication.service().DeleteSquareInfo(requestParam);
                service.compose(RxFactory.callerSchedulers())
                        .subscribe(new HttpAction<ApiResponseNoDataWraper<BaseModle>>(AppHook.get().currentActivity()) {
                            @Override
                            public void onHttpError(Response response) {
                                if (response != null) {
                                    Log.e("response", response.toString() + "/");
                                }
                            }

                            @Override
                            public void onHttpSuccess(ApiResponseNoDataWraper<BaseModle> schoolModle) {
                                // On success a REFRESH_SQUARE event carrying the square id is
                                // posted. Any other ret only shows the failure toast.
                                if (schoolModle.getRet().equals("0")) {
                                    ShowUtil.showToast("删除成功");
                                    EventBus.getDefault().post(new EventClassMsg("REFRESH_SQUARE", infoListBean.getSquare_id()));
                                } else {
                                    ShowUtil.showToast("删除失败");
                                }
                            }
                        });
            }
        });
        builder.create();
        builder.show();


    }


    //关注
    public void follow(View v, final WonderfulEntry.SquareInfoListBean infoListBean) {
        // Following one's own post is ignored when the creator id equals the stored user id.
        if (infoListBean.getCreate_id().equals(SharedPreferencesUtil.getId(AppHook.getApp()))) {
            return;
        }
        final TextView textView = (TextView) v;

        //request  interface
        RequestParam requestParam = new RequestParam();
        requestParam.setParameter("attention_id", infoListBean.getCreate_id());
        requestParam.encodeBase64(requestParam.getParameter());

        Observable<ApiResponseNoDataWraper<BaseModle>> service = null;
        // isBind chooses the endpoint: a bound author is unfollowed and an unbound one is
        // followed.
        if (infoListBean.isBind()) {
            service = BabyApplication.service().DeleteFollowInfo(requestParam);
        } else {
            service = BabyApplication.service().AddFollowInfo(requestParam);
        }
        service.compose(RxFactory.callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<BaseModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        if (response != null) {
                            Log.e("response", response.toString() + "/");
                        }
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<BaseModle> schoolModle) {
                        if (schoolModle.getRet().equals("0")) {
                            // The bean's bind flag is flipped only after the server reports
                            // success, so a failed request leaves it unchanged. The event name
                            // posted tells listeners which way the follow state changed.
                            if (infoListBean.isBind()) {
                                infoListBean.setBind(false);
                                EventBus.getDefault().post(new EventClassMsg("DIS_REFRESH_FOLLOW", infoListBean.getCreate_id()));
                            } else {
                                infoListBean.setBind(true);
                                EventBus.getDefault().post(new EventClassMsg("REFRESH_FOLLOW", infoListBean.getCreate_id()));
                            }
                        }
                    }
                });
    }


    public void play(WonderfulEntry.SquareInfoListBean.ImageListBean model) {
        Intent intent = new Intent(AppHook.get().currentActivity(), PLVideoTextureActivity.class);
        // putExtra needs the model to be Parcelable or Serializable. PLVideoTextureActivity reads
        // it back under the key "imageListBean".
        intent.putExtra("imageListBean", model);

        AppHook.get().currentActivity().startActivity(intent);
    }


    public static void video() {
    }

    /**
     * Floating "+1" view shown by thumb, built in the constructor from the current activity.
     */
    private GoodView goodView;
    private ImageView ivGood;

    public ClassCircleViewModle() {
        // Both the GoodView and the won_good lookup use the activity current at construction.
        // findViewById returns null if that activity's layout has no such view.
        goodView = new GoodView(AppHook.get().currentActivity());
        ivGood = (ImageView) AppHook.get().currentActivity().findViewById(R.id.won_good);
    }

    public void thumb(View view, final WonderfulEntry.SquareInfoListBean infoListBean) {
        //未点赞时请求点赞接口
        if (infoListBean.isLike() || TextUtils.isEmpty(infoListBean.getSquare_id())) {
            return;
        }
        goodView.setText("+1");
        // The "+1" animation plays before the request, so it is shown even if the like then fails.
        goodView.show(view);

        RequestParam requestParam = new RequestParam();
        requestParam.setParameter("square_id", infoListBean.getSquare_id());
        requestParam.encodeBase64(requestParam.getParameter());
        Observable<ApiResponseNoDataWraper<BaseModle>> service = BabyApplication.service().AddLikeInfo(requestParam);
        service.compose(RxFactory.callerSchedulers())
                .subscribe(new HttpAction<ApiResponseNoDataWraper<BaseModle>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                        if (response != null) {
                            Log.e("response", response.toString() + "/");
                        }
                    }

                    @Override
                    public void onHttpSuccess(ApiResponseNoDataWraper<BaseModle> schoolModle) {
                        // On success the bean becomes liked and its count goes up by one, for
                        // example like_num 5 becomes 6.
                        if (schoolModle.getRet().equals("0")) {
                            infoListBean.setLike(true);
                            infoListBean.setLike_num(infoListBean.getLike_num() + 1);
                        }
                    }
                });
    }

    /**
     * Layouts set image_like to a boolean. true shows the pressed like icon and false the plain
     * one, so the icon follows isLike whenever the binding updates.
     */
    @BindingAdapter("image_like")
    public static void setLike(ImageView imageView, boolean isLike) {
        if (isLike) {
            imageView.setImageResource(R.mipmap.lift_good_press);
        } else {
            imageView.setImageResource(R.mipmap.lift_good);
        }
    }

    public void lifeCircleJump(View view, ClassCircleModle infoListBean) {

    }

}
