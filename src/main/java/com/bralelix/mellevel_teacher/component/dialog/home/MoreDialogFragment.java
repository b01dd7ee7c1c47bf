/*
 * Bottom-anchored, screen-sized menu of actions on one published work: download, save for the
 * user, delete, report, share to WeChat, pin or unpin, and edit. onCreate copies the work from the
 * arguments into userID, contentId, summary and flag. It reads a ChildContentByDay when deleteType
 * is 2 and a SectionContent when deleteType is 0 or 1. initView runs from onCreateView and picks
 * which buttons show. It bases this on fromType, the sectionId of a current
 * ShortVideoSnapActivity, the stored school permission and whether the user posted the work, then
 * binds each button. Deleting runs operatorDelete, then a confirmation, then deleteWorks; a
 * successful pin or delete posts an EventBus message and finishes the current activity.
 */
package com.bralelix.mellevel_teacher.component.dialog.home;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.rx.RxViewEvent;
import com.garrolia.library.utils.GlideUtils;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.yby.util.network.module.ChildContentByDay;
import com.garrolia.library.yby.util.network.module.SectionContent;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.rd.lib.utils.CoreUtils;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.commonlibrary.api.HttpCodeAction;
import com.bralelix.commonlibrary.api.HttpCommonConst;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.behave_report.BehaveRepostUtilsKt;
import com.bralelix.mellevel_teacher.behave_report.ExtraBean;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.DiaLogViewmodle;
import com.bralelix.mellevel_teacher.component.shortvideo.ShortVideoSnapActivity;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogMoreBinding;
import com.bralelix.mellevel_teacher.educationplan.activity.UpdateVideoPublishActivity;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.bralelix.mellevel_teacher.wxapi.WXShareHelper;
import com.bralelix.mellevel_teacher.yby.util.RDSkipUtil;
import com.bralelix.mellevel_teacher.yby.util.network.BaseObserver;
import com.quanevik.appshelf.components.AppHook;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Values passed to the setters before onCreate are replaced by the arguments there; the click
 * handlers read the fields when tapped, so a later setter call changes what the next click sends
 * but not which buttons initView already showed.
 */
public class MoreDialogFragment extends DialogFragment {


    /**
     * Inflated in onCreateView; initView reads every button from it, so initView must not run
     * before the view is created.
     */
    private FragmentDialogMoreBinding binding;
    private DiaLogViewmodle diaLogViewmodle;
    private Dialog dialog;
    private Window window;

    private String summary;  //作品简介
    private int userID = -1;   //userId为个人的userId
    private int contentId = -1;
    /**
     * Section flags of the work, where bit value 2 means pinned; this decides both the pin button
     * label and the direction of the pin request. It stays null for personal works, which hides
     * the pin button.
     */
    private Integer flag;
    private String videoUrl;
    /**
     * Direction of the pin request sent by the iv6 handler: true pins, false unpins; it is
     * recomputed from flag on each click.
     */
    private boolean isTrue = true;
    private int deleteType = 0;//0代表学校作品  1代表班级作品 2代表个人作品
    /**
     * 0 lets initView show delete, pin and edit according to permission and ownership; 1 hides all
     * three.
     */
    private int fromType = 0;
    /**
     * Behaviour code reported after a share; the value 100400 also reports the child id from
     * preferences.
     */
    private int shareBehaveAction = 0 ;  // 点击分享的行为分析

    private SectionContent currentSection;//班级作品
    private ChildContentByDay childContentByDay; //个人作品
    /**
     * Copied from ShortVideoSnapActivity in initView when that is the current activity, otherwise
     * it stays -1; 1 enables the permission-based buttons and 3 selects class scope in
     * operatorDelete.
     */
    private Integer sectionId = -1; //作品类型  1班级   2个人 3 学校
    /**
     * refType and refld are written by operatorDelete and sent by deleteWorks, so they only hold a
     * delete scope once a confirmation dialog has been built.
     */
    Integer refType = -1; //0代表学校  1代表班级  2代表年级
    Integer refld = -1; //refld 0为全校  id为班级id或年级id

