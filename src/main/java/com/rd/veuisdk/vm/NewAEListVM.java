/*
 * Drives a screen of template categories and their templates. A background task downloads the
 * category list, saves it URL-encoded in the app cache directory, and reads that file when
 * offline. A Handler created on the constructing thread gets a message when the task ends, fills
 * the horizontal tab adapter and shows the first category by swapping in a new AeRecyclerFragment.
 * Tab clicks swap fragments the same way, and refreshFrag reaches whichever fragment was set last.
 * initTab and initRecy should run before setdata, since the handler skips filling tabs when there
 * is no adapter and setDataList needs the container.
 */
package com.rd.veuisdk.vm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;

import com.garrolia.library.api.ApiResponseNoDataWraper;
import com.garrolia.library.entries.ae.AEListEnumOptionModle;
import com.garrolia.library.utils.GsonUtils;
import com.rd.http.MD5;
import com.rd.lib.utils.CoreUtils;
import com.rd.lib.utils.ThreadPoolUtils;
import com.rd.veuisdk.NewAEListActivity;
import com.rd.veuisdk.R;
import com.rd.veuisdk.adapter.NewAEModeTypeAdapter;
import com.rd.veuisdk.ae.model.AETemplateInfo;
import com.rd.veuisdk.recy.AeRecyclerFragment;
import com.rd.veuisdk.utils.FileUtils;
import com.rd.veuisdk.utils.ModeDataUtils;
import com.rd.veuisdk.utils.SysAlertDialog;
import com.bralelix.commonlibrary.api.HttpCommonConst;
import com.quanevik.appshelf.components.AppHook;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewAEListVM {

    private Context mContext;
    private final int REQUEST_FOR_DETAIL_CODE = 700;
    private TabLayout tabLayout;
    private NewAEModeTypeAdapter aeModeTypeAdapter;
    private AeRecyclerFragment aeRecyclerFragment;
    private LinearLayout linearLayout;
    private FragmentManager fragmentManager;
    public boolean isRunning;
    private List<AETemplateInfo> mList;
    /**
     * Both templates take the id through %s; for id 5 the first becomes a URL ending in
     * groups/5/options.
     */
    private String mMvUrl = HttpCommonConst.HOST_URL_NEW_INTERFACE + "common/genericOptions/groups/%s/options";
    private String mMvUrl2 = HttpCommonConst.HOST_URL_NEW_INTERFACE + "/uapi/videoTmplteCategories/%s/tmpltes";
    private File mCacheDir;
    /**
     * While a flag is true, its loader skips both the download and the cache read.
     */
    private boolean mLoadWebDataSuccessed = false, mLoadWebDataSuccessed2 = false;
    private final int MSG_ASSET_EXPORT_START = 51, MSG_WEB_PREPARED = 53,
            MSG_TYPE_PREPARED = 54, MSG_NONE_PREPARED = 59;
    private Handler mHanlder = null;

    /**
     * Stores the container whose view id becomes the target of every fragment replace in
     * setDataList.
     */
    public void initRecy(LinearLayout recyclerView) {
        aeRecyclerFragment = new AeRecyclerFragment();
        linearLayout = recyclerView;

    }

    public NewAEListVM() {
        mContext = AppHook.get().currentActivity();
        // The cast throws ClassCastException unless the current activity is a NewAEListActivity.
        fragmentManager = ((NewAEListActivity) mContext).getSupportFragmentManager();
        // The no-argument Handler binds to this thread's Looper, so the constructor must run on a
        // Looper thread (normally the main thread), where handleMessage then runs.
        initHandler();

    }

    public void initTab(RecyclerView tabLayout) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        tabLayout.setLayoutManager(linearLayoutManager);
        aeModeTypeAdapter = new NewAEModeTypeAdapter(AppHook.get().currentActivity());
        aeModeTypeAdapter.setOnItemClickListener(new NewAEModeTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Selecting a tab highlights it and replaces the list fragment with one for that
                // category's id.
                if (aeModeTypeAdapter.getItemCount() > 0) {
                    aeModeTypeAdapter.setObservableInt(position);
                    setDataList(aeModeTypeAdapter.getItem(position).getId(), isRunning);


                }
            }
        });
        tabLayout.setAdapter(aeModeTypeAdapter);

    }

    public void setdata(final int id, boolean isRunning) {
        // The cache directory must be set before the worker starts, because getMVTypeImp builds
        // its cache file path from it.
        mCacheDir = mContext.getCacheDir();
        if (mHanlder != null)
            mHanlder.obtainMessage(MSG_NONE_PREPARED).sendToTarget();
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // The fetch runs off the main thread, and the message is sent only after it
                // returns, so the handler reads aeListEnumOption after it has been filled.
                getMVTypeImp(id);
                if (mHanlder != null)
                    mHanlder.obtainMessage(MSG_TYPE_PREPARED).sendToTarget();
            }
        });

    }

    /**
     * Makes a new fragment on every call and replaces whatever the container holds. The category
     * id is passed in the arguments under the key "id". The commit runs asynchronously and is
     * allowed after the activity has saved its state, in which case the change may be lost.
     */
    public void setDataList(int id, boolean iSRunning) {
        aeRecyclerFragment = new AeRecyclerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        aeRecyclerFragment.setArguments(bundle);
        fragmentManager.beginTransaction().replace(linearLayout.getId(), aeRecyclerFragment).commitAllowingStateLoss();
    }

    private void getMVImp(int id) {
        // Loads one category's templates the same way getMVTypeImp loads the categories: network
        // first, then the cache file named by the MD5 of the URL between a fixed prefix and
        // suffix.
        String mMvUrl2s = String.format(mMvUrl2, id);
        Log.e("tag", "mv=" + id);
        File f = new File(mCacheDir, MD5.getMD5((("aelist") + mMvUrl2s + "videoae")));
        if (!mLoadWebDataSuccessed) {
            if (CoreUtils.checkNetworkInfo(AppHook.get().currentActivity()) != 0) {
                String str = ModeDataUtils.getModeData(mMvUrl2s, "videoae");
                if (!TextUtils.isEmpty(str)) {
                    onParseJson2(str);
                    String data = null;
                    try {
                        data = URLEncoder.encode(str, "UTF-8");
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                    // The text is stored URL-encoded and decoded again when read back.
                    FileUtils.writeText2File(data, f.getAbsolutePath());
                }
            }
        }

        // The flag is not changed above, so this block also runs after a fresh download and parses
        // the file just written.
        if (!mLoadWebDataSuccessed) {
            if (f != null && f.exists()) {
                String s = FileUtils.readTxtFile(f.getAbsolutePath());
                try {
                    String offline = URLDecoder.decode(s, "UTF-8");
                    if (TextUtils.isEmpty(offline)) {
                        return;
                    }
                    onParseJson2(offline);
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
            }
        }

    }

    /**
     * Written on the pool thread by getMVTypeImp and read on the handler thread after
     * MSG_TYPE_PREPARED arrives.
     */
    ApiResponseNoDataWraper<AEListEnumOptionModle> aeListEnumOption;
    private void getMVTypeImp(int id) {
        String mMvUrls = String.format(mMvUrl, id);
        Log.e("tag", "type=" + id);
        // Reset to an empty wrapper first, so a failed load leaves a non-null value for the
        // handler's null check.
        aeListEnumOption = new ApiResponseNoDataWraper<AEListEnumOptionModle>();
        // The same URL always maps to the same file name, so each group id has one cached copy
        // that a later download overwrites.
        File f = new File(mCacheDir, MD5.getMD5((("aelist") + mMvUrls + "videoae")));
        if (!mLoadWebDataSuccessed2) {
            if (CoreUtils.checkNetworkInfo(AppHook.get().currentActivity()) != 0) {
                String str = ModeDataUtils.getModeData(mMvUrls, "videoae");
                if (!TextUtils.isEmpty(str)) {
                    try {
                        // only parse the response when it is a JSON object
                        JSONObject j=new JSONObject(str);
                        aeListEnumOption = GsonUtils.GsonStrForObj3(str);
                    } catch (JSONException e) {
                        // On a parse error the raw text is still written to the cache below.
                        e.printStackTrace();
                    }
                    String data = null;
                    try {
                        data = URLEncoder.encode(str, "UTF-8");
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                    FileUtils.writeText2File(data, f.getAbsolutePath());
                }
            }
        }

        // As in getMVImp, this also runs after a successful download, so the parsed result comes
        // from the cached copy.
        if (!mLoadWebDataSuccessed2) {
            if (f != null && f.exists()) {
                String s = FileUtils.readTxtFile(f.getAbsolutePath());
                try {
                    String offline = URLDecoder.decode(s, "UTF-8");
                    if (TextUtils.isEmpty(offline)) {
                        // An empty cache file leaves the empty wrapper from the start in place.
                        return;
                    }
                    aeListEnumOption = GsonUtils.GsonStrForObj3(offline);
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
            }
        }

    }

    @SuppressLint("HandlerLeak")
    private void initHandler() {
        mHanlder = new Handler() {

            public void handleMessage(Message msg) {
                switch (msg.what) {

                    case MSG_ASSET_EXPORT_START:
                        SysAlertDialog.showLoadingDialog(mContext.getApplicationContext(), R.string.isloading);
                        break;
                    case MSG_TYPE_PREPARED:
                        SysAlertDialog.cancelLoadingDialog();
                        // Items are added only when ret is "0" and the item list is non-empty; the
                        // first item's id is then shown as the default category.
                        if (null != aeModeTypeAdapter && aeListEnumOption != null) {
                            if (aeListEnumOption.getRet().equals("0") && aeListEnumOption.getData().getItems() != null && aeListEnumOption.getData().getItems().size() > 0) {
                                aeModeTypeAdapter.addAll(aeListEnumOption.getData().getItems());
                                if (aeModeTypeAdapter.getItemCount() > 0) {
                                    setDataList(aeModeTypeAdapter.getItem(0).getId(), isRunning);
                                }
                            }
                        }
                        break;
                    case MSG_NONE_PREPARED:
                        break;
                }
            }
        };

    }

    private void onParseJson2(String builds) {

    }

    public void refreshFrag() {
        // setDataList replaces aeRecyclerFragment each time, so this refreshes the most recently
        // shown list.
        if (aeRecyclerFragment != null) {
            aeRecyclerFragment.onRefresh();
        }
    }
}
