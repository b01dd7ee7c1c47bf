/*
 * Shows one video template's detail screen: a looping preview video, the counts of text, image and
 * video slots, and the template's buy and use counts, price and purchase state. onCreate takes the
 * template from the intent, and if its zip is already on disk it swaps in the parsed copy. The
 * main button either opens the pay dialog or runs onSelectedImp. onSelectedImp downloads and
 * parses the zip when needed, then routes to media selection or straight to preview, and the
 * preview result is passed back to the caller. Payment posts an order on a pool thread, hands the
 * response to the main-thread handler, and continues when a PAY_OK event arrives.
 */
package com.rd.veuisdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.ShowUtil;
import com.rd.downfile.utils.DownLoadUtils;
import com.rd.downfile.utils.IDownListener;
import com.rd.http.MD5;
import com.rd.http.NameValuePair;
import com.rd.lib.ui.PreviewFrameLayout;
import com.rd.lib.utils.CoreUtils;
import com.rd.lib.utils.ThreadPoolUtils;
import com.rd.vecore.models.MediaObject;
import com.rd.veuisdk.ae.AETemplateUtils;
import com.rd.veuisdk.ae.model.AETemplateInfo;
import com.rd.veuisdk.databinding.DialogPayBinding;
import com.rd.veuisdk.ui.ExtProgressDialog;
import com.rd.veuisdk.ui.exoplayer.RdExoPlayerView;
import com.rd.veuisdk.utils.AlipayTools;
import com.rd.veuisdk.utils.FileUtils;
import com.rd.veuisdk.utils.ModeDataUtils;
import com.rd.veuisdk.utils.PathUtils;
import com.rd.veuisdk.utils.SysAlertDialog;
import com.rd.veuisdk.utils.WeChatPayTools;
import com.bralelix.commonlibrary.api.HttpCommonConst;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class NewAEDetailActivity extends BaseActivity {

    /**
     * Intent extra key under which gotoAEDetail stores the template and onCreate reads it back.
     */
    private static final String PARAM_AE = "param_ae_info";
    private AETemplateInfo mAETemplateInfo;
    private ExtProgressDialog mProgressDialog;
    private DownLoadUtils downLoadUtils;
    private RdExoPlayerView mExoPlayerView;
    private PreviewFrameLayout mPreviewFrame;
    private TextView tvAETitle;
    private TextView tvAEMedia;
    private TextView ziyuan1, ziyuan2, ziyuan3, purchase_num, price, shiyongcishu_num,state;
    private DialogPayBinding dialogPayBinding;
    private TextView btnPreview;

    private ImageView mBtnLeft, mBtnNext;
    private TextView mTvTitle;
    /**
     * Order-creation endpoint, posted with the template id and the pay type by
     * CreateVideoTmplteOrder.
     */
    private String mMvUrl = HttpCommonConst.HOST_URL_NEW_INTERFACE + "uapi/videoTmplteOrders";
    private boolean bInterceptRepeat = false;
    /**
     * The handler reads this field, not the value sent with the order, to choose which payment
     * tool receives payParams.
     */
    private String type = "2";//1支付宝，2微信
    private AlertDialog.Builder builder;
    private Dialog dialog;

    /**
     * The context is cast to Activity, so it must be one; the caller later receives edit_result
     * and edit_id in its own onActivityResult.
     */
    public static void gotoAEDetail(Context context, AETemplateInfo info, int requestCode) {
        Intent intent = new Intent(context, NewAEDetailActivity.class);
        intent.putExtra(PARAM_AE, info);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    private void initExoPlayer(String url) {
        mExoPlayerView.setUrl(url);
        mExoPlayerView.startPlayer();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_sellmeng);
        mAETemplateInfo = getIntent().getParcelableExtra(PARAM_AE);
        if (mAETemplateInfo == null) {
            finish();
        } else {
            EventBus.getDefault().register(this);
            // If a zip for this url and update time was already downloaded, the parsed copy
            // replaces the intent's one, so its data path is set and onSelectedImp skips the
            // download.
            String path = getAEFilePath(mAETemplateInfo);
            if (FileUtils.isExist(path)) {
                AETemplateInfo parsed = initNextAETemp(path);
                if (parsed != null) {
                    mAETemplateInfo = parsed;
                }
            }
            // initView must run before initInfo, because initInfo reads and sets the ziyuan views
            // that initView looks up.
            initView();
            initInfo();

            // mPreviewFrame is only assigned inside initView, so this line depends on the order
            // above.
            mPreviewFrame.setAspectRatio(1.0);
            mExoPlayerView = (RdExoPlayerView) findViewById(R.id.exoPlayer);
            initExoPlayer(mAETemplateInfo.getVideoUrl());
        }
    }

    /**
     * Parses the zip at path, then copies the listing fields (name, icon, counts, price, id, urls,
     * update time) from the current mAETemplateInfo onto the parsed object and records the zip
     * path. It returns null if parsing yields nothing or throws a JSON or IO error, and callers
     * keep the old info in that case.
     */
    private AETemplateInfo initNextAETemp(String path) {
        AETemplateInfo newTmp = null;
        try {
            AETemplateInfo tmp = AETemplateUtils.parseAE(path);
            if (tmp != null) {
                tmp.setName(mAETemplateInfo.getName());
                tmp.setIconPath(mAETemplateInfo.getIconPath());
                tmp.setBuyCount(mAETemplateInfo.getBuyCount());
                tmp.setUseCount(mAETemplateInfo.getUseCount());
                tmp.setBuyTime(mAETemplateInfo.getBuyTime());
                tmp.setPrice(mAETemplateInfo.getPrice());
                tmp.setId(mAETemplateInfo.getNId());
                tmp.setBuyCount(mAETemplateInfo.getBuyCount());
                tmp.setZipFile(path);
                tmp.setCoverAsp(mAETemplateInfo.getCoverAsp());
                tmp.setMediaNum(mAETemplateInfo.getPicNum(), mAETemplateInfo.getTextNum(), mAETemplateInfo.getVideoNum());
                tmp.setVideoUrl(mAETemplateInfo.getVideoUrl());
                tmp.setUrl(mAETemplateInfo.getUrl());
                tmp.setUpdatetime(mAETemplateInfo.getUpdatetime());
                newTmp = tmp;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return newTmp;
    }

    /**
     * Fills up to three label slots in the order text, image, video, each going into the first
     * slot not yet visible. Example: text 0, images 3, videos 1 puts the image count in ziyuan1
     * and the video count in ziyuan2, and ziyuan3 is left untouched.
     */
    private void initInfo() {
        if (mAETemplateInfo.getTextNum() > 0) {
            ziyuan1.setVisibility(View.VISIBLE);
            ziyuan1.setText(getString(R.string.ae_media_word, mAETemplateInfo.getTextNum()));
        }
        if (mAETemplateInfo.getPicNum() > 0) {
            if (ziyuan1.getVisibility() == View.VISIBLE) {
                ziyuan2.setVisibility(View.VISIBLE);
                ziyuan2.setText(getString(R.string.ae_media_image, mAETemplateInfo.getPicNum()));
            } else {
                ziyuan1.setVisibility(View.VISIBLE);
                ziyuan1.setText(getString(R.string.ae_media_image, mAETemplateInfo.getPicNum()));
            }
        }

        if (mAETemplateInfo.getVideoNum() > 0) {
            if (ziyuan1.getVisibility() == View.VISIBLE && ziyuan2.getVisibility() == View.VISIBLE) {
                ziyuan3.setVisibility(View.VISIBLE);
                ziyuan3.setText(getString(R.string.ae_mode_media, mAETemplateInfo.getVideoNum()));
            } else if (ziyuan1.getVisibility() == View.VISIBLE) {
                ziyuan2.setVisibility(View.VISIBLE);
                ziyuan2.setText(getString(R.string.ae_mode_media, mAETemplateInfo.getVideoNum()));
            } else {
                ziyuan1.setVisibility(View.VISIBLE);
                ziyuan1.setText(getString(R.string.ae_mode_media, mAETemplateInfo.getVideoNum()));
            }
        }

    }

    /**
     * The file name is the MD5 of the url followed by the update time, so a changed update time
     * gives a new path and forces a fresh download. Example: update time 5 gives "<md5>5.zip"
     * under the AE directory.
     */
    static String getAEFilePath(AETemplateInfo tmp) {
        return PathUtils.getRdAEPath() + "/" + MD5.getMD5(tmp.getUrl()) + tmp.getUpdatetime() + ".zip";
    }

    /**
     * An empty data path means the template has not been parsed yet: it is downloaded to
     * getAEFilePath, parsed, and this method is then called again with the parsed info. Once a
     * data path exists, the media counts decide the next screen, and the chosen screen's result
     * returns through onActivityResult.
     */
    private void onSelectedImp(final AETemplateInfo info) {
        if (TextUtils.isEmpty(info.getDataPath())) {
            if (CoreUtils.checkNetworkInfo(this) == 0) {
                onToast(getString(R.string.please_check_network));
            } else {
                final String localPath = getAEFilePath(info);
                // The screen is kept on while downloading; the failed, canceled and finished
                // callbacks each clear the flag again.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                // The url's hashCode serves as the download task id.
                downLoadUtils = new DownLoadUtils(this, info.getUrl().hashCode(), info.getUrl(), localPath);

                // Canceling the dialog cancels the download and drops both references, which is
                // why every callback checks mProgressDialog for null.
                mProgressDialog = SysAlertDialog.showProgressDialog(this, R.string.dialog_download_ing,
                        false, false, new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                if (downLoadUtils != null) {
                                    downLoadUtils.setCancel();
                                    downLoadUtils = null;
                                }
                                mProgressDialog = null;
                            }
                        });
                mProgressDialog.setMax(100);
                mProgressDialog.setProgress(1);

                downLoadUtils.DownFile(new IDownListener() {
                    public void onFailed(long taskID, int errocode) {
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                            mProgressDialog = null;
                        }
                        downLoadUtils = null;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        // An error code of -1 is reported as a network problem, and any other code
                        // as a plain download failure.
                        if (errocode == -1)
                            onToast(getString(R.string.please_check_network));
                        else
                            onToast(getString(R.string.download_failed));
                    }

                    public void Canceled(long taskID) {
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                            mProgressDialog = null;
                        }
                        downLoadUtils = null;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        // Canceled also fires after onPause cancels the task, so the toast is
                        // shown only while the activity is running.
                        if (isRunning)
                            onToast(getString(R.string.download_failed));
                    }

                    public void onProgress(long taskId, int rate) {
                        if (mProgressDialog != null)
                            mProgressDialog.setProgress(rate);
                    }

                    public void Finished(long taskId, String result) {
                        if (mProgressDialog != null) {
                            mProgressDialog.setProgress(100);
                            mProgressDialog.dismiss();
                            mProgressDialog = null;
                        }
                        downLoadUtils = null;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        // The file is checked at the computed path rather than through the result
                        // string.
                        File file = new File(getAEFilePath(info));
                        if (file.exists()) {
                            AETemplateInfo parsed = initNextAETemp(file.getAbsolutePath());
                            if (parsed == null) {
                                onToast(getString(R.string.download_failed));
                            } else {
                                mAETemplateInfo = parsed;
                                // While in the background, only mAETemplateInfo is updated, so the
                                // next button press goes straight to routing without downloading.
                                if (isRunning)
                                    onSelectedImp(mAETemplateInfo);
                            }
                        }

                    }
                });
            }
        } else if (info.getPicNum() == 0 && info.getVideoNum() == 0) {
            // No image or video slots, so there is nothing to pick and the preview opens at once
            // with a null media list.
            AEPreviewActivity.gotoAEPreview(this, info, null, REQUEST_FOR_PREVIEW_CODE);
        } else if (info.getVideoNum() != 0 && info.getPicNum() == 0) {
            // Video-only templates pass the video count both as the first count argument and as
            // the last one.
            SelectMediaActivity.onAEMedia(NewAEDetailActivity.this, info.getVideoNum(), info.getTextNum(), info.getVideoNum(), REQUEST_FOR_SELECT_MEDIA);
        } else {
            SelectMediaActivity.onAEMedia(NewAEDetailActivity.this, info.getPicNum(), info.getTextNum(), info.getVideoNum(), REQUEST_FOR_SELECT_MEDIA);
        }

    }

    /**
     * Looks up the views, builds the pay dialog, and sets the state text, price and button label
     * from price and buy time. It runs again after PAY_OK, which rebuilds the dialog and
     * listeners.
     */
    private void initView() {
        tvAETitle = (TextView) findViewById(R.id.aeTvTitle);
        tvAETitle.setText(mAETemplateInfo.getName());
        tvAEMedia = (TextView) findViewById(R.id.aeMedia);
        PreviewFrameLayout mContentFrame = (PreviewFrameLayout) findViewById(R.id.contentFrame);
        mContentFrame.setAspectRatio(1);
        mPreviewFrame = (PreviewFrameLayout) findViewById(R.id.previewFrame);
        state = (TextView) findViewById(R.id.tv_state);

        mBtnLeft = (ImageView) findViewById(R.id.btnLeft);
        mBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTvTitle = (TextView) findViewById(R.id.tvTitle);
        mTvTitle.setText(R.string.mode_detail);
        dialogPayBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_pay, null, false);
        builder = new AlertDialog.Builder(this);
        builder.setView(dialogPayBinding.getRoot());
        dialog = builder.create();
        //快捷编辑按钮
        btnPreview = findViewById(R.id.btnPreview);
        ziyuan1 = (TextView) findViewById(R.id.ziyuan1);
        ziyuan2 = (TextView) findViewById(R.id.ziyuan2);
        ziyuan3 = (TextView) findViewById(R.id.ziyuan3);
        purchase_num = (TextView) findViewById(R.id.purchase_num);
        price = (TextView) findViewById(R.id.price);
        shiyongcishu_num = (TextView) findViewById(R.id.shiyongcishu_num);
        purchase_num.setText("购买次数  " + mAETemplateInfo.getBuyCount());
        shiyongcishu_num.setText("使用次数  " + mAETemplateInfo.getUseCount());
        dialogPayBinding.price.setText("￥" + mAETemplateInfo.getPrice());
        // Tapping either pay row sets type and checks its radio button, and the radio group
        // listener below sets type as well, so both paths keep type in sync with the checked
        // button.
        dialogPayBinding.alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "1";
                dialogPayBinding.radioZfb.setChecked(true);
            }
        });
        dialogPayBinding.wxpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "2";
                dialogPayBinding.radioWeixin.setChecked(true);
            }
        });
        btnPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch is chosen by the button's current label, which is set at the end of
                // this method, so those label strings must match.
                if(btnPreview.getText().toString().equals("购买")) {
                    if (dialog != null && !dialog.isShowing()) {
                        dialog.show();
                    }
                }else {
                    onSelectedImp(mAETemplateInfo);
                }
            }
        });

        dialogPayBinding.bac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialogPayBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_weixin) {
                    type = "2";
                } else {
                    type = "1";
                }
            }
        });
        dialogPayBinding.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the template's nId and whatever type is selected at the moment of the tap.
                CreateVideoTmplteOrder(mAETemplateInfo.getNId(), type);
            }
        });
        // Three states. An empty price or exactly "0.0" means free. A missing buy time, or the
        // literal "null", means not bought and shows the purchase button. Anything else counts as
        // bought. Example: price "9.9" with buy time "null" gives the not-bought state with price
        // "￥9.9".
        if (TextUtils.isEmpty(mAETemplateInfo.getPrice()) || mAETemplateInfo.getPrice().equals("0.0")) {
            state.setText("免费");
            btnPreview.setText("一键制作");
            price.setText("");
        } else if (TextUtils.isEmpty(mAETemplateInfo.getBuyTime()) || "null".equals(mAETemplateInfo.getBuyTime())) {
            state.setText("未购买");
            btnPreview.setText("购买");
            price.setText("￥" + mAETemplateInfo.getPrice());
        } else {
            state.setText("已购买");
            btnPreview.setText("一键制作");
            price.setText("￥" + mAETemplateInfo.getPrice());
        }
    }

    /**
     * The two request codes tell a finished preview apart from a completed media selection.
     */
    private final int REQUEST_FOR_PREVIEW_CODE = 600;
    private final int REQUEST_FOR_SELECT_MEDIA = 601;

    /**
     * A preview result with RESULT_OK is forwarded to this screen's caller, and this screen then
     * finishes. A media result opens the preview with the chosen media, and its result arrives
     * back here under REQUEST_FOR_PREVIEW_CODE. Results other than RESULT_OK are ignored.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int id;
        String path;
        switch (requestCode) {
            case REQUEST_FOR_PREVIEW_CODE:
                if (resultCode == RESULT_OK) {
                    id = data.getIntExtra("edit_id", 0);
                    path = data.getStringExtra("edit_result");
                    Intent intent = new Intent();
                    intent.putExtra("edit_result", path);
                    intent.putExtra("edit_id", id);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case REQUEST_FOR_SELECT_MEDIA:
                if (resultCode == RESULT_OK) {
                    ArrayList<MediaObject> mediaObjects = data.getParcelableArrayListExtra("extra_media_list");
                    AEPreviewActivity.gotoAEPreview(this, mAETemplateInfo, mediaObjects, REQUEST_FOR_PREVIEW_CODE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mExoPlayerView.onResume();
    }

    /**
     * Leaving the screen cancels any running download, and the Canceled callback then clears the
     * dialog and the screen-on flag.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mExoPlayerView.onPause();
        if (downLoadUtils != null)
            downLoadUtils.setCancel();
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The player is released after super.onDestroy and the field is nulled.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (mExoPlayerView != null) {
            mExoPlayerView.releasePlayers();
            mExoPlayerView = null;
        }
    }

    /**
     * The POST runs on a pool thread, and its response string is sent as message 1, so JSON
     * parsing and dialog changes happen in handleMessage.
     */
    public void CreateVideoTmplteOrder(String id, String type) {
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {

                String str = ModeDataUtils.postModeData(mMvUrl, new NameValuePair("videoTmplteId", id), new NameValuePair("payType", type));
                Log.e("str", str);
                handler.obtainMessage(1, str).sendToTarget();
            }
        });
    }

    /**
     * An errCode of "0" sends payParams to the payment tool chosen by type and closes the pay
     * dialog. Any other errCode, or a JSON error, shows a failure toast and leaves the dialog
     * open.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String data = (String) msg.obj;
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        if (jsonObject.getString("errCode").equals("0")) {
                            JSONObject data1 = jsonObject.getJSONObject("data");
                            if (type.equals("2")) {
                                WeChatPayTools.getInstence().pay((String) data1.get("payParams"));
                            } else {
                                AlipayTools.getInstence().clickAlipay((String) data1.get("payParams"));
                            }
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        } else {
                            ShowUtil.showToast("支付失败！");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ShowUtil.showToast("支付失败！");
                    }
                    break;

            }

        }
    };

    /**
     * On PAY_OK the buy time is set to now, so the initView call that follows shows the bought
     * state, and onSelectedImp starts the making flow right away.
     */
    @Subscribe
    public void onMainEvent(EventMsg eventMsg) {
        if (eventMsg.getMsg().equals("PAY_OK")) {
            mAETemplateInfo.setBuyTime(System.currentTimeMillis() + "");
            onSelectedImp(mAETemplateInfo);
            initView();
        }

    }
}
