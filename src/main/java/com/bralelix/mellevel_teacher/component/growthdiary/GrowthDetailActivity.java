/*
 * Pages through the flattened growth entries passed in by the archive screen, one full-screen
 * image or looping video per page. onCreate copies the extras into mList, which initComponents
 * shares with a GrowthDetailAdapter, and then scrolls to the tapped index. The PagerSnapManager
 * listener starts the player of the page that settles, and pauses and releases the page that
 * leaves. selectViewHolder tracks the current page for the share, pause and destroy handlers. The
 * header binding shows a 1-based position out of the list size, along with the current entry.
 */
package com.bralelix.mellevel_teacher.component.growthdiary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garrolia.library.component.BaseRxActivity;
import com.garrolia.library.rx.RxViewEvent;
import com.garrolia.library.yby.util.network.module.ChildContentByDay;
import com.orhanobut.logger.Logger;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.home.MoreDialogFragment;
import com.bralelix.mellevel_teacher.component.shortvideo.OnViewPagerListener;
import com.bralelix.mellevel_teacher.component.shortvideo.PagerSnapManager;
import com.bralelix.mellevel_teacher.databinding.ActivityGrowthDetailBinding;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 成长档案详情，按页浏览
 */
public class GrowthDetailActivity extends BaseRxActivity {
    private ActivityGrowthDetailBinding binding;
    private PagerSnapManager pagerSnapManager;
    private List<ChildContentByDay> mList;
    private GrowthDetailAdapter adapter;
    /**
     * Holder of the page on screen. It is set on page selection, by the switch buttons or in
     * onPause, and is read by the share button and onDestroy.
     */
    private GrowthDetailAdapter.ViewHolder selectViewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityGrowthDetailBinding) getDataBinding(R.layout.activity_growth_detail);
        setContentView(binding);
        Intent intent = getIntent();
        // The list and index come from the archive grid's item click; mList must already exist
        // from initComponents.
        ArrayList<ChildContentByDay> growth_diary = intent.getExtras().getParcelableArrayList("growth_diary");
        int pos = intent.getExtras().getInt("pos", 0);
        mList.addAll(growth_diary);
        binding.setSize(mList.size());
        // The header counts from 1, so index 0 shows as position 1 of size.
        binding.setPosition(pos + 1);
        binding.setItemBean(mList.get(pos));
        VMGrowthDetail vmGrowthDetail = new VMGrowthDetail();
        binding.setVmGrowthDetail(vmGrowthDetail);
        adapter.notifyDataSetChanged();
        // Jumps to the page before the target, then animates onto it: for pos 3 it lands on 2 and
        // smooth-scrolls to 3.
        binding.recycler.scrollToPosition(pos - 1);
        binding.recycler.smoothScrollToPosition(pos);
        pagerSnapManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onPageSelected(int position, boolean isBottom) {
                Logger.d("选择位置:" + position + " 下一页:" + isBottom);
                // The first attached child is taken as the page that settled.
                View childAt = binding.recycler.getChildAt(0);
                GrowthDetailAdapter.ViewHolder holder =
                        (GrowthDetailAdapter.ViewHolder) binding.recycler.getChildViewHolder(childAt);
                selectViewHolder = holder;
                selectViewHolder.mixPlayerConfig.startPlayer();
                ChildContentByDay sectionContent = selectViewHolder.childContentByDay;
                // indexOf matches the entry with equals and gives the index used for the 1-based
                // header.
                int pos = mList.indexOf(sectionContent);
                binding.setPosition(pos + 1);
                binding.setItemBean(sectionContent);
                VMGrowthDetail vmGrowthDetail = new VMGrowthDetail();
                binding.setVmGrowthDetail(vmGrowthDetail);
            }

            @Override
            public void onPageRelease(int position, boolean isNext) {
                Logger.d("释放位置:" + position + " 下一页:" + isNext);
                int index = 0;
                // Moving forward releases child 0, the page leaving at the start; moving back
                // releases child 1.
                if (isNext) {
                    index = 0;
                } else {
                    index = 1;
                }
                View childAt = binding.recycler.getChildAt(index);
                GrowthDetailAdapter.ViewHolder holder =
                        (GrowthDetailAdapter.ViewHolder) binding.recycler.getChildViewHolder(childAt);
                // Frees the player of a page that is no longer on screen; ImageDisplay pages do
                // nothing for both calls.
                holder.mixPlayerConfig.onPause();
                holder.mixPlayerConfig.releasePlayer();
            }
        });
        RxViewEvent.rxEvent(binding.ivGoBack, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                finish();
            }
        });
        RxViewEvent.rxEvent(binding.leftSwitch, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                // Reads the current page from the first attached child and finds its index in
                // mList.
                View childAt = binding.recycler.getChildAt(0);
                GrowthDetailAdapter.ViewHolder holder =
                        (GrowthDetailAdapter.ViewHolder) binding.recycler.getChildViewHolder(childAt);
                selectViewHolder = holder;
                ChildContentByDay sectionContent = selectViewHolder.childContentByDay;
                int pos = mList.indexOf(sectionContent);
                // At index 0 there is no earlier page, so nothing scrolls.
                if (pos > 0) {
                    binding.recycler.smoothScrollToPosition(pos - 1);
                }
            }
        });

        RxViewEvent.rxEvent(binding.rightSwitch, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                View childAt = binding.recycler.getChildAt(0);
                GrowthDetailAdapter.ViewHolder holder =
                        (GrowthDetailAdapter.ViewHolder) binding.recycler.getChildViewHolder(childAt);
                selectViewHolder = holder;
                ChildContentByDay sectionContent = selectViewHolder.childContentByDay;
                int pos = mList.indexOf(sectionContent);
                // At the last index nothing scrolls. If indexOf returned -1, the check passes and
                // the pager goes to index 0.
                if (pos < mList.size() - 1) {
                    binding.recycler.smoothScrollToPosition(pos + 1);
                }
            }
        });
        RxViewEvent.rxEvent(binding.ivShare, new Action1<Void>() {
            @Override
            public void call(Void unused) {
                // Forwards the deleteType this screen was launched with: 2 when opened from the
                // archive grid, 0 by default.
                int deleteType = getIntent().getIntExtra("deleteType", 0);
                Bundle bundle = new Bundle();
                // Relies on selectViewHolder having been set by a page selection or a switch tap.
                bundle.putParcelable("SectionContent", selectViewHolder.childContentByDay);
                bundle.putString("mediaUrl", selectViewHolder.childContentByDay.files.get(0).Url);
                bundle.putInt("deleteType", deleteType);
                bundle.putInt("fromType", 1);
                bundle.putInt("behaveAction", 100400);
                if (selectViewHolder.childContentByDay.files.get(0).Type == 0) {
                    bundle.putString("mediaUrl", selectViewHolder.childContentByDay.files.get(0).Url);
                }
                MoreDialogFragment moreDialogFragment = new MoreDialogFragment();
                moreDialogFragment.setArguments(bundle);
                // The fragment was constructed just above and has no dialog yet, so getDialog() is
                // null and the outer else shows it.
                if (moreDialogFragment != null && moreDialogFragment.getDialog() != null) {
                    if (moreDialogFragment.getShowsDialog()) {
                        moreDialogFragment.dismiss();
                    } else {
                        moreDialogFragment.show(getSupportFragmentManager(), "moreDialogFragment");
                    }
                } else {
                    moreDialogFragment.show(getSupportFragmentManager(), "moreDialogFragment");
                }

            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Before any page has been selected, the first attached child stands in as the current
        // page so that its player can be paused.
        if (selectViewHolder == null) {
            View childAt = binding.recycler.getChildAt(0);
            GrowthDetailAdapter.ViewHolder holder =
                    (GrowthDetailAdapter.ViewHolder) binding.recycler.getChildViewHolder(childAt);
            selectViewHolder = holder;
        }
        selectViewHolder.mixPlayerConfig.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the current page's player is released here; pages that left earlier were released
        // in onPageRelease.
        selectViewHolder.mixPlayerConfig.releasePlayer();
    }

    @Override
    public void initComponents() {
        super.initComponents();
        // The adapter receives this same list object, so onCreate's addAll followed by
        // notifyDataSetChanged is enough to show the pages.
        mList = new ArrayList<>();
        adapter = new GrowthDetailAdapter(this, mList);
        pagerSnapManager = new PagerSnapManager(this, 0, false);
        binding.recycler.setLayoutManager(pagerSnapManager);
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void initComponentsData() {
        super.initComponentsData();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // Hides the action bar; the layout supplies its own back button, ivGoBack.
        getSupportActionBar().hide();
    }
}
