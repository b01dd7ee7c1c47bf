/*
 * Menu layer over the mix preview that hands its actions to the host activity, which must
 * implement IMixRelease because onAttach casts the context to it. The channel and play buttons go
 * straight to the host. The crop button hides the side menu and play icon, shows the crop
 * container, refreshes a reused CropVideoFragment with the host's clip list and listener, and
 * places it in that container. Back or next while the crop panel is showing removes it, restores
 * the menu and calls onBackToMain.
 */
package com.bralelix.mellevel_teacher.yby.rdsdk.combine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talralio.fragment.BaseFragment;
import com.rd.lib.ui.ExtButton;
import com.rd.lib.ui.PreviewFrameLayout;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.SelectModeActivity;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.widget.IMixRelease;

public class MixReleaseFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.btn_channel)
    ExtButton mBtnChannel;
    @BindView(R.id.btn_crop)
    ExtButton mBtnCrop;
    @BindView(R.id.iv_play_state)
    ImageView mIvPlayState;
    @BindView(R.id.linearCropLayout)
    LinearLayout mLinearCropLayout;
    @BindView(R.id.previewFrameMenu)
    PreviewFrameLayout mPreviewFrameMenu;
    @BindView(R.id.ll_right_menu)
    LinearLayout mLlRightMenu;
    private IMixRelease mIMixRelease;
    private CropVideoFragment mCropVideoFragment;
    /**
     * The fragment last placed in the crop container, kept so that onBackPressed can remove the
     * same instance.
     */
    private Fragment mFragment;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mIMixRelease = (IMixRelease) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mix_release_layout, null);
        unbinder = ButterKnife.bind(this, root);

        // Gives the preview frame the aspect ratio defined by SelectModeActivity.
        mPreviewFrameMenu.setAspectRatio(SelectModeActivity.ASPECTRATIO);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick(R.id.btn_channel)
    public void onMBtnChannelClicked() {
        mIMixRelease.onVolume();
    }

    @OnClick(R.id.btn_crop)
    public void onMBtnCropClicked() {
        mLlRightMenu.setVisibility(View.GONE);
        mIvPlayState.setVisibility(View.GONE);

        mLinearCropLayout.setVisibility(View.VISIBLE);

        // A single CropVideoFragment is reused across clicks, and initMedia runs every time so
        // that its rebuilt view uses the host's current list.
        if (mCropVideoFragment == null)
            mCropVideoFragment = new CropVideoFragment();
        mCropVideoFragment.initMedia(mIMixRelease.getMixList(), mIMixRelease.getCropListener());
        mIMixRelease.setNextText(R.string.next);
        mIMixRelease.setTvTitle(R.string.crop);
        changeFragment(mCropVideoFragment);
    }

    private void changeFragment(Fragment fragment) {
        FragmentManager ft = getFragmentManager();
        // Committing with state loss allowed avoids an exception when the activity has already
        // saved its state, but the change may be lost if that state is restored later.
        ft.beginTransaction().replace(R.id.linearCropLayout, fragment).commitAllowingStateLoss();
        mFragment = fragment;
    }

    @Override
    public int onBackPressed() {
        int re = 0;
        // When the crop panel is not showing, the decision goes to the base class. Otherwise 1 is
        // returned to mark the press as handled.
        if (mCropVideoFragment != null && mCropVideoFragment.isShowing()) {
            FragmentManager ft = getFragmentManager();
            ft.beginTransaction().remove(mFragment).commitAllowingStateLoss();
            mLinearCropLayout.setVisibility(View.GONE);
            mLlRightMenu.setVisibility(View.VISIBLE);
            mIvPlayState.setVisibility(View.VISIBLE);

            mIMixRelease.onBackToMain();
            re = 1;
        } else {
            re = super.onBackPressed();
        }


        return re;
    }

    public void setProgress(float time) {
        // Nothing happens until the crop panel has been opened once.
        if (mCropVideoFragment != null)
            mCropVideoFragment.setProgress(time);
    }

    public void setPlayStateResource(int res) {
        // Calls that arrive before the view is bound, or after unbind clears the field, are
        // ignored.
        if (mIvPlayState != null)
            mIvPlayState.setBackgroundResource(res);
    }

    @OnClick(R.id.iv_play_state)
    public void onMIvPlayStateClicked() {
        mIMixRelease.onPlayClick();
    }

    public boolean onNext() {
        boolean re = false;
        // If the crop panel is open, "next" only closes it and returns true so the caller does not
        // move on. Otherwise it returns false.
        if (mCropVideoFragment != null && mCropVideoFragment.isShowing()) {
            re = true;
            onBackPressed();
        }
        return re;
    }
}
