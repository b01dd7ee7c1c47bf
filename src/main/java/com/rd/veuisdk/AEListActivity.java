/*
 * Shows a two-column staggered grid of templates downloaded from a remote list endpoint, falling
 * back to a cached copy of the last response when there is no network or nothing is fetched.
 * onCreate builds the views, creates the main-thread handler and then calls getWebData, which runs
 * getMVImp on a pool thread to fill mList and posts MSG_WEB_PREPARED so the handler hands mList to
 * the adapter on the UI thread. Tapping an item opens the detail screen, and an OK result from it
 * is passed back to this screen's caller before this screen closes.
 */
package com.rd.veuisdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rd.http.MD5;
import com.rd.lib.ui.ExtButton;
import com.rd.lib.utils.CoreUtils;
import com.rd.lib.utils.ThreadPoolUtils;
import com.rd.veuisdk.adapter.AEModeAdapter;
import com.rd.veuisdk.ae.model.AETemplateInfo;
import com.rd.veuisdk.utils.FileUtils;
import com.rd.veuisdk.utils.ModeDataUtils;
import com.rd.veuisdk.utils.SysAlertDialog;
import com.bralelix.commonlibrary.api.HttpCommonConst;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AEListActivity extends BaseActivity {

    private AEModeAdapter mAdapter;
    private ExtButton mBtnLeft;
    private ExtButton mBtnNext;
    private File mCacheDir;
    private Context mContext;
    private List<AETemplateInfo> mList;
    private RecyclerView mRecyclerView;
    private TextView mTvTitle;
    private String TAG = "AEListActivity";
    /**
     * Both the network request and the cache file name are built from this URL, so changing it
     * also changes which cache file is read.
     */
    private String mMvUrl = HttpCommonConst.HOST_URL_NEW_INTERFACE + "uapi/rdedit/customResources?type=8";

    /**
     * Request code for the detail screen; onActivityResult does not compare against it, so any
     * RESULT_OK result is forwarded.
     */
    private final int REQUEST_FOR_DETAIL_CODE = 700;
    /**
     * Set once a non-empty response has been fetched; while it is true getMVImp skips both the
     * network request and the cache fallback.
     */
    private boolean mLoadWebDataSuccessed = false;
    private final int MSG_ASSET_EXPORT_START = 51;
    private final int MSG_WEB_PREPARED = 53;
    private final int MSG_NONE_PREPARED = 59;
    private Handler mHanlder = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mList = new ArrayList<>();
        setContentView(R.layout.activity_ae_list_layout);
        mContext = this;
        initView();
        // The handler must exist before getWebData runs, because the worker only posts
        // MSG_WEB_PREPARED when mHanlder is non-null and the grid would otherwise stay empty.
        initHandler();
        getWebData();
    }

    private void initView() {
        mBtnNext = (ExtButton) findViewById(R.id.btnRight);
        mBtnLeft = (ExtButton) findViewById(R.id.btnLeft);
        mBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTvTitle = (TextView) findViewById(R.id.tvTitle);
        mTvTitle.setText(R.string.ae_list);
        mBtnNext.setVisibility(View.GONE);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        mRecyclerView.setNestedScrollingEnabled(false);
        // Two vertical columns; items keep their own heights, which the adapter can take from each
        // template's cover aspect ratio.
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new AEModeAdapter(this);
        mAdapter.setOnItemClickListener(new AEModeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                onSelectedImp(mAdapter.getItem(position));
            }
        });
        mRecyclerView.setAdapter(mAdapter);


    }

    /**
     * Passes the edit result of the detail page back to the caller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the detail screen's "edit_result" path unchanged under the same key, then
        // finishes so the caller receives it directly.
        super.onActivityResult(requestCode, resultCode, data);
        {
            if (resultCode == RESULT_OK) {
                String path = data.getStringExtra("edit_result");
                Intent intent = new Intent();
                intent.putExtra("edit_result", path);
                setResult(RESULT_OK, intent);
                finish();
            }

        }

    }

    private void onSelectedImp(AETemplateInfo it) {
        AEDetailActivity.gotoAEDetail(this, it, REQUEST_FOR_DETAIL_CODE);

    }

    private void getWebData() {
        mCacheDir = mContext.getCacheDir();
        if (mHanlder != null)
            mHanlder.obtainMessage(MSG_NONE_PREPARED).sendToTarget();

        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                getMVImp();
                // Posting only while isRunning holds keeps the adapter from being updated after
                // the activity has stopped running.
                if (isRunning && mHanlder != null)
                    mHanlder.obtainMessage(MSG_WEB_PREPARED).sendToTarget();
            }
        });
    }

    private void getMVImp() {
        //文件的路径

        final File cacheFile = new File(mCacheDir, MD5.getMD5("aelist" + mMvUrl + "videoae"));
        // A non-zero result from checkNetworkInfo lets the request go ahead; otherwise control
        // falls through to the cache read below.
        if (!mLoadWebDataSuccessed && CoreUtils.checkNetworkInfo(mContext) != 0) {
            {

                final String jsonStr = ModeDataUtils.getModeData(mMvUrl, "videoae");
                if (!TextUtils.isEmpty(jsonStr)) {

                    // Parsing happens before caching, so mList is filled from the fresh response
                    // whether or not the write succeeds.
                    onParseJson2(jsonStr);
                    String data = null;
                    try {
                        // The response is stored URL-encoded as UTF-8 text, and the cache read
                        // below reverses this with URLDecoder.
                        data = URLEncoder.encode(jsonStr, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    FileUtils.writeText2File(data, cacheFile.getAbsolutePath());
                    // The flag is set for any non-empty response, even one whose "code" is not 0
                    // and so adds no items, which means the cache is not consulted afterwards.
                    mLoadWebDataSuccessed = true;
                }
            }
        }
        if (!mLoadWebDataSuccessed && cacheFile != null && cacheFile.exists()) {
            final String cachedText = FileUtils.readTxtFile(cacheFile.getAbsolutePath());
            try {
                String offline = URLDecoder.decode(cachedText, "UTF-8");
                if (!TextUtils.isEmpty(offline))
                    onParseJson2(offline);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only a response whose "code" is 0 and that has a "data" array replaces mList; any other
     * input leaves the previous list untouched.
     */
    private void onParseJson2(final String json) {
        JSONObject jobj;
        try {
            jobj = new JSONObject(json);
            if (jobj != null) {
                if (jobj.optInt("code", -1) == 0) {
                    final JSONArray jarr = jobj.optJSONArray("data");
                    if (jarr != null) {
                        final int len = jarr.length();
                        // Cleared only after "data" is found, so a malformed response does not
                        // wipe a list loaded earlier.
                        mList.clear();
                        for (int i = 0; i < len; i++) {
                            final JSONObject jt = jarr.getJSONObject(i);
                            if (jt != null) {
                                // getString throws JSONException when a key is missing, which ends
                                // the loop and keeps only the items added before the bad entry.
                                final String url = jt.getString("file");
                                final String name = jt.getString("name");
                                final String cover = jt.getString("cover");
                                final String updatetime = jt.getString("updatetime");

                                int width = jt.optInt("width", 1);
                                int height = jt.optInt("height", 1);
                                final String videoUrl = jt.optString("video");
                                int picNum = jt.optInt("picture_need"); //图片
                                int textNum = jt.optInt("text_need"); //文字
                                int videoNum = jt.optInt("video_need"); //视频

                                final AETemplateInfo mi = new AETemplateInfo();
                                mi.setUrl(url);
                                mi.setIconPath(cover);
                                mi.setName(name);
                                mi.setUpdatetime(updatetime);
                                // Aspect is width divided by height as a float, for example 720 by
                                // 1280 gives 0.5625; missing values default to 1, and a height of
                                // 0 yields Infinity rather than an exception.
                                mi.setCoverAsp(width / (height * 1f));
                                mi.setVideoUrl(videoUrl);
                                mi.setMediaNum(picNum, textNum, videoNum);
                                mList.add(mi);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void initHandler() {
        // The no-argument Handler binds to the looper of the thread that creates it, here the UI
        // thread from onCreate, so the cases below may touch views.
        mHanlder = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_ASSET_EXPORT_START: {
                        SysAlertDialog.showLoadingDialog(AEListActivity.this.mContext.getApplicationContext(),
                                R.string.isloading);
                        break;
                    }
                    case MSG_WEB_PREPARED: {

                        SysAlertDialog.cancelLoadingDialog();
                        // Runs on the UI thread after the worker has finished writing mList, so
                        // the adapter sees the completed list.
                        mAdapter.addAll(mList);
                        break;
                    }
                }
            }
        };
    }
}
