/*
 * Handles the clicks on a video management screen: closing the current activity, toggling
 * select-all over a list of monitor channels, and opening one of three setting dialogs. select
 * fills or clears an id list owned by the caller, flips the button's label, then broadcasts the
 * new state on the default EventBus. update passes that same id list to a DialogFragment through
 * its arguments Bundle. Two of the dialogs also get the channel list. The dialog is shown on the
 * current activity's fragment manager.
 */
package com.bralelix.mellevel_teacher.component.baby.viewmodle;

import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garrolia.library.entries.babyonline.MonitorChannel;
import com.garrolia.library.receiver.EventMsg;
import com.bralelix.mellevel_teacher.component.dialog.videosetting.TimeListDialog;
import com.bralelix.mellevel_teacher.component.dialog.videosetting.VideoPatchSelectClassDialog;
import com.bralelix.mellevel_teacher.component.dialog.videosetting.VideoPatchSelectWeekDialog;
import com.quanevik.appshelf.components.AppHook;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class VideoManagerViewModle {


    private ObservableArrayList<String> listClass;

    //返回键监听
    public void backClick() {
        AppHook.get().finishActivity();
    }

    /**
     * 全选
     *
     * @param view
     * @param playerListModle
     * @param list
     */
    public void select(View view, ArrayList<MonitorChannel> playerListModle, ObservableArrayList<String> list) {
        // The click view must be a TextView, because its label is both read to decide the action
        // and rewritten to show the next one.
        TextView textView = (TextView) view;

        String msg = "";
        // With a null channel list the label and id list stay unchanged and no event is posted.
        if (playerListModle != null) {

            // The label itself is the toggle state. Example: channels with ids 4, 7 and 9 under
            // the label 全选 leave the list holding "4", "7" and "9", change the label to 取消 and
            // post CHECK_ALL. Pressing again clears the list and posts CHECK_DISMISS.
            if (textView.getText().toString().equals("全选")) {
                for (MonitorChannel lists : playerListModle) {
                    list.add(lists.getId() + "");
                }
                textView.setText("取消");
                msg = "CHECK_ALL";
            } else if (textView.getText().toString().equals("取消")) {
                list.clear();
                textView.setText("全选");
                msg = "CHECK_DISMISS";
            }
            // Posted after the list and label are updated, so subscribers see the new selection.
            EventBus.getDefault().post(new EventMsg(msg));
        }


    }

    /**
     * 根据类型弹出添加框
     *
     * @param list
     * @param type
     * @param playerListModle
     */
    public void update(ObservableArrayList<String> list,
                       String type, ArrayList<MonitorChannel> playerListModle) {


        // Only the type strings "1", "2" and "3" open a dialog, and any other value shows nothing.
        // A null type throws, since equals is called on it.
        if (type.equals("1")) {
            VideoPatchSelectClassDialog fragment = new VideoPatchSelectClassDialog();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list", list);
            fragment.setArguments(bundle);
            fragment.show(AppHook.get().currentActivity().getFragmentManager(), "videoPatchSelectClassDialog");
        } else if (type.equals("2")) {
            VideoPatchSelectWeekDialog fragment = new VideoPatchSelectWeekDialog();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list", list);
            // The channel list goes in through putSerializable, which accepts it because ArrayList
            // is Serializable.
            bundle.putSerializable("playerListModle", playerListModle);
            fragment.setArguments(bundle);
            fragment.show(AppHook.get().currentActivity().getFragmentManager(), "videoSelectTimeDialog");
        } else if (type.equals("3")) {

            TimeListDialog fragment = new TimeListDialog();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list", list);
            bundle.putSerializable("playerListModle", playerListModle);
            fragment.setArguments(bundle);
            fragment.show(AppHook.get().currentActivity().getFragmentManager(), "timeListDialog");
        }

    }
}
