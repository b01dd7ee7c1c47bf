/*
 * Shows a dialog that cannot be cancelled by touch, built around the week string of a
 * ChannelListBean passed in the "week" argument. The string is split into one-character entries,
 * which are listed through ListTimeAdapter. The save button joins the entries back together,
 * writes them to the same bean with setWeek, and dismisses the dialog. A
 * VideoSettingTimeDiaLogViewmodle bound to the layout holds the dialog and installs the back-key
 * handler.
 */
package com.bralelix.mellevel_teacher.component.dialog.videosetting;

import android.app.Dialog;
import android.app.DialogFragment;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.garrolia.library.entries.babyonline.PlayerListModle;
import com.garrolia.library.rx.RxViewEvent;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.dialog.adapter.ListTimeAdapter;
import com.bralelix.mellevel_teacher.component.dialog.viewmodle.VideoSettingTimeDiaLogViewmodle;
import com.bralelix.mellevel_teacher.databinding.FragmentDialogVideoSelectBinding;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class VideoSelectWeekDialog extends DialogFragment{

    private FragmentDialogVideoSelectBinding binding;
    private Dialog dialog;
    private VideoSettingTimeDiaLogViewmodle diaLogViewmodle;
    private List<String> list;
    private ListTimeAdapter listTimeAdapter;
    private PlayerListModle.ChannelListBean week;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_video_select, container, false);
        AutoUtils.autoSize(binding.getRoot());
        // Precondition: the arguments must hold a ChannelListBean under "week" whose week string
        // is non-null, or the split loop below throws a NullPointerException.
        week = (PlayerListModle.ChannelListBean) getArguments().getSerializable("week");
        dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        // Outside touches and the default cancel are both turned off, so only the save handler or
        // the back-key listener from setDialogBack closes the dialog.
        setCancelable(false);
        diaLogViewmodle = new VideoSettingTimeDiaLogViewmodle(dialog);
        binding.setDiaLogViewmodle(diaLogViewmodle);
        diaLogViewmodle.setDialogBack();
        list = new ArrayList<>();
        // Each character becomes its own entry: "1010100" gives seven entries,
        // "1","0","1","0","1","0","0", and an empty string gives an empty list.
        for (int i = 0; i < week.getWeek().length(); i++) {
            list.add(week.getWeek().charAt(i) + "");
        }
        listTimeAdapter = new ListTimeAdapter(getActivity(), list);
        binding.listTime.setAdapter(listTimeAdapter);
        listTimeAdapter.changeDataSet(false, list);
        RxViewEvent.rxEvent(binding.settingSave, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                String weeks = "";
                // Joins the entries in list order, so an unchanged list rebuilds the original
                // string exactly before it is written back.
                for (int i = 0; i < list.size(); i++) {
                    weeks += list.get(i);
                }
                week.setWeek(weeks);
                VideoSelectWeekDialog.this.dismiss();
            }
        });
        return binding.getRoot();
    }

}
