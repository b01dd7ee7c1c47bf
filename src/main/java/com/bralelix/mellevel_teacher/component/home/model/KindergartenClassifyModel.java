package com.bralelix.mellevel_teacher.component.home.model;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrolia.library.compat.ViewHolderCompat;
import com.garrolia.library.component.BaseAdapterModel;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.home.bean.KindergartenBean;
import com.bralelix.mellevel_teacher.databinding.ItemKindergartenBinding;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.ui.ViewUtils;
import com.quanevik.appshelf.v7.delegate.RecyclerAdapter;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * Row model for KindergartenBean items, using view type 0.
 */
public class KindergartenClassifyModel extends BaseAdapterModel<KindergartenBean> {

    public KindergartenClassifyModel(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    @Override
    public ViewDataBinding onCreateViewDataBinding(LayoutInflater mLayoutInflater, ViewGroup parent) {
        ItemKindergartenBinding binding = DataBindingUtil.inflate(mLayoutInflater,
                R.layout.item_kindergarten, parent, false);
        AutoUtils.autoSize(binding.getRoot());
        return binding;
    }

    @Override
    public int getItemViewType(RecyclerAdapter<KindergartenBean, ViewHolderCompat.BaseBindViewHolder> adapter) {
        // Must stay distinct from KindergartenTopModel (1) and KindergartenTextModel (2), since
        // the type is what selects the model.
        return 0;
    }

    private ItemKindergartenBinding binding;

    @Override
    public void onBindViewHolder(RecyclerAdapter<KindergartenBean, ViewHolderCompat.BaseBindViewHolder> adapter, int position, @NonNull ViewHolderCompat.BaseBindViewHolder holder) {
        binding = (ItemKindergartenBinding) holder.getBinding();
        KindergartenBean kindergartenBean = adapter.getItem(position);
        // Only the item named "来通知啦" leaves its unRead badge untouched. Every other item hides it.
        if(!kindergartenBean.getName().equals("来通知啦")){
            ViewUtils.hideView(binding.unRead);
        }
        binding.setKindergartenBean(kindergartenBean);
        if (kindergartenBean != null)
            binding.ivClassesfy.setImageDrawable(AppHook.getApp().getResources().getDrawable(kindergartenBean.getImage_id()));
    }


}
