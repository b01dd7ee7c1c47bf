/*
 * Shows one child's works: header details about the child and a ViewPager of guide pages with an
 * audio clip for each page. The play button starts the clip for page 0, and when a clip ends the
 * pager steps right, so onPageSelected plays the clip at the new position. After the last guide's
 * clip, the pager returns to page 0 and the play button reappears. A ControllerMediaPlayer keeps
 * players by page position and releases them all on page changes and in onDestroy.
 */
package com.bralelix.mellevel_teacher.educationplan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.audiorecord.AudioMediaPlayer;
import com.garrolia.library.component.BaseRxActivity;
import com.garrolia.library.yby.util.network.module.Attributes;
import com.garrolia.library.yby.util.network.module.FileEntity;
import com.garrolia.library.yby.util.network.module.JointEducationModel;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ActivityBabyWorksBinding;
import com.bralelix.mellevel_teacher.educationplan.ControllerMediaPlayer;
import com.bralelix.mellevel_teacher.educationplan.adapter.BabyWorksPagerAdapter;
import com.quanevik.appshelf.components.AppHook;

import java.util.Calendar;
import java.util.List;

public class BabyWorksActivity extends BaseRxActivity {
    private ActivityBabyWorksBinding binding;
    private int currentPage = 0;
    private JointEducationModel item;

    private Attributes attributes;
    /**
     * Stores audio players by page position, and a page's audio file uses the same index in
     * item.getFiles().
     */
    private ControllerMediaPlayer mediaPlayers;
    private AudioMediaPlayer player;

    /**
     * item travels as a Parcelable and attributes as a Serializable, and no result is expected
     * back.
     */
    public static void launchParentBabyWorksActivity(Activity context, JointEducationModel item, Attributes attributes) {
        Intent intent = new Intent(context, BabyWorksActivity.class);
        intent.putExtra("item", item);
        intent.putExtra("attributes", attributes);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityBabyWorksBinding) getDataBinding(R.layout.activity_baby_works);
        setContentView(binding);
        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        mediaPlayers = new ControllerMediaPlayer();
        item = getIntent().getParcelableExtra("item");
        attributes = (Attributes) getIntent().getSerializableExtra("attributes");

        // The pager is filled only when there is at least one guide and at least one file.
        if (attributes != null && attributes.getGuides().size() > 0) {
            if (item != null && item.getFiles().size() > 0) {
                setViewPager(attributes.getGuides());
            }
        }
        if (!TextUtils.isEmpty(item.getChild().name)) {
            binding.tvName.setText(item.getChild().name);
        }
        if (!TextUtils.isEmpty(item.getChild().birthday)) {
            // Age uses only the first four characters of birthday as the year and adds 1. For
            // example, a birthday of "2019-05-01" in the year 2024 gives 2024 - 2019 = 5, shown as
            // 6 followed by the year suffix.
            String birthday = item.getChild().birthday;
            String substring = birthday.substring(0, 4);
            Integer integer = Integer.valueOf(substring);
            Calendar date = Calendar.getInstance();
            String year = String.valueOf(date.get(Calendar.YEAR));
            Integer currentYear = Integer.valueOf(year);
            int age=currentYear-integer;
            // age+1 is evaluated as integer addition before the string is appended.
            binding.tvAge.setText(age+1 + "岁");
        }
        if(!TextUtils.isEmpty(item.getChild().schoolName)){
            binding.tvSchool.setText(item.getChild().schoolName);
        }
        if (!TextUtils.isEmpty(item.getChild().avatarUrl)) {
            Glide.with(this).load(item.getChild().avatarUrl)
                    .apply(new RequestOptions().placeholder(R.mipmap.baby_head))
                    .into(binding.ivHead);
        }
        setListener();
    }

    /**
     * Reuses a stored player for pos if one exists. Only when none is stored does it create one,
     * store it, load the file at pos and start it. Its completion listener then moves playback
     * forward.
     */
    private void initMediaPlay(final int pos) {
        player = mediaPlayers.getAudioMediaPlayer(pos);
        mediaPlayers.addAudioMediaPlayer(player, pos);
        if (player == null) {
            player = new AudioMediaPlayer();
            mediaPlayers.addAudioMediaPlayer(player, pos);
            player.setDataSource(((FileEntity) item.getFiles().get(pos)).Url);
            player.startPlay();
        }
        player.setOnCompleteAndError(new AudioMediaPlayer.OnCompleteListener() {
            @Override
            public void onComplete() {
                // Drops the finished player, then steps the pager right, which fires
                // onPageSelected for the next position.
                mediaPlayers.removeAudioMediaPlayer(pos);
                binding.viewPager.arrowScroll(View.FOCUS_RIGHT);
                // With three guides, the clip at position 2 ends here: the play button shows again
                // and the pager jumps to page 0 without animation. Because onPageSelected ignores
                // position 0, nothing plays until the button is pressed.
                if (pos == attributes.getGuides().size() - 1) {
                    binding.ivPlayer.setVisibility(View.VISIBLE);
                    binding.viewPager.setCurrentItem(0, false);
                }
            }
        });
    }

    private void setViewPager(List<Attributes.GuidesBean> guidesBeans) {
        BabyWorksPagerAdapter babyWorksPagerAdapter = new BabyWorksPagerAdapter(this, guidesBeans);
        // Sets 100 pixels of space between pages.
        binding.viewPager.setPageMargin(100);
        binding.viewPager.setAdapter(babyWorksPagerAdapter);

    }

    @Override
    public void initComponents() {
        super.initComponents();
        setTitle("宝贝作品");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every stored player when the screen is destroyed.
        mediaPlayers.releaseAll();
    }


    private void setListener() {
        binding.ivPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 2 seconds of the last accepted tap are ignored.
                if (!isFastClick()) {
                    initMediaPlay(0);
                    binding.ivPlayer.setVisibility(View.INVISIBLE);
                }
            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is skipped, so only the play button starts its clip. Any other page,
                // whether reached by swiping or by auto-advance, releases all players and then
                // plays its own clip.
                if (position != 0) {
                    mediaPlayers.releaseAll();
                    initMediaPlay(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private long lastClickTime;

    /**
     * Returns true if less than 2000 ms have passed since the last accepted click, and updates
     * lastClickTime only on acceptance. Clicks at 0, 1500 and 2100 ms are accepted, rejected and
     * accepted, because the last one is measured from 0 ms.
     */
    public boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 2000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
