/*
 * Supplies one full-size, center-cropped ImageView page per URL, loading each image with Glide and
 * showing the same bundled drawable while loading and on error. A click on a page reports its
 * adapter position to the optional OnBannerItemClickListener. The caller can keep a parallel bean
 * list in data and index it by that position; the adapter itself never reads that list.
 */
package com.bralelix.mellevel_teacher.yby.widget.banner.adapter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.yby.widget.banner.BannerLayout;

import java.util.List;

/**
 * Banner pages loaded from image URLs. The caller may attach its own list of beans (setData) in
 * the same order, to find the bean of a clicked page.
 */
public class WebBannerAdapter extends RecyclerView.Adapter<WebBannerAdapter.BannerHolder> {
    private final Context context;
    private final List<String> urlList;
    private List<?> data;
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    public WebBannerAdapter(Context context, List<String> urlList) {
        this.context = context;
        this.urlList = urlList;
    }

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    public List<?> getData() {
        return data;
    }

    public void setData(List<?> data) {
        this.data = data;
    }

    @Override
    public BannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // MATCH_PARENT in both directions makes each page fill the banner, so snapping shows one
        // page at a time.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerHolder(imageView);
    }

    @Override
    public void onBindViewHolder(BannerHolder holder, final int position) {
        ImageView imageView = (ImageView) holder.itemView;
        Glide.with(context).load(urlList.get(position))
                .apply(new RequestOptions().placeholder(R.mipmap.iv_banner_home_index).error(R.mipmap.iv_banner_home_index))
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBannerItemClickListener != null) {
                    // The listener is read at click time, so one set after binding still applies;
                    // the position reported is the one captured when the page was bound.
                    onBannerItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null URL list counts as empty, so no page is bound and onBindViewHolder never reads
        // it.
        return urlList == null ? 0 : urlList.size();
    }

    static class BannerHolder extends RecyclerView.ViewHolder {
        BannerHolder(View itemView) {
            super(itemView);
        }
    }
}
