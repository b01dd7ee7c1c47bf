/*
 * Binds the image variant of a highlight post row. Each bind hands the item and a fresh
 * ClassCircleViewModle to the data-binding layout. It shows the nine-image grid only when the post
 * has images, and shows delete only when the model was built with a non-empty type. Follow is
 * hidden when the post's creator is the stored user. Tapping an image opens ImagePagerActivity on
 * the grid's list at the tapped index.
 */
package com.bralelix.mellevel_teacher.component.classcircle.modle;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.garrolia.library.entries.wonderful.WonderfulEntry;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.view.NineOldImageView;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.classcircle.viewmodle.ClassCircleViewModle;
import com.bralelix.mellevel_teacher.component.image.view.ImagePagerActivity;
import com.bralelix.mellevel_teacher.databinding.ItemWonderfulImageBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.ui.ViewUtils;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;

public class WonderfulImageModel extends BaseAdapterModel<WonderfulEntry.SquareInfoListBean> {
    private ArrayList<String> list;
    /**
     * Rebuilt on every bind as a copy of the current item's image list.
     */
    private ArrayList<WonderfulEntry.SquareInfoListBean.ImageListBean> listImage;
    /**
     * A non-empty value shows the delete control; the adapter passes an empty string to keep it
     * hidden.
     */
    private String type;
    private Context context;
    public WonderfulImageModel(LayoutInflater mLayoutInflater,String type) {
        super(mLayoutInflater);
        this.type=type;
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater inflater, ViewGroup container) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_wonderful_image, container, false);
        // AutoUtils rescales the inflated row once per created holder, not on each bind.
        AutoUtils.autoSize(binding.getRoot());
        return binding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<WonderfulEntry.SquareInfoListBean, ViewHolderCompat.BaseBindViewHolder> adapter) {
        // Type 0 here and type 1 in WonderfulVideoModel keep the two row layouts apart.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerAdapter<WonderfulEntry.SquareInfoListBean, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        final ItemWonderfulImageBinding binding = (ItemWonderfulImageBinding) holder.getBinding();
        binding.setItempostbean(adapter.getItem(position));
        // A new ClassCircleViewModle is bound each time to serve the layout's event bindings.
        binding.setLiftCircleEvents(new ClassCircleViewModle());
        listImage = new ArrayList<>();
        // getImageList must not be null, because addAll reads from it.
        listImage.addAll(adapter.getItem(position).getImageList());
        if(listImage.size()==0){
            ViewUtils.hideView(binding.nineImage);
        }else {
            ViewUtils.showView(binding.nineImage);
        }
        if (TextUtils.isEmpty(type)){
            ViewUtils.hideView(binding.delete);
        }else {
            ViewUtils.showView(binding.delete);
        }
        // getCreate_id must be non-null because equals is called on it. A match with the id in
        // SharedPreferences means the post is the user's own, so follow is hidden.
        if (adapter.getItem(position).getCreate_id().equals(SharedPreferencesUtil.getId(AppHook.getApp()))){
            ViewUtils.hideView(binding.follow);
        }else {
            ViewUtils.showView(binding.follow);
        }
        binding.nineImage.setLists(listImage);
        // The listener's position parameter shadows the adapter position and is the index of the
        // tapped image inside the grid.
        binding.nineImage.setOnItemClickListener(new NineOldImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImagePagerActivity.jumpImagePagerActivity(AppHook.get().currentActivity(), binding.nineImage.getList(), position);
            }
        });

    }
}
