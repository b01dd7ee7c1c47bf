/*
 * Pages through a list of guide entries in a PagerAdapter, each page showing an image and its
 * caption text. instantiateItem inflates a page, adds it to the container and returns the view
 * itself as the page key; isViewFromObject and destroyItem rely on that by comparing and removing
 * the same view.
 */
package com.bralelix.mellevel_teacher.educationplan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garrolia.library.yby.util.network.module.Attributes;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.educationplan.ControllerMediaPlayer;

import java.util.List;

public class BabyWorksPagerAdapter extends PagerAdapter {

    private final ControllerMediaPlayer mediaPlayers;
    private final List<Attributes.GuidesBean> list;
    private final Context xContext;

    public BabyWorksPagerAdapter(Context context, List<Attributes.GuidesBean> list) {
        this.xContext = context;
        this.list = list;
        this.mediaPlayers = new ControllerMediaPlayer();
    }

    @Override
    public int getCount() {
        // The page count comes straight from the list, so the list must be non-null.
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) { return view == object; }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching so the view can be added explicitly below, once it is filled
        // in.
        View view = LayoutInflater.from(xContext).inflate(R.layout.item_baby_works, container, false);
        ImageView imageView = view.findViewById(R.id.iv_guide);
        TextView tvName = view.findViewById(R.id.tv_name);
        tvName.setText(list.get(position).getTxt());
        // The same default image covers loading, a null URL and a failed load, so a page never
        // shows an empty image.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.parent_guide_tacitly)//加载成功之前占位图
                .fallback(R.mipmap.parent_guide_tacitly)//url为空的时候
                .error(R.mipmap.parent_guide_tacitly);//加载失败的时候
        Glide.with(xContext).load(list.get(position).getImgUrl()).apply(options).into(imageView);
        // The page must be in the container before returning; destroyItem later removes this same
        // view.
        container.addView(view);
        return view;
    }
}
