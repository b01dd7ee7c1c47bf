/*
 * Drives channel settings as the director: renaming one camera from its long-press dialog, and the
 * batch settings screen whose tabs set weekdays, class bindings or hours for the cameras ticked in
 * its list. videoSettings() opens Baby Online, taps its settings text, starts the
 * ClassHookActivity that tap asked for and switches to a tab. select() ticks rows, update() opens
 * the tab's dialog, and each test saves through that dialog. Results are read back from the
 * store's channel maps and recorded requests, and a successful save is expected to close the
 * dialog.
 */
package com.bralelix.mellevel_teacher.monitor;

import android.app.DialogFragment;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.bralelix.mellevel_teacher.component.school.view.ClassHookActivity;
import com.bralelix.mellevel_teacher.databinding.FragmentVideoManagetBinding;
import com.mellevel.backend.BackendServer;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One camera's settings (long press) and the batch video settings. */
public class VideoSettingsTest extends MonitorTestBase {

    private static Map<String, Object> channel(String name) {
        // Looks a channel up by its current name, so after a rename only the new name finds it.
        return BackendServer.store().where("channels", "name", name).get(0);
    }

    /** Baby Online's "设置": ClassHookActivity hosting VideoManagerfragment "视频设置", on the given tab. */
    private ClassHookActivity videoSettings(int tab) throws Exception {
        enter(DIRECTOR);
        PersonalAddActivity list = babyOnline();
        click(withText(list.getWindow().getDecorView(), "设置"));
        // Starts the screen the settings tap asked for.
        ClassHookActivity settings = start(ClassHookActivity.class, shadowOf(list).getNextStartedActivity());
        click(find(settings.getWindow().getDecorView(), tab));
        return settings;
    }

    private static FragmentVideoManagetBinding page(ClassHookActivity settings) {
        // findBinding looks from this view up through its parents for the settings page's binding.
        return DataBindingUtil.findBinding((View) find(settings.getWindow().getDecorView(), R.id.rg_type).getParent());
    }

    /** Taps the channel rows of the current tab that show these names. */
    private static void select(ClassHookActivity settings, String... names) throws InterruptedException {
        // The channel list is the first RecyclerView under ln_setting.
        RecyclerView channels = first(find(settings.getWindow().getDecorView(), R.id.ln_setting), RecyclerView.class);
        for (String name : names) {
            // Each tap toggles that row; rows() lays the list out again first, so the named row
            // has a view to click.
            click(row(rows(channels), name));
        }
    }

    /** The page's "设置" button, which opens the tab's dialog for the selected channels. */
    private static View update(ClassHookActivity settings) {
        // The third child of the page's root is taken as the settings button.
        return ((ViewGroup) page(settings).getRoot()).getChildAt(2);
    }

