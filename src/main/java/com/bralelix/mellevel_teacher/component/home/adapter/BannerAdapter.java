/*
 * Supplies the pages of a rolling banner from a list of banner entries. Each page is a full-size
 * ImageView stretched to fit, whose picture is fetched from the file service by the entry's image
 * id. Tapping a page opens the entry's url in WebViewActivity, and only does so when a url is set.
 * The page count follows the list given to the constructor, which is stored as is.
 */
package com.bralelix.mellevel_teacher.component.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.garrolia.library.api.BabyService;
import com.garrolia.library.entries.home.BannerListModle;
import com.garrolia.library.utils.GlideUtils;
import com.mellevel.webviewlib.WebViewActivity;
import com.quanevik.appshelf.components.AppHook;

import java.util.List;

public class BannerAdapter extends StaticPagerAdapter {
    private Context ctx;
    private List<BannerListModle.BannerListBean> lists;
    private ImageView imageView;

    public BannerAdapter(Context ctx, List<BannerListModle.BannerListBean> imgs) {
        this.ctx = ctx;
        this.lists = imgs;
    }

    private void removeEmpty(List<String> data) {
        for (int i = 0; i < data.size(); i++) {

        }
    }

    @Override
    public View getView(ViewGroup container, final int position) {

        // A fresh ImageView is built on every call; the field only ever holds the most recently
        // created page.
        imageView = new ImageView(ctx);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setTag(imageView.getId());
        // The image address is file_url followed by "GetFile?file_id=" and the entry's image id.
        GlideUtils.displayImage1(ctx, imageView, BabyService.file_url + "GetFile?file_id=" + lists.get(position).getImage_id());

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An entry with a null or empty url does nothing when tapped.
                if (TextUtils.isEmpty(lists.get(position).getUrl())) {

                } else {
                    // The web page is started from whichever activity AppHook reports as current,
                    // with the url passed under the "url" extra.
                    Intent intent = new Intent(AppHook.get().currentActivity(), WebViewActivity.class);
                    intent.putExtra("url", lists.get(position).getUrl());
                    AppHook.get().currentActivity().startActivity(intent);
                }
            }
        });

        return imageView;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of throwing.
        return lists != null ? lists.size() : 0;
    }
}
