/*
 * Provides close actions, a back-key listener and a weekday-name table for the video-setting
 * dialogs. The Dialog constructor stores the dialog that dismissClick, backClick, open, save and
 * the back key close. Only the no-arg constructor fills the table that maps "0" to "6" onto Monday
 * to Sunday names.
 */
package com.bralelix.mellevel_teacher.component.dialog.viewmodle;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.bralelix.mellevel_teacher.component.personal.view.child.AddChildFragment;
import com.bralelix.mellevel_teacher.kotlin.dialog.SelectTimeDialog;
import com.quanevik.appshelf.components.AppHook;

import java.util.HashMap;
import java.util.Map;

public class VideoSettingTimeDiaLogViewmodle {

    private SelectTimeDialog selectTimeDialog;
    private Dialog dialog;
    public VideoSettingTimeDiaLogViewmodle() {
        // Keys are the index strings "0" to "6", starting from Monday.
        map = new HashMap<>();
        map.put("0", "周一");
        map.put("1", "周二");
        map.put("2", "周三");
        map.put("3", "周四");
        map.put("4", "周五");
        map.put("5", "周六");
        map.put("6", "周日");
    }

    public VideoSettingTimeDiaLogViewmodle(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Left null by the Dialog constructor, which sets only the dialog.
     */
    private Map<String,String> map;
    public void dismissClick(){
        if(dialog!=null&&dialog.isShowing())
            dialog.dismiss();
    }

    public void backClick(){
        if(dialog!=null&&dialog.isShowing())
            dialog.dismiss();
    }

    public void setDialogBack(){
        // Precondition: the dialog must be set. Unlike DiaLogViewmodle, the back key only closes
        // the dialog and does not reset the kindergarten tab.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean flag=false;
                if(keyCode == KeyEvent.KEYCODE_BACK){
                    dialog.dismiss();
                    flag=true;
                }
                return flag;
            }
        });
    }

    /**
     * Both open and save simply close the dialog through backClick.
     */
    public void open() {
        backClick();
    }

    /**
     * 保存
     */
    public void save() {
        backClick();
    }

    /**
     * 进入修改孩子信息
     */
    public void addChild() {
        // Opens the child edit page from whatever activity is current, without closing the dialog.
        PersonalAddActivity.jumpPersonalAddActivity(AppHook.get().currentActivity(), AddChildFragment.class.getName(),"修改学生");
    }

    public CompoundButton.OnCheckedChangeListener onCheckedChanged = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        }
    };
}