    private static DialogFragment dialog(ClassHookActivity settings, String tag) {
        return (DialogFragment) settings.getFragmentManager().findFragmentByTag(tag);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rules(String name) {
        // openRule is a list with one map per rule, each holding its times.
        return (List<Map<String, Object>>) channel(name).get("openRule");
    }

    /** The time ranges of a stored open rule, as "begin-end" texts. */
    private static String hours(Map<String, Object> rule) {
        List<String> out = new java.util.ArrayList<>();
        // Joins each range's begin and end: one range from 07:30 to 18:00 gives "[07:30-18:00]".
        for (Object t : (List<?>) rule.get("times")) {
            out.add(((Map<?, ?>) t).get("begin") + "-" + ((Map<?, ?>) t).get("end"));
        }
        return out.toString();
    }

    @Test
    public void renamingOneCameraByLongPressKeepsItsHoursAndShowsInTheList() throws Exception {
        enter(DIRECTOR);
        PersonalAddActivity activity = babyOnline();
        row(activity.getWindow().getDecorView(), "小一班教室").performLongClick();
        settle(1500);
        // The long press is expected to show a dialog under the tag "dialog".
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog");
        EditText name = first(dialog.getView(), EditText.class);
        assertEquals("小一班教室", name.getText().toString());
        name.setText("小一班活动室");
        click(find(dialog.getView(), R.id.name_save));

        assertEquals("小一班活动室", channel("小一班活动室").get("name"));
        // The renamed channel still has its five rules, so saving the name left its hours in
        // place.
        assertEquals(5, rules("小一班活动室").size());
        List<String> texts = visibleTexts(activity);
        int at = texts.indexOf("小一班活动室");
        assertTrue(texts.toString(), at >= 0);
        // The row shows the name, the open weekdays, the hours and the bound class.
        assertEquals("[小一班活动室, 周一,周二,周三,周四,周五, 08:00-17:00, 小一班]", texts.subList(at, at + 4).toString());
        // A successful save closes the dialog.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void anEmptyCameraNameIsRefused() throws Exception {
        enter(DIRECTOR);
        PersonalAddActivity activity = babyOnline();
        row(activity.getWindow().getDecorView(), "操场").performLongClick();
        settle(1500);
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog");
        first(dialog.getView(), EditText.class).setText("");
        click(find(dialog.getView(), R.id.name_save));
        assertEquals("通道名称不能为空", toast());
        // An empty name sends no PATCH and keeps the dialog open.
        assertFalse(BackendServer.requests().contains("PATCH /uapi/monitorChannels"));
        assertTrue(dialog.isAdded());
    }

    @Test
    public void aParentCannotOpenACamerasSettings() throws Exception {
        enter(PARENT);
        PersonalAddActivity activity = babyOnline();
        row(activity.getWindow().getDecorView(), "小一班教室").performLongClick();
        settle(500);
        // For a parent the long press opens no settings dialog.
        assertNull(activity.getFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void batchWeekdaysAreSavedForTheSelectedCameras() throws Exception {
        ClassHookActivity settings = videoSettings(R.id.type_cycle);
        select(settings, "操场");
        click(update(settings));
        DialogFragment week = dialog(settings, "videoSelectTimeDialog");
        ListView days = rows(first(week.getView(), ListView.class));
        // Seven rows, one for each weekday.
        assertEquals(7, days.getChildCount());
        // untick Saturday and Sunday
        click(first(days.getChildAt(5), android.widget.CheckBox.class));
        click(first(days.getChildAt(6), android.widget.CheckBox.class));
        click(find(week.getView(), R.id.setting_save));

        assertTrue(BackendServer.requests().contains("PATCH /uapi/monitorChannels"));
        List<Map<String, Object>> rules = rules("操场");
        // Five weekdays remain, each rule keeping the playground's hours.
        assertEquals(5, rules.size());
        for (Map<String, Object> rule : rules) {
            assertEquals("[07:30-18:00]", hours(rule));
        }
        // the other camera was not selected
        assertEquals(null, channel("小一班教室").get("openRule"));
        assertFalse(week.isAdded());
    }

    @Test
    public void batchClassBindingsReplaceTheCamerasClasses() throws Exception {
        ClassHookActivity settings = videoSettings(R.id.type_auth);
        select(settings, "小一班教室", "操场");
        click(update(settings));
        DialogFragment classes = dialog(settings, "videoPatchSelectClassDialog");
        ListView list = rows(first(classes.getView(), ListView.class));
        click(withText(list, "中一班"));
        click(find(classes.getView(), R.id.setting_save));

        assertTrue(BackendServer.requests().contains("PATCH /uapi/monitorChannelClassBinds"));
        // Both selected cameras end up with the same single class id, replacing the classes they
        // had.
        assertEquals("[12]", String.valueOf(channel("小一班教室").get("classIds")));
        assertEquals("[12]", String.valueOf(channel("操场").get("classIds")));
        assertFalse(classes.isAdded());
    }

    @Test
    public void batchTimesCopyTheFirstCamerasHoursToTheOthers() throws Exception {
        ClassHookActivity settings = videoSettings(R.id.type_time);
        select(settings, "小一班教室", "操场");
        click(update(settings));
        DialogFragment times = dialog(settings, "timeListDialog");
        // Saves without any edit, so the hours saved are the ones the dialog started with.
        click(find(times.getView(), R.id.setting_save));

        List<Map<String, Object>> rules = rules("操场");
        // The playground ends with seven rules, each with the 08:00-17:00 hours the list shows for
        // 小一班教室.
        assertEquals(7, rules.size());
        for (Map<String, Object> rule : rules) {
            assertEquals("[08:00-17:00]", hours(rule));
        }
        assertFalse(times.isAdded());
    }

    @Test
    public void theSettingsButtonTakesTapsOnlyWithACameraSelected() throws Exception {
        ClassHookActivity settings = videoSettings(R.id.type_cycle);
        assertFalse(update(settings).isClickable());
        select(settings, "操场");
        // One selected camera makes the button clickable; tapping the same row again clears it and
        // the button stops taking taps.
        assertTrue(update(settings).isClickable());
        select(settings, "操场");
        assertFalse(update(settings).isClickable());
    }

    @Test
    public void selectAllTakesEveryCameraAndCancelDropsThem() throws Exception {
        ClassHookActivity settings = videoSettings(R.id.type_cycle);
        FragmentVideoManagetBinding page = page(settings);
        click(page.checkAll);
        // getList holds the selected cameras: both after select all, none after cancel, while the
        // button text switches between 取消 and 全选.
        assertEquals(2, page.getList().size());
        assertEquals("取消", page.checkAll.getText().toString());
        click(page.checkAll);
        assertEquals(0, page.getList().size());
        assertEquals("全选", page.checkAll.getText().toString());
    }
}
