/*
 * Offers four kinds of task to publish: standard, video co-shoot, alternately and task library.
 * Each kind can be chosen from either its icon or its label. onCreateView routes all nine
 * clickable views to the single onClick, which branches on the view id. onClick opens the matching
 * screen from the current activity with a fixed integer, then closes the dialog. Back and outside
 * taps are disabled, so only the cancel icon or a choice closes it.
 */
package com.bralelix.mellevel_teacher.educationplan.fragment;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.DialogVideoPublishBinding;
import com.bralelix.mellevel_teacher.educationplan.activity.EduAiAlternatelyActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.EducationTaskReleaseActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.TaskLibraryActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.VideoCoShootActivity;
import com.quanevik.appshelf.components.AppHook;

public class DialogVideoPublishFragment extends DialogFragment implements View.OnClickListener {
    private Dialog dialog;
    private DialogVideoPublishBinding binding;
    /**
     * Each constant goes to one launch method in onClick: 2000 to EducationTaskReleaseActivity,
     * 3000 to EduAiAlternatelyActivity, 4000 to VideoCoShootActivity and 5000 to
     * TaskLibraryActivity.
     */
    private final int EDITPLAN = 2000;//编辑任务页面
    private final int EDITALTERNATELY = 3000;//编辑任务页面
    private final int EDITCOSHOOT = 4000;//编辑任务页面
    private final int TASKLIB = 5000;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_video_publish, container,false);
        dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable is set on the fragment because DialogFragment pushes its own flag onto the
        // dialog. The dialog call below covers outside touches.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        binding.ivCancel.setOnClickListener(this);
        binding.ivStandard.setOnClickListener(this);
        binding.ivVideoCoShoot.setOnClickListener(this);
        binding.ivAlternately.setOnClickListener(this);
        binding.ivTaskLibrary.setOnClickListener(this);
        binding.tvStandard.setOnClickListener(this);
        binding.tvVideoCoShoot.setOnClickListener(this);
        binding.tvAlternately.setOnClickListener(this);
        binding.tvTaskLibrary.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // An icon and its label share one branch, so both open the same screen with the same
        // value.
        switch (v.getId()){
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.iv_standard:
            case R.id.tv_standard:
                // The screen is opened from AppHook's current activity before dismiss. The launch
                // does not depend on this fragment still being attached.
                EducationTaskReleaseActivity.jumpEducationTaskRelease(AppHook.get().currentActivity(), EDITPLAN);
                dismiss();
                break;
            case R.id.iv_video_co_shoot:
            case R.id.tv_video_co_shoot:
                VideoCoShootActivity.jumpVideoCoShoot(AppHook.get().currentActivity(), EDITCOSHOOT);
                dismiss();
                break;
            case R.id.iv_alternately:
            case R.id.tv_alternately:
                EduAiAlternatelyActivity.jumpEduAiAlternately(AppHook.get().currentActivity(),EDITALTERNATELY);
                dismiss();
                break;
            case R.id.iv_task_library:
            case R.id.tv_task_library:
                TaskLibraryActivity.launchTaskLibrary(AppHook.get().currentActivity(), TASKLIB);
                dismiss();
                break;
            // Clicks from views without a case here do nothing.
            default:
                break;
        }
    }
}
