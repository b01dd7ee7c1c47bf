/*
 * Full-screen vertical pager over a list of SectionContent items passed in the launch intent.
 * initComponents creates the list, the adapter and a vertical PagerSnapManager. onCreate fills the
 * list from the intent, scrolls to the start index and listens for page events. When a page
 * settles, its handler starts and a view action is reported with the item id; when a page leaves,
 * its handler is paused and released. onPause pauses the selected page.
 */
package com.bralelix.mellevel_teacher.component.shortvideo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.OrientationHelper;
import android.view.View;

import com.garrolia.library.component.BaseRxActivity;
import com.garrolia.library.rx.RxViewEvent;
import com.garrolia.library.yby.util.network.module.SectionContent;
import com.orhanobut.logger.Logger;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.behave_report.BehaveRepostUtilsKt;
import com.bralelix.mellevel_teacher.behave_report.ExtraBean;
import com.bralelix.mellevel_teacher.databinding.ActivityPagerSnapVideoBinding;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 *  橱窗类 视频切换页
 */
public class ShortVideoSnapActivity extends BaseRxActivity {

    private List<SectionContent> mList;
    private PagerSnapManager pagerSnapManager;
    private ActivityPagerSnapVideoBinding binding;
    private ShortVideoAdapter adapter;
    private ShortVideoAdapter.ViewHolder selectViewHolder;
    /**
     * Read from the intent in onCreate and exposed through getSectionId.
     */
    private int sectionId;

    /**
     *  sections 橱窗的数据
     * @param index   位置
     * @param sectionId  橱窗id
     * @param deleteType  删除权限
     */
    public static void launchActivity(Activity activity,List<SectionContent> sections,int index,int sectionId,int deleteType) {
        Intent intent = new Intent(activity, ShortVideoSnapActivity.class);
        // The list is cast to ArrayList, so callers must pass an ArrayList of parcelable items.
        intent.putParcelableArrayListExtra("videos", (ArrayList<? extends Parcelable>) sections);
        intent.putExtra("index",index);
        intent.putExtra("sectionId",sectionId);
        intent.putExtra("deleteType", deleteType);
        activity.startActivity(intent);
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        getSupportActionBar().hide();
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getDataBinding(R.layout.activity_pager_snap_video);

        setContentView(binding);
        Intent intent = getIntent();

        List<SectionContent> videos = intent.getParcelableArrayListExtra("videos");
        int index = intent.getIntExtra("index", 0);
        sectionId = intent.getIntExtra("sectionId", 0);

        // mList is the adapter's own list, so adding to it and then notifying shows the items.
        mList.addAll(videos);
        adapter.notifyDataSetChanged();
        // Jumps to one page before the target, then smooth-scrolls onto it so the scroll settles
        // on the target and is reported through onPageSelected; index 3 jumps to 2 and settles on
        // 3.
        binding.recyclerView.scrollToPosition(index-1);
        binding.recyclerView.smoothScrollToPosition(index);
        pagerSnapManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onPageSelected(int position, boolean isBottom) {
                Logger.d("选择位置:" + position + " 下一页:" + isBottom);
                // 播放当前显示的条目
                final View childAt = binding.recyclerView.getChildAt(0);
                ShortVideoAdapter.ViewHolder childViewHolder = (ShortVideoAdapter.ViewHolder) binding.recyclerView
                        .getChildViewHolder(childAt);
                selectViewHolder = childViewHolder;
                selectViewHolder.mixPlayerConfig.startPlayer();
                // Reports a behaviour event with the shown item's id as contentId.
                BehaveRepostUtilsKt.reportBehaveAction(100101, new ExtraBean("contentId", selectViewHolder.binding.getItemBean().id));
            }

            @Override
            public void onPageRelease(int position, boolean isNext) {
                Logger.d("释放位置:" + position + " 下一页:" + isNext);
                // Moving forward, the leaving page is child 0; moving back, it is child 1, which
                // follows the drift sign rule in PagerSnapManager.
                final View childAt = binding.recyclerView.getChildAt(isNext ? 0 : 1);
                ShortVideoAdapter.ViewHolder childViewHolder = (ShortVideoAdapter.ViewHolder) binding.recyclerView
                        .getChildViewHolder(childAt);
                // 停止播放
                childViewHolder.mixPlayerConfig.onPause();
                childViewHolder.mixPlayerConfig.releasePlayer();
            }
        });

        RxViewEvent.rxEvent(binding.ivGoBack, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

        RxViewEvent.rxEvent(binding.ivShare, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // If no page has been selected yet, the first attached child is treated as the current
        // page; with no children, nothing is paused.
        if(selectViewHolder == null) {
            final View childAt = binding.recyclerView.getChildAt(0);
            if (childAt != null) {
                ShortVideoAdapter.ViewHolder childViewHolder = (ShortVideoAdapter.ViewHolder) binding.recyclerView
                        .getChildViewHolder(childAt);
                selectViewHolder = childViewHolder;
            }
        }
        if (selectViewHolder != null) {
            selectViewHolder.mixPlayerConfig.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the selected page's player is released here, if one has been set.
        if (selectViewHolder != null) {
            selectViewHolder.mixPlayerConfig.releasePlayer();
        }
    }

    @Override
    public void initComponents() {
        super.initComponents();
        // The adapter keeps this same list, which onCreate fills later.
        mList = new ArrayList<>();
        adapter = new ShortVideoAdapter(this, mList);
        // Vertical and not reversed, so pages move up and down.
        pagerSnapManager = new PagerSnapManager(this, OrientationHelper.VERTICAL, false);
        binding.recyclerView.setLayoutManager(pagerSnapManager);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initComponentsData() {
        super.initComponentsData();

    }

    public int getSectionId(){
        return sectionId;
    }
}
