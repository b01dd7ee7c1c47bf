/*
 * Binds each NewSqureInfo.ItemsBean into an item_home_recommend row and wires its buttons. Comment
 * opens a CommentDialog and sends through it, like hands the item to RecommendVM, avatar opens a
 * profile through RecommendVM, and more posts an EventBus event. onBindViewHolder stores the
 * holder's binding in the shared binding field and then calls initData, which reads that field, so
 * initData must follow a bind. Only the no-argument constructor creates recommendVM, which
 * initData needs for counts and clicks.
 */
package com.bralelix.mellevel_teacher.component.home.model;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.garrolia.library.entries.squre.NewSqureInfo;
import com.garrolia.library.utils.GlideUtils;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.yby.util.network.module.SectionContent;
import com.bralelix.chatlib.utils.ToastUtil;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.home.bean.MoreDialogshowBean;
import com.bralelix.mellevel_teacher.component.home.viewModle.RecommendVM;
import com.bralelix.mellevel_teacher.databinding.ItemHomeRecommendBinding;
import com.bralelix.mellevel_teacher.yby.gc.tiktok.CommentDialog;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;

import org.greenrobot.eventbus.EventBus;

public class RecommendModel extends BaseAdapterModel<NewSqureInfo.ItemsBean> {
    private RecommendVM recommendVM;
    /**
     * Overwritten by every bind, so it refers to the last row bound. Listeners that need their own
     * row capture a local copy.
     */
    private ItemHomeRecommendBinding binding;
    public RecommendModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    public RecommendModel() {
        super(LayoutInflater.from(AppHook.get().currentActivity()));
        recommendVM = new RecommendVM();

    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, R.layout.item_home_recommend, container, false);
    }

    @Override
    public int getItemViewType(RecyclerAdapter<NewSqureInfo.ItemsBean, ViewHolderCompat.BaseBindViewHolder> adapter) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<NewSqureInfo.ItemsBean, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        binding = (ItemHomeRecommendBinding) holder.getBinding();
        NewSqureInfo.ItemsBean itemsBean = adapter.getItem(position);
        initData(itemsBean);
    }

    public void initData(NewSqureInfo.ItemsBean itemsBean) {
        // The comment button checks flag bit 1 first. Flags 3 gives 3&1 = 1 and only shows a
        // toast, while flags 2 gives 0 and opens the dialog.
        binding.btPinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // flag bit 1: comments disabled for this video
                if ((itemsBean.getFlags()&1) == 1){
                    ShowUtil.showToast("本视频无法评论");
                }else {
                    // Each step fetches the dialog again through getCommentDialog for the current
                    // activity. The dialog is given the item id as a string and shown, then its
                    // close and send buttons get fresh listeners tied to this item.
                    CommentDialog.getCommentDialog(AppHook.get().currentActivity()).getDataInfo(itemsBean.getId()+"");
                    CommentDialog.getCommentDialog(AppHook.get().currentActivity()).show();
                    CommentDialog.getCommentDialog(AppHook.get().currentActivity()).getClose().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (CommentDialog.getCommentDialog(AppHook.get().currentActivity()).isShowing()){
                                CommentDialog.getCommentDialog(AppHook.get().currentActivity()).dismiss();
                            }
                        }
                    });
                    CommentDialog.getCommentDialog(AppHook.get().currentActivity()).getFasong().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The flag is checked again at send time, reading the same itemsBean.
                            if ((itemsBean.getFlags()&1) == 1){
                                ShowUtil.showToast("本视频无法评论");
                            }else {
                                // sendComment needs the content id and the count it raises on success.
                                SectionContent sectionContent = new SectionContent();
                                sectionContent.id = itemsBean.getId();
                                sectionContent.commentCount = itemsBean.getCommentCount();
                                CommentDialog.getCommentDialog(AppHook.get().currentActivity()).sendComment(sectionContent, CommentDialog.getCommentDialog(AppHook.get().currentActivity()).getContent().getText().toString(), null);
                            }
                        }
                    });
                }
            }
        });
        if (itemsBean.isSelfLiked()){
            binding.btDianzan.setImageResource(R.mipmap.ic_heart_red);
        }else {
            binding.btDianzan.setImageResource(R.mipmap.ic_heart_gray);
        }
        // Captured so the like click acts on this row's views even after the binding field moves
        // on to a later row.
        final ItemHomeRecommendBinding itemBinding = binding;
        binding.btDianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recommendVM.setInfo(itemsBean,itemBinding.btDianzan);
            }
        });
        binding.dianzanCount.setText(recommendVM.getLickCount(itemsBean.getLikeCount()));
        binding.commentCount.setText(recommendVM.getLickCount(itemsBean.getCommentCount()));

        // getUser() must be non-null here, for the avatar, and for its click.
        binding.name.setText("@" + itemsBean.getUser().getNickname());
        binding.content.setText(itemsBean.getSummary());
        GlideUtils.circleImage(itemsBean.getUser().getAvatarUrl(), binding.head);
        binding.head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The second argument is 2 when the item is self-liked and 1 otherwise.
                recommendVM.jumpPersonDetails(itemsBean.getUser().getId(),itemsBean.isSelfLiked()?2:1);
            }
        });
        binding.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a first file of Type 2 posts its URL in a MoreDialogshowBean. Null or empty
                // files, or another type, show a toast instead.
                if (itemsBean.getFiles() != null && itemsBean.getFiles().size() > 0
                        && itemsBean.getFiles().get(0).getType() == 2) {
                    EventBus.getDefault().post(new MoreDialogshowBean(itemsBean.getFiles().get(0).getUrl()));
                } else {
                    ToastUtil.shortToast("视频链接获取失败");
                }
            }
        });
        // Unlike the more button, this reads files without a null check, so getFiles() must be
        // non-null. With no files, the thumbnail is left as it was.
        if (itemsBean.getFiles().size() > 0) {
            GlideUtils.displayImage1(binding.thumb, itemsBean.getFiles().get(0).getUrl());
        }
    }


}
