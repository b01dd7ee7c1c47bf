/*
 * Shows one child's growth-archive media for one day as a thumbnail grid, and a tap opens a paged
 * detail view. onCreate reads a JSON extra, takes the child id and the day from its url query, and
 * calls getChildForDay, which fills mList from the server. initComponents must already have
 * created mList and commentAdapter, because onCreate binds the adapter to the grid. Each fetched
 * item is split into one entry per file, and a MediaDeleteEventMsg with deleteType 2 (the value
 * passed to the detail screen) removes the matching entry. The activity registers on EventBus in
 * onCreate and unregisters in onDestroy.
 */
package com.bralelix.mellevel_teacher.component.growthdiary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseRxActivity;
import com.garrolia.library.rx.RxViewEvent;
import com.garrolia.library.utils.GlideUtils;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.yby.util.network.module.ChildContentByDay;
import com.garrolia.library.yby.util.network.module.FileEntity;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.bralelix.commonlibrary.api.HttpCodeAction;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.home.MediaDeleteEventMsg;
import com.bralelix.mellevel_teacher.databinding.ActivityGrowthDiaryListBinding;
import com.bralelix.mellevel_teacher.educationplan.adapter.CommonAdapter;
import com.bralelix.mellevel_teacher.educationplan.adapter.ViewHolder;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import retrofit2.Response;

import rx.functions.Action1;

/**
 * 成长档案
 */
public class GrowthArchiveActivity extends BaseRxActivity {
    private ActivityGrowthDiaryListBinding binding;
    private CommonAdapter<ChildContentByDay> commentAdapter;
    private List<ChildContentByDay> mList;

    /**
     * Passes args through unchanged as the "args" extra; onCreate expects it to be JSON with a
     * "url" field.
     */
    public static void launchGrowthArchive(Activity ctx, String args) {
        Intent intent = new Intent(ctx, GrowthArchiveActivity.class);
        intent.putExtra("args", args);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityGrowthDiaryListBinding) getDataBinding(R.layout.activity_growth_diary_list);
        setContentView(binding);
        // Paired with unregister in onDestroy; without this registration onMainEvent never
        // receives deletions.
        EventBus.getDefault().register(this);
        // commentAdapter must already exist here; initComponents creates it together with the
        // shared mList.
        binding.growthGrid.setAdapter(commentAdapter);
        // Styles the status bar of whatever AppHook reports as the current activity: white, with
        // dark icons.
        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        String args = getIntent().getStringExtra("args");
        try {
            JSONObject jsonObject = new JSONObject(args);
            String url = jsonObject.getString("url");
            // Takes everything after the first '?' and reads the parameters by position, not by
            // name. For a url ending "?id=7&d=X", split[0] gives child id "7" and split[1] gives
            // day "X". Missing parameters, a non-numeric id or invalid JSON throw and land in the
            // catch, which leaves the grid empty.
            String substring = url.substring(url.indexOf("?") + 1);
            String[] split = substring.split("&");
            String childId = split[0].split("=")[1];
            String day = split[1].split("=")[1];
            binding.tvDate.setText(day);
            setTitle(day);
            getChildForDay(Integer.valueOf(childId), day);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RxViewEvent.rxEvent(binding.ivGoBack, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                GrowthArchiveActivity.this.finish();
            }
        });

        binding.growthGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Hands the whole flattened list and the tapped index to the detail screen; the
                // cast holds because mList is the ArrayList built in initComponents.
                bundle.putParcelableArrayList("growth_diary", (ArrayList<? extends Parcelable>) mList);
                bundle.putInt("pos", position);
                Intent intent = new Intent(GrowthArchiveActivity.this, GrowthDetailActivity.class);
                // 2 marks this grid as the source; onMainEvent only reacts to delete events that
                // carry the same value.
                intent.putExtra("deleteType", 2);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }


    @Override
    public void initComponents() {
        super.initComponents();
        mList = new ArrayList<>();
        // After onHttpSuccess splits the items, every entry reaching this adapter holds exactly
        // one file, so files.get(0) is that entry's media.
        commentAdapter = new CommonAdapter<ChildContentByDay>(this, mList, R.layout.item_growth_diary_thubnail) {
            @Override
            public void convert(ViewHolder helper, ChildContentByDay item, int pos) {
                ImageView iv_thumbnail = (ImageView) helper.getView(R.id.iv_thumbnail);
                ImageView iv_player = (ImageView) helper.getView(R.id.video_player);
                String mediaUrl = item.files.get(0).Url;
                // Type 0 loads the url straight into the thumbnail and hides the play icon; any
                // other type goes through GlideUtils and shows the play icon.
                if (item.files.get(0).Type == 0) {
                    Glide.with(AppHook.get().currentActivity()).load(mediaUrl).into(iv_thumbnail);
                    iv_player.setVisibility(View.GONE);
                } else {
                    GlideUtils.displayImage1(iv_thumbnail, mediaUrl);
                    iv_player.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    @Subscribe
    public void onMainEvent(MediaDeleteEventMsg eventMsg) {
        // Events from other delete sources carry a different deleteType and are ignored.
        if (2 == eventMsg.deleteType) {
            ChildContentByDay sectionContent = null;
            // Stops at the first entry with the matching content id. Since one item becomes one
            // entry per file, sibling entries that share that id stay in the list.
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).id.intValue() == eventMsg.contentId) {
                    sectionContent = mList.get(i);
                    break;
                }
            }
            // If nothing matched, sectionContent is null, and removing it leaves the list
            // unchanged.
            mList.remove(sectionContent);
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initComponentsData() {
        super.initComponentsData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called with the child id parsed in onCreate; it shows a progress dialog that both callbacks
     * dismiss.
     */
    private void getChildForDay(Integer channId, String createDate) {
        ProgressDialogUtils.showDialog(AppHook.get().currentActivity());
        HttpRetrofitUtils.API().getChildContentByDay(channId, createDate)
                .compose(RxFactory.<Response<ListMoudle<ChildContentByDay>>>callerSchedulers())
                .subscribe(new HttpCodeAction<Response<ListMoudle<ChildContentByDay>>, ListMoudle<ChildContentByDay>>
                        (AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(String errorMsg) {
                        ProgressDialogUtils.dismissDialog();
                        ShowUtil.showToast(errorMsg);
                    }

                    @Override
                    public void onHttpSuccess(ListMoudle<ChildContentByDay> t) {
                        ProgressDialogUtils.dismissDialog();
                        // Results are appended to mList rather than replacing it, so the grid
                        // grows with each successful call.
                        List<ChildContentByDay> items = t.items;
                        for (ChildContentByDay item : items) {
                            List<FileEntity> files = item.files;
                            // one entry per file, so each media item is shown on its own
                            for (FileEntity file : files) {
                                // An item with three files yields three entries, each a clone
                                // whose files list holds one file; an item with no files yields
                                // none.
                                ChildContentByDay clone = item.clone();
                                clone.files.clear();
                                clone.files.add(file);
                                mList.add(clone);
                            }
                        }
                        commentAdapter.notifyDataSetChanged();
                    }
                });
    }

}
