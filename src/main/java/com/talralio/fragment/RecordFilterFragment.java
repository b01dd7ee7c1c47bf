/*
 * Shows the recorder's filter list as one shared instance and forwards confirm taps to an
 * IFragmentRecorder. Filter state lives in the CameraEffectHandler singleton. onCreateView loads
 * the list, restores the checked item for imported videos and hands over the list view. After
 * that, a delayed task and "update_filter_item_index" broadcasts select items in that list view.
 * onDestroyView undoes these steps before unbinding.
 */
package com.talralio.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talralio.TalraLioImpl;
import com.talralio.listener.IFragmentRecorder;
import com.talralio.listener.IFragmentRelease;
import com.talralio.ui.HorizontalListView;
import com.talralio.ui.InterceptRelative;
import com.rd.lib.ui.RotateImageView;
import com.bralelix.mellevel_teacher.R;

/**
 * 类说明：录制页滤镜效果界面
 */
public class RecordFilterFragment extends BaseFragment {
    /**
     * Created lazily by getInstance and replaceable through setInstance; nothing in this class
     * clears it.
     */
    private static RecordFilterFragment mInstance;
    @BindView(R.id.recorder_filter_layout)
    InterceptRelative mFilterLayout;
    @BindView(R.id.lvListView)
    HorizontalListView mLvListView;
    @BindView(R.id.btnRecorderFilterSure)
    RotateImageView mBtnRecorderFilterSure;

    private IFragmentRecorder mRecorder;
    private IFragmentRelease mRelease;

    Unbinder unbinder;
    /**
     * Starts true, so the confirm button stays visible unless setIFragmentRecorder passes false.
     */
    private boolean bMenuVisible = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // An implemented interface replaces any value stored earlier by setIFragmentRecorder;
        // otherwise that value is left in place.
        if (getActivity() instanceof IFragmentRecorder) {
            mRecorder = (IFragmentRecorder) getActivity();
        }
        if (getActivity() instanceof IFragmentRelease) {
            mRelease = (IFragmentRelease) getActivity();
        }
    }

    //设置录制接口
    public void setIFragmentRecorder(IFragmentRecorder mRecorder, IFragmentRelease mRelease, boolean bMenuVisible) {
        this.mRecorder = mRecorder;
        this.mRelease = mRelease;
        this.bMenuVisible = bMenuVisible;
        // Before the view exists the button field is null and this does nothing; onCreateView
        // applies the stored flag after binding.
        onMenuVisibleImp();
    }

    private void onMenuVisibleImp() {
        if (mBtnRecorderFilterSure != null) {
            mBtnRecorderFilterSure.setVisibility(bMenuVisible ? View.VISIBLE : View.GONE);
        }
    }

    public static RecordFilterFragment getInstance() {
        if (mInstance == null) {
            mInstance = new RecordFilterFragment();
        }
        return mInstance;
    }

    public static void setInstance(RecordFilterFragment fragment) {
        mInstance = fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        CameraEffectHandler.getInstance().initFiterList();
        CameraEffectHandler.getInstance().onCheckLoad();

        //导入的视频：恢复其滤镜选中项
        if (TalraLioImpl.getInstance().getShortVideoInfo().isImportedVideo()) {
            int position = TalraLioImpl.getInstance().getShortVideoInfo().getFilterType();
            position = CameraEffectHandler.getInstance().getCheckedIndex(position);
            CameraEffectHandler.getInstance().resetChecked(position);
        }

        View rootView = inflater.inflate(com.talralio.R.layout.recorder_filter_layout, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        onMenuVisibleImp();
        CameraEffectHandler.getInstance().init(mContext);
        initListView();

        // Registered on every view creation and unregistered in onDestroyView, keeping the two
        // calls paired.
        getActivity().registerReceiver(mReceiver, new IntentFilter("update_filter_item_index"));

        return rootView;
    }

    //初始化列表视图
    private void initListView() {
        CameraEffectHandler.getInstance().initListView(mLvListView, mRelease);
        mLvListView.setCheckFastRepeat(false);
        mLvListView.setRepeatSelection(true);
        // Selects the handler's checked index 300 ms later.
        mLvListView.postDelayed(mRunnable, 300);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The pending task dereferences mLvListView without a null check, so it is removed before
        // unbind nulls that field. unbind goes last because the steps in between use bound views.
        mLvListView.removeCallbacks(mRunnable);
        getActivity().unregisterReceiver(mReceiver);
        CameraEffectHandler.getInstance().initListView(null, null);

        mFilterLayout.setICancel(null);
        mLvListView.recycle();
        mLvListView.setListItemSelectListener(null);
        unbinder.unbind();
    }

    @OnClick(R.id.btnRecorderFilterSure)
    public void onFilterSureClicked() {
        mRecorder.onCameraFilter(true);
    }

    @Override
    public int onBackPressed() {
        // Returns -1 while isShowing is set instead of deferring to BaseFragment.
        if (isShowing) {
            return -1;
        }
        return super.onBackPressed();
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("update_filter_item_index")) {
                if (mLvListView != null) {
                    // The extra is used directly as the list position, with 0 when absent; the
                    // null check skips unbound list views.
                    int filterType = intent.getIntExtra("filter_id", 0);
                    mLvListView.selectListItem(filterType);
                }
            }
        }
    };

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mLvListView.selectListItem(CameraEffectHandler.getInstance().getCheckedIndex());
        }
    };
}
