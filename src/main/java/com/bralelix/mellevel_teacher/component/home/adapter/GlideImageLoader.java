/*
 * Image loader for the banner library that treats each banner path as a BannerBean and loads its
 * image with Glide, showing the home banner drawable while loading and when loading fails.
 */
package com.bralelix.mellevel_teacher.component.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garrolia.library.entries.home.BannerBean;
import com.bralelix.mellevel_teacher.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override

    public void displayImage(Context context, Object path, ImageView imageView) {

        //Glide 加载图片简单用法
        BannerBean bannerResID = (BannerBean) path;
        // The path is cast to BannerBean, so passing the banner any other kind of object throws
        // ClassCastException.
        Glide.with(context).load(bannerResID.getImage())
                .apply(new RequestOptions().error(R.mipmap.iv_banner_home_index)
                        .placeholder(R.mipmap.iv_banner_home_index))
                .into(imageView);
    }

}
