/*
 * Binds a list of SectionContent items to full-page rows in a RecyclerView. Each bind fills in the
 * author name and avatar and picks a media handler from the type of the first file. It then sets
 * the handler up, binds it into the row's container and stores it in the ViewHolder, so the
 * hosting screen can start, pause or release it. The same bind wires a like gesture that updates
 * the item in place and a tap on the avatar that opens the author's profile.
 */
package com.bralelix.mellevel_teacher.component.shortvideo;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garrolia.library.utils.HeadImgUtils;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.yby.util.network.module.SectionContent;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.classcircle.view.PersonalDetailFragment;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bralelix.mellevel_teacher.databinding.ItemShortVideoBinding;
import com.quanevik.appshelf.components.AppHook;

import java.util.List;

public class ShortVideoAdapter extends RecyclerView.Adapter<ShortVideoAdapter.ViewHolder> {

    private List<SectionContent> mList;

    private Context context;
    public ShortVideoAdapter(Context context, List<SectionContent> mList){

        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public ShortVideoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemShortVideoBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_short_video, viewGroup, false);
        return new ShortVideoAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final ShortVideoAdapter.ViewHolder viewHolder, int position) {
        final SectionContent sectionContent = mList.get(position);
        viewHolder.binding.setItemBean(sectionContent);

        // A fresh view model is made on each bind; it also receives like updates for this item.
        final VMShortVideo vmShortVideo = new VMShortVideo();
        viewHolder.binding.setVmShortVideo(vmShortVideo);

        if(sectionContent.user != null){
            viewHolder.binding.name.setText(sectionContent.user.nickname);
            // The Glide request is tied to the current activity, with the default avatar as
            // placeholder and on error.
            Glide.with(AppHook.get().currentActivity()).load(HeadImgUtils.getImgUrl(sectionContent.user.avatarUrl)).apply(new RequestOptions().placeholder(R.mipmap.iv_select_avatar).error(R.mipmap.iv_select_avatar)).into(viewHolder.binding.head);
        }else{
            // Rows are recycled, so the name and avatar are reset when there is no user.
            viewHolder.binding.name.setText("");
            viewHolder.binding.head.setImageResource(R.mipmap.iv_select_avatar);
        }


        // Type 2 on the first file selects the video handler; anything else, including no files at
        // all (type stays 0), shows pictures.
        boolean hasfiles = sectionContent.files.size() > 0;
        int type = 0;
        if(hasfiles) type = sectionContent.files.get(0).Type;
        if(hasfiles && 2 == type) {  // 视频
            viewHolder.mixPlayerConfig = new ShortVideoConfig<>();
        }else if(hasfiles && type == 0){
            viewHolder.mixPlayerConfig = new PictureBannerConfig<>(); // 图片
        }else{
            viewHolder.mixPlayerConfig = new PictureBannerConfig<>();
        }
        // A new handler is made on every bind, and its setup must come before initPlayer, which
        // uses the views that setup creates.
        viewHolder.mixPlayerConfig.initPlayerConfig(context);
        FrameLayout frameLayout = viewHolder.binding.container;
        viewHolder.mixPlayerConfig.initPlayer(frameLayout, mList.get(position));

        viewHolder.binding.love.setLoveListener(new Love.LoveListener() {
            @Override
            public void loveHeart() {
                // selfLiked guards the count, so repeated gestures add only one like per item.
                if (!sectionContent.selfLiked) {

                    viewHolder.binding.btDianzan.setImageResource(R.mipmap.ic_heart_red);
                    sectionContent.selfLiked = true;
                    sectionContent.likeCount++;
                    viewHolder.binding.dianzanCount.setText(countToString(sectionContent.likeCount));
                    vmShortVideo.setLikeCount(sectionContent);

                }
            }
        });
        viewHolder.binding.head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                if(sectionContent.user != null){
                    // The profile screen gets the author's id under the "id" key; without a user,
                    // only a toast is shown.
                    bundle.putInt("id",sectionContent.user.id);
                    PersonalHookActivity.jumpPersonalHookActivity(AppHook.get().currentActivity(),PersonalDetailFragment.class.getName(),"",bundle);

                }else{
                    ShowUtil.showToast("用户不存在");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ItemShortVideoBinding binding;
        /**
         * Media handler from the last bind; the activity drives playback through it.
         */
        MixPlayerConfig mixPlayerConfig;
        public ViewHolder(ItemShortVideoBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Counts above 9999 become tens of thousands with a W suffix: 12345 gives w 1 and bai 0.2345,
     * so "1.2345W"; 10050 has bai 0.005, below 0.01, so it gives "1W".
     */
    private String countToString(int count){
        String s = "";
        if (count > 9999) {
            int w = count / 10000;
            float bai = (float) (count % 10000) / 10000;
            if (bai >= 0.01f) {
                s = w + bai + "W";
            } else {
                s = w + "W";
            }

        } else if (count <= 9999) {
            s = count + "";
        }
        return s;
    }
}
