/*
 * Loads the video templates of one category, whose id comes from the "id" argument, and shows them
 * in a two-column staggered grid. onCreateView builds the grid and starts the first load through
 * onRefresh. On a successful reply, parse rebuilds mList from the JSON and the adapter then
 * receives that list. Tapping an item opens the detail screen with a request code. A failed call
 * leaves the shown list as it was.
 */
package com.rd.veuisdk.recy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrolia.library.component.AbstractAppContext;
import com.rd.veuisdk.NewAEDetailActivity;
import com.rd.veuisdk.adapter.AEModeAdapter;
import com.rd.veuisdk.ae.model.AETemplateInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 一个模板分类下的视频模板（参数 "id"：分类id），两列瀑布流；点击进入模板详情。
 */
public class AeRecyclerFragment extends Fragment {
    /**
     * Request code passed along when the detail screen is opened.
     */
    private static final int REQUEST_FOR_DETAIL_CODE = 700;
    private static final int PAGE_SIZE = 50;
    private RecyclerView mRecyclerView;
    private AEModeAdapter mAdapter;
    /**
     * Parsed templates, reused between loads; parse replaces the contents only when a reply holds
     * an item array.
     */
    private final List<AETemplateInfo> mList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRecyclerView = new RecyclerView(getContext());
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new AEModeAdapter(getContext());
        mAdapter.setOnItemClickListener(new AEModeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Once the fragment is detached there is no activity, so the tap is dropped.
                if (getActivity() != null) {
                    NewAEDetailActivity.gotoAEDetail(getActivity(), mAdapter.getItem(position), REQUEST_FOR_DETAIL_CODE);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // The adapter exists by this point, so the guard in onRefresh passes and the first load
        // starts.
        onRefresh();
        return mRecyclerView;
    }

    /** 重新读取本分类的模板（如购买之后） */
    public void onRefresh() {
        // Calls made before onCreateView (no adapter), without arguments or without a service are
        // ignored.
        if (mAdapter == null || getArguments() == null || AbstractAppContext.service() == null) {
            return;
        }
        // Bundle.getInt gives 0 when "id" is missing, so the request then goes out with "0".
        String id = String.valueOf(getArguments().getInt("id"));
        AbstractAppContext.service().GetTmplteCategoryTmpltes(id, 1, PAGE_SIZE, 0).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // Malformed JSON makes parse throw before mList is touched, and the catch
                        // below logs it.
                        parse(response.body().string());
                        if (mAdapter != null) {
                            // Runs even when parse returned early, so the adapter then gets the
                            // previous list again.
                            mAdapter.addAll(mList);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Returns the first key that is present with a non-null value, as a string, or null if none
     * is. For example, with {"file":"a.zip"}, opt(t, "url", "file") gives "a.zip".
     */
    private static String opt(JSONObject o, String... keys) {
        for (String k : keys) {
            if (o.has(k) && !o.isNull(k)) {
                return o.optString(k);
            }
        }
        return null;
    }

    /**
     * The first key present wins, even if its value is not a number (optInt then gives 0); when no
     * key is present the result is also 0. For example, {"picture_need":3} gives 3.
     */
    private static int optInt(JSONObject o, String... keys) {
        for (String k : keys) {
            if (o.has(k)) {
                return o.optInt(k);
            }
        }
        return 0;
    }

    /** {"errCode":0,"data":{"items":[...]}}；列表为空或出错时保留原列表 */
    private void parse(String json) throws Exception {
        JSONObject root = new JSONObject(json);
        // A missing errCode counts as -1, so such a reply is ignored like an error.
        if (root.optInt("errCode", -1) != 0) {
            return;
        }
        Object data = root.opt("data");
        // data may be the array itself or an object holding "items"; anything else yields null and
        // stops here.
        JSONArray items = data instanceof JSONArray ? (JSONArray) data
                : data instanceof JSONObject ? ((JSONObject) data).optJSONArray("items") : null;
        if (items == null) {
            return;
        }
        // Cleared only once an array has been found; an empty array therefore leaves mList empty.
        mList.clear();
        for (int i = 0; i < items.length(); i++) {
            JSONObject t = items.optJSONObject(i);
            // Entries that are not objects are skipped, so mList can be shorter than items.
            if (t == null) {
                continue;
            }
            AETemplateInfo info = new AETemplateInfo();
            info.setId(opt(t, "id"));
            info.setName(opt(t, "name"));
            info.setUrl(opt(t, "url", "file"));
            info.setIconPath(opt(t, "coverUrl", "cover"));
            info.setVideoUrl(opt(t, "videoUrl", "video"));
            info.setUpdatetime(opt(t, "updateTime", "updatetime"));
            info.setPrice(opt(t, "price"));
            info.setBuyTime(opt(t, "buyTime"));
            info.setBuyCount(optInt(t, "buyCount"));
            info.setUseCount(optInt(t, "useCount"));
            int w = optInt(t, "width"), h = optInt(t, "height");
            // Cover aspect is width over height, e.g. 720×1280 gives 0.5625; a missing or zero
            // side falls back to 1.
            info.setCoverAsp(w > 0 && h > 0 ? w / (float) h : 1f);
            // Picture, text and video counts in that order, each read from its camelCase or
            // snake_case key.
            info.setMediaNum(optInt(t, "pictureNeed", "picture_need"), optInt(t, "textNeed", "text_need"),
                    optInt(t, "videoNeed", "video_need"));
            mList.add(info);
        }
    }
}