    /**
     * Runs after onCreateView, so this layout replaces the one set there. The window fills the
     * display width and sits at the bottom. Its height is MATCH_PARENT unless the window flags
     * equal one exact value, in which case it uses the display height in pixels. The transparent
     * background lets the layout's own backdrop show.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window win = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        win.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        win.setLayout(dm.widthPixels, dm.heightPixels);
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ActionBar.LayoutParams.MATCH_PARENT;
        if (win.getAttributes().flags != 66816) {
            params.height = ActionBar.LayoutParams.MATCH_PARENT;
        } else {
            params.height = dm.heightPixels;
        }
        win.setAttributes(params);

    }

    /**
     * Needs arguments holding a non-null "SectionContent" parcel with a user. A deleteType outside
     * 0 to 2 leaves userID and contentId at -1 and flag null. Example: deleteType 2 reads a
     * ChildContentByDay, uses its body as summary and leaves flag null, so no pin button appears;
     * behaveAction defaults to 0.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        videoUrl = bundle.getString("mediaUrl");
        deleteType = bundle.getInt("deleteType");
        fromType = bundle.getInt("fromType");
        if (2 == deleteType) {
            childContentByDay = bundle.getParcelable("SectionContent");
            userID = childContentByDay.user.id;
            contentId = childContentByDay.id;
            summary = childContentByDay.body;
            flag = null;
        } else if (1 == deleteType || deleteType == 0) {
            currentSection = bundle.getParcelable("SectionContent");
            userID = currentSection.user.id;
            contentId = currentSection.id;
            summary = currentSection.summary;
            flag = currentSection.sectionFlags;
        }
        shareBehaveAction = bundle.getInt("behaveAction", 0) ;

    }

    public void setVideoUrl(String url) {
        videoUrl = url;
    }

    public void setUserID(int id) {
        userID = id;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    /**
     * Returns null, so nothing is shown, when the dialog has no window. The size set here is
     * replaced in onStart. The dialog closes with back but not by touching outside it.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_more, container, false);
        dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        window = getDialog().getWindow();  //直接获取dialog的window对象
        if (window == null) {
            return null;
        }
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            int width = wm.getDefaultDisplay().getWidth(); //得到窗口的宽度
            int height = wm.getDefaultDisplay().getHeight();
            window.setLayout(width, height); //将控制显示的dialog设置成跟屏幕一样大小
        }
        dialog.setCanceledOnTouchOutside(false);// 除了点击dialog 之外的区域是否可以消失
        dialog.setCancelable(true);// 整个dialog是否可以按返回键

        diaLogViewmodle = new DiaLogViewmodle(dialog);
        binding.setDiaLogViewmodle(diaLogViewmodle);
        initView();
        return binding.getRoot();
    }

    /**
     * Must run after binding is inflated. Example: fromType 0, sectionId 1, permission "2" and a
     * userID equal to the stored id gives edit and delete but no pin. Another user's work hides
     * edit and leaves delete at its layout visibility. The flag check further down can still hide
     * the pin button after these rules.
     */
    public void initView() {
        // sectionId is only updated when the foreground activity is a ShortVideoSnapActivity;
        // otherwise it keeps its current value.
        Activity activity = AppHook.get().currentActivity();
        if (activity instanceof ShortVideoSnapActivity) {
            ShortVideoSnapActivity shortVideoSnapActivity = (ShortVideoSnapActivity) activity;
            sectionId = shortVideoSnapActivity.getSectionId();
        }

        if (fromType == 0) {
            if (1 == sectionId) {
                String schoolPermission = SharedPreferencesUtil.getSchoolPermission(AppHook.getApp());
                if ("0".equals(schoolPermission) || "1".equals(schoolPermission)) {
                    binding.iv6.setVisibility(View.VISIBLE); //班级的置顶
                    binding.iv3.setVisibility(View.VISIBLE); //班级删除
                    binding.iv7.setVisibility(View.VISIBLE); //班级修改
                } else {
                    binding.iv6.setVisibility(View.GONE);  //班级未置顶  没有权限
                    // The stored id is text, so userID is turned into its decimal string before
                    // comparing, e.g. 57 becomes "57".
                    if (SharedPreferencesUtil.getNId().equals(String.valueOf(userID))) { //  如果为自己发布的班级作品则可以修改删除
                        binding.iv7.setVisibility(View.VISIBLE);
                        binding.iv3.setVisibility(View.VISIBLE);
                    } else {  // 如果是别人的班级作品则不能修改删除
                        binding.iv7.setVisibility(View.GONE);
                    }
                }
            } else {
                binding.iv6.setVisibility(View.GONE);  //学校没有置顶
                binding.iv3.setVisibility(View.VISIBLE);
            }
        } else if (fromType == 1) {
            binding.iv3.setVisibility(View.GONE); //不能删除、置顶和修改
            binding.iv6.setVisibility(View.GONE);
            binding.iv7.setVisibility(View.GONE);
        }
        RxViewEvent.rxEvent(binding.iv1, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //下载本地
                if (!TextUtils.isEmpty(videoUrl)) {
                    // checkNetworkInfo returning 0 is treated as no connection, so only a toast
                    // appears and nothing downloads.
                    int type = CoreUtils.checkNetworkInfo(binding.iv1.getContext());
                    if (type == 0) {
                        ToastUtil.shortToast(binding.iv1.getContext(), binding.iv1.getContext().getString(R.string.please_check_network));
                    } else {
                        RDSkipUtil.downLoadVideo(videoUrl);
                    }
                }
                // Dismissed whether or not a download started, including when the URL is empty.
                dismiss();
            }
        });
        // Same empty-URL and network checks as iv1, but saves through downLoadVideoForUser.
        RxViewEvent.rxEvent(binding.iv2, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!TextUtils.isEmpty(videoUrl)) {
                    int type = CoreUtils.checkNetworkInfo(binding.iv1.getContext());
                    if (type == 0) {
                        ToastUtil.shortToast(binding.iv1.getContext(), binding.iv1.getContext().getString(R.string.please_check_network));
                    } else {
                        RDSkipUtil.downLoadVideoForUser(videoUrl);
                    }
                }
                dismiss();
            }
        });
        RxViewEvent.rxEvent(binding.iv3, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                //删除
                if (contentId != -1) {
                    // contentId -1 means no work was loaded, so no confirmation appears.
                    // operatorDelete shows its AlertDialog on the activity, so that dialog stays
                    // up after this menu is dismissed.
                    operatorDelete();
                }
                dismiss();
            }
        });
        RxViewEvent.rxEvent(binding.iv4, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Reporting only shows a submitted toast; no request is made here.
                ToastUtil.shortToast("已提交");
                //举报
                dismiss();
            }
        });
        RxViewEvent.rxEvent(binding.iv5, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The popup opens on the current activity and calls back with the chosen target
                // after this menu has been dismissed, so the callback works from fields rather
                // than views.
                final WXShareHelper wxShareHelper = new WXShareHelper();
                wxShareHelper.sharePopupWindow(AppHook.get().currentActivity(), new WXShareHelper.ShareTypeInterface() {
                    @Override
                    public void shareType(final WXShareHelper.ShareType shareType) {

                        if (!TextUtils.isEmpty(videoUrl)) {
                            // Picks the thumbnail source. A files[0].Type of 0 is a picture and
                            // uses videoUrl itself; any other type asks GlideUtils for a 256
                            // rendition of the URL. At least one file is required, and mediaUrl
                            // stays null when deleteType is outside 0 to 2.
                            String mediaUrl = null;
                            if (2 == deleteType) {
                                if (childContentByDay.files.get(0).Type == 0) {
                                    //图片
                                    mediaUrl = videoUrl;
                                } else {
                                    //视频
                                    mediaUrl = GlideUtils.getDimensionUrl(videoUrl, childContentByDay.files.get(0).Type, GlideUtils.Dimension.D256x);
                                }
                            } else if (1 == deleteType || deleteType == 0) {
                                if (currentSection.files.get(0).Type == 0) {
                                    //图片
                                    mediaUrl = videoUrl;
                                } else {
                                    //视频
                                    mediaUrl = GlideUtils.getDimensionUrl(videoUrl, currentSection.files.get(0).Type, GlideUtils.Dimension.D256x);
                                }
                            }
                            // preload fetches the bitmap without a target view. The share is sent
                            // only from onResourceReady, so a failed load shares nothing. Both
                            // callbacks return false, leaving Glide's normal handling in place.
                            Glide.with(AppHook.get().currentActivity()).asBitmap().listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    WXShareHelper wxShareHelper = new WXShareHelper();
                                    byte[] bitmap = wxShareHelper.bitmapToByteArray(resource);
                                    // The link is the host plus the share page with contentId as
                                    // its id, e.g. contentId 42 gives share.html?id=42. The title
                                    // is summary, a hyphen and the school name.
                                    wxShareHelper.webPageShareToWx(shareType, HttpCommonConst.HOST_URL_NEW_INTERFACE + "/inwechat/share.html?id=" + contentId, summary + "-" + SharedPreferencesUtil.getSchoolName(AppHook.get().currentActivity()), "【@你】 宝贝精彩在你身边", bitmap);
                                    // 点击分享  上报行为
                                    if(100400==shareBehaveAction){
                                        // For behaviour 100400 the child id stored in preferences
                                        // is reported as well; an empty stored value reports 0.
                                        int childIdn = 0 ;
                                        String childs = SharedPreferencesUtil.getChildIdn(AppHook.get().currentActivity());
                                        if(!TextUtils.isEmpty(childs)){
                                            childIdn = Integer.valueOf(childs);
                                        }
                                        BehaveRepostUtilsKt.reportBehaveAction(shareBehaveAction, new ExtraBean("contentId", contentId), new ExtraBean("childId",childIdn));
                                    }else{
                                        BehaveRepostUtilsKt.reportBehaveAction(shareBehaveAction, new ExtraBean("contentId", contentId));
                                    }
                                    return false;
                                }
                            }).load(mediaUrl).preload();

                        }
                    }
                });
                // Closes the menu at once; the share itself continues in the popup callback.
                dismiss();
            }
        });
        //因为作品类型不相同
        if (flag != null) {
            // Bit value 2 marks a pinned work. Flag 3 gives 3 & 2 = 2, which shows the unpin label
            // and icon; flag 4 gives 0, which shows pin. setBounds is needed because
            // setCompoundDrawables draws nothing without bounds.
            boolean isHave = (flag & 2) == 2;
            if (isHave) {
                binding.iv6.setText("取消置顶");
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_untopping);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.iv6.setCompoundDrawables(null, drawable, null, null);
            } else {
                binding.iv6.setText("置顶");
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_topping);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.iv6.setCompoundDrawables(null, drawable, null, null);
            }
        } else {
            // A null flag hides the pin button even if the permission rules above showed it.
            binding.iv6.setVisibility(View.GONE);
        }
        // Tapping the lin view closes the menu without any action.
        RxViewEvent.rxEvent(binding.lin, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
            }
        });


        //置顶接口
        RxViewEvent.rxEvent(binding.iv6, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!TextUtils.isEmpty(videoUrl)) {
                    int type = CoreUtils.checkNetworkInfo(binding.iv1.getContext());
                    if (type == 0) {
                        ToastUtil.shortToast(binding.iv1.getContext(), binding.iv1.getContext().getString(R.string.please_check_network));
                    } else {
                        //调置顶接口
                        if ((flag & 2) == 2) {
                            // A pinned work (bit 2 set) sends false to unpin; otherwise true pins
                            // it.
                            isTrue = false;
                        } else {
                            isTrue = true;
                        }
                        // The request runs on the io scheduler and reports on the main thread. The
                        // menu is dismissed right after subscribing, so these callbacks arrive
                        // after it is gone.
                        HttpRetrofitUtils.API().TopmostContent(isTrue, contentId).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<String>() {
                            @Override
                            protected void onSuccees(YResultMoudle<String> t) throws Exception {
                                ProgressDialogUtils.dismissDialog();
                                // The toast follows the label set when the menu was built, not the
                                // server reply; only an unexpected label shows errMsg. An errCode
                                // of 0 posts MediaTopEventMsg with contentId and finishes the
                                // current activity.
                                if ("取消置顶".equals(binding.iv6.getText())) {
                                    ToastUtil.shortToast("取消置顶成功");
                                } else if ("置顶".equals(binding.iv6.getText())) {
                                    ToastUtil.shortToast("置顶成功");
                                } else {
                                    ToastUtil.shortToast(t.errMsg);
                                }
                                if (t.errCode == 0) {
                                    EventBus.getDefault().post(new MediaTopEventMsg(contentId));
                                    AppHook.get().currentActivity().finish();
                                }

                            }

                            @Override
                            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                                ProgressDialogUtils.dismissDialog();
                                ToastUtil.shortToast("置顶失败，请稍后再试");
                            }

                            @Override
                            protected void onCodeError(YResultMoudle<String> t) throws Exception {
                                super.onCodeError(t);
                                ProgressDialogUtils.dismissDialog();
                                ToastUtil.shortToast(t.errMsg);
                            }
                        });
                        // Both this call and the later dismiss close the menu; the request keeps
                        // running either way.
                        dialog.dismiss();

                    }
                }
                dismiss();
            }
        });

        //修改接口
        RxViewEvent.rxEvent(binding.iv7, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                // Opens the edit screen with currentSection, which onCreate fills only for
                // deleteType 0 or 1, and passes deleteType as the fromType extra.
                Intent intent = new Intent(AppHook.get().currentActivity(), UpdateVideoPublishActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("SectionContent", currentSection);
                intent.putExtra("fromType", deleteType);
                intent.putExtras(bundle);
                startActivity(intent);
                dismiss();
            }
        });


    }

    @Subscribe
    public void onEventMainThread(EventMsg eventMsg) {
        // Only the "video_share" message shows the saved-to-device toast; other ids are ignored.
        if ("video_share".equals(eventMsg.getMsg_id())) {
            ToastUtil.shortToast("视频已经保存到本地，可以进行分享");
        }
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Chooses the delete scope from the stored school permission and asks for confirmation;
     * deleteWorks runs only from the positive button. Permission "0" or "1" deletes school-wide
     * with refType 0 and refld 0. Permission "3" or "4" uses class scope when sectionId is 3,
     * otherwise refType 3 with refld 0. Any other permission shows no dialog and deletes nothing.
     */
    public void operatorDelete() {
        //根据学校权限确定删除范围
        String permission = SharedPreferencesUtil.getSchoolPermission(AppHook.get().currentActivity());
        if ("0".equals(permission) || "1".equals(permission)) {
            //全校
            refType = 0;
            refld = 0;
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("确认删除么？");
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deleteWorks();
                    dialog.dismiss();
                }
            });
            builder.create().show();


        } else if (("3".equals(permission) || "4".equals(permission))) {
            if (3 == sectionId) {
                // Class scope: refld is the class id stored with the user's role.
                refType = 1;
                // The stored class id must be numeric text, e.g. "12" gives refld 12.
                refld = Integer.valueOf(SharedPreferencesUtil.getClassIdn(AppHook.get().currentActivity()));
            } else {
                refType = 3;
                refld = 0;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("确认删除吗？");
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deleteWorks();
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Shows a progress dialog, sends contentId with the scope from operatorDelete, and closes the
     * progress dialog on either outcome. Success posts MediaDeleteEventMsg with deleteType,
     * contentId and sectionId, then finishes the current activity; an error only shows its
     * message.
     */
    private void deleteWorks() {
        ProgressDialogUtils.showDialog(AppHook.get().currentActivity());
        HttpRetrofitUtils.API().DeleteContentV2(contentId, refType, refld)
                .compose(RxFactory.<Response<ResponseBody>>callerSchedulers())
                .subscribe(new HttpCodeAction<Response<ResponseBody>, ResponseBody>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(String errorMsg) {
                        ProgressDialogUtils.dismissDialog();
                        ShowUtil.showToast(errorMsg);
                    }

                    @Override
                    public void onHttpSuccess(ResponseBody baseEntity) {
                        ProgressDialogUtils.dismissDialog();
                        ShowUtil.showToast("删除成功");
                        EventBus.getDefault().post(new MediaDeleteEventMsg(deleteType, contentId, sectionId));
                        AppHook.get().currentActivity().finish();
                    }
                });
    }

}
