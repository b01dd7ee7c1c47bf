/*
 * Robolectric tests of the attendance screens against the seeded backend: choosing a class,
 * signing in a whole class or only the ticked children, and editing one child's month on the
 * calendar. Each test signs in, opens the screen through the base class helpers and taps views. It
 * then checks both what the screen shows and the attendance records or requests that the backend
 * holds. Records are seeded straight into the backend store with attended and read back with
 * records.
 */
package com.bralelix.mellevel_teacher.attendance;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bralelix.datepicker.DPCManager;
import com.bralelix.datepicker.DPCNCalendar;
import com.bralelix.datepicker.DatePicker;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bralelix.mellevel_teacher.component.workattendance.view.WorkAttendanceChildFragment;
import com.bralelix.mellevel_teacher.component.workattendance.view.WorkAttendanceClassFragment;
import com.bralelix.mellevel_teacher.component.workattendance.view.WorkAttendanceFragment;
import com.bralelix.mellevel_teacher.component.workattendance.view.WorkStudentListfragment;
import com.bralelix.mellevel_teacher.databinding.FragmentWorkAttendanceChildBinding;
import com.mellevel.backend.BackendServer;
import com.mellevel.backend.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A director or teacher takes the class's attendance. */
@Config(qualifiers = "h1600dp")
public class AttendanceTest extends ChosenSchoolTestBase {
    /**
     * Today's date, taken once when the class loads; MONTH is 1-based, so January is 1, which
     * matches the dates the screens show and the records use.
     */
    private static final Calendar NOW = Calendar.getInstance();
    static final int YEAR = NOW.get(Calendar.YEAR), MONTH = NOW.get(Calendar.MONTH) + 1, DAY = NOW.get(Calendar.DAY_OF_MONTH);

    /** An attendance record the backend keeps, as SetChildAttendanceInfo stores it. */
    static void attended(int child, int classId, int day) {
        // The record uses the field names the backend stores, moth included, so screens and
        // asserts see it just like a record the app saved.
        BackendServer.store().add("attendance", Store.map("childId", child, "classId", classId, "year", YEAR, "moth", MONTH,
                "day", day, "imageId", ""));
    }

    static List<Map<String, Object>> records(int child) {
        return BackendServer.store().where("attendance", "childId", child);
    }

    /** A teacher's tile: PersonalHookActivity "学生列表" with the stored class (MineViewModel / KindergartenViewModle). */
    private PersonalHookActivity studentList() throws Exception {
        // Class 11 here matches the class_id extra below and the class that the seeded records
        // use.
        enter(TEACHER, 3, 11, 0);
        Intent extras = new Intent().putExtra("class_id", Store.oid(11));
        return hookActivity(WorkAttendanceChildFragment.class, "学生列表", extras);
    }

    private static RecyclerView children(PersonalHookActivity activity) {
        return (RecyclerView) find(activity, R.id.ry_child);
    }

    @Test
    public void chooseAClassOpensItsStudentList() throws Exception {
        enter(DIRECTOR, 1, 0, 0);
        PersonalAddActivity activity = addActivity(WorkAttendanceClassFragment.class, "考勤管理");
        List<String> texts = visibleTexts(activity);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("小一班", "中一班")));

        click(row(list(activity.getWindow().getDecorView()), "中一班"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalHookActivity.class.getName(), next.getComponent().getClassName());
        // The extra keys are checked as the app spells them, framgmentStr and tilte.
        assertEquals(WorkAttendanceChildFragment.class.getName(), next.getStringExtra("framgmentStr"));
        assertEquals("学生列表", next.getStringExtra("tilte"));
        assertEquals(Store.oid(12), next.getStringExtra("class_id"));
    }

    @Test
    public void signInTheWholeClassStoresTodayForEveryChild() throws Exception {
        // The seeded day avoids today (day 2 when today is the 1st), so the later sign-in adds a
        // new record instead of matching this one.
        attended(201, 11, DAY == 1 ? 2 : 1);
        PersonalHookActivity activity = studentList();
        List<String> texts = visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains(YEAR + "年" + MONTH + "月" + DAY + "日"));
        // Child 201 starts with one day attended and child 202 with none.
        assertEquals(Arrays.asList("豆豆(小一班)", "出席1天", "乐乐(小一班)", "出席0天"), texts(children(activity)));
        FragmentWorkAttendanceChildBinding binding = DataBindingUtil.findBinding(children(activity));
        // The sign button stays hidden until the title bar toggle is tapped.
        assertEquals(View.GONE, binding.sign.getVisibility());

        click(find(activity, R.id.video_setting)); // 全选 in the title bar: the sign button and the boxes show
        assertEquals("全取消", ((TextView) find(activity, R.id.video_setting)).getText().toString());
        // The same button first selects everyone and changes its label to 签到; only a second tap
        // sends the sign-in.
        click(binding.sign); // 全选: every child is ticked
        assertEquals("签到", binding.sign.getText().toString());
        click(binding.sign); // 签到

        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        // One seeded record plus today's gives 2 for child 201, and child 202 gets exactly one
        // record, for today.
        assertEquals(2, records(201).size());
        assertEquals(1, BackendServer.store().where("attendance", "childId", 202, "year", YEAR, "moth", MONTH, "day", DAY).size());
        assertEquals(Arrays.asList("豆豆(小一班)", "出席2天", "乐乐(小一班)", "出席1天"), texts(children(activity)));
        // After a successful sign-in the screen leaves selection mode, so the button hides again.
        assertEquals(View.GONE, binding.sign.getVisibility());
    }

    @Test
    public void signInOnlyTheTickedChildren() throws Exception {
        PersonalHookActivity activity = studentList();
        FragmentWorkAttendanceChildBinding binding = DataBindingUtil.findBinding(children(activity));
        click(find(activity, R.id.video_setting));
        CheckBox box = (CheckBox) find(row(children(activity), "乐乐(小一班)"), R.id.check);
        click(box);
        assertEquals("签到", binding.sign.getText().toString());
        // The label tracks the ticks: it reads 签到 while at least one box is ticked and goes back
        // to 全选 when none is.
        click(box); // untick: back to 全选
        assertEquals("全选", binding.sign.getText().toString());
        click(box);
        click(binding.sign);

        // Only child 202 was ticked when signing in, so child 201 gets no record.
        assertTrue(records(201).isEmpty());
        assertEquals(1, records(202).size());
    }

    /** The month calendar of one child, opened from its row as the student list does. */
    private PersonalAddActivity childMonth(String name) throws Exception {
        PersonalHookActivity list = studentList();
        click(row(children(list), name));
        PersonalAddActivity activity = (PersonalAddActivity) follow(list);
        // Tapping a row asks for a new activity; follow starts it, and that activity must host the
        // month view fragment.
        assertEquals(WorkAttendanceFragment.class, hosted(activity).getClass());
        return activity;
    }

    /** Taps a day of the month shown by the attendance calendar. */
    private static void tapDay(DatePicker picker, int day) throws InterruptedException {
        // Each calendar row is taken as 48 dp high, converted to pixels with the screen density.
        float rowHeight = 48 * picker.getResources().getDisplayMetrics().density;
        // Cells are counted from the first weekday of the month: with an offset of 3, day 5 is
        // cell 7, which is column 0 of grid row 1.
        int index = new DPCNCalendar().firstWeekdayOfMonth(picker.getYear(), picker.getMonth()) + day - 1;
        // x is the centre of the column. y lies half a row into the grid row, with two row heights
        // added before the first row, so cell 7 gives y = 3.5 row heights.
        float x = (index % 7 + 0.5f) * picker.getWidth() / 7f, y = (index / 7 + 2.5f) * rowHeight;
        long time = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point, 10 ms apart, make a single tap.
        picker.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, y, 0));
        settle(500); // past the double-tap timeout, so the next tap is a tap of its own
    }

    @Test
    public void editAChildsMonthMovesARecord() throws Exception {
        attended(201, 11, 3);
        PersonalAddActivity activity = childMonth("豆豆(小一班)");
        assertTrue(visibleTexts(activity).contains("本月出勤1天"));
        DatePicker picker = (DatePicker) find(activity, R.id.my_datepicker);
        assertEquals(MONTH, picker.getMonth());
        // The seeded day 3 is marked on the calendar before any editing.
        assertTrue(DPCManager.getInstance().isDecorBG(YEAR, MONTH, 3));

        click(find(activity, R.id.video_setting)); // 编辑
        assertEquals("取消", ((TextView) find(activity, R.id.video_setting)).getText().toString());
        tapDay(picker, 3);
        // In edit mode, tapping the marked day 3 unmarks it and tapping day 5 marks it, so the
        // save has one day to remove and one to add.
        tapDay(picker, 5);
        click(find(activity, R.id.change_work)); // 保存
        assertEquals(1, records(201).size());
        assertEquals(5, records(201).get(0).get("day"));
        // The save sends one delete request and one set request, which leaves a single record on
        // day 5 and the monthly count at 1.
        assertTrue(requests("DelChildAttendance").size() == 1 && requests("SetChildAttendanceInfo").size() == 1);
        assertTrue(visibleTexts(activity).toString(), visibleTexts(activity).contains("本月出勤1天"));
        assertEquals("编辑", ((TextView) find(activity, R.id.video_setting)).getText().toString());
    }

    @Test
    public void addingDaysAloneIsSaved() throws Exception {
        PersonalAddActivity activity = childMonth("乐乐(小一班)");
        DatePicker picker = (DatePicker) find(activity, R.id.my_datepicker);
        click(find(activity, R.id.video_setting));
        tapDay(picker, 4);
        tapDay(picker, 6);
        click(find(activity, R.id.change_work));

        // With no earlier records, the two picked days become two records and a count of 2.
        assertEquals(2, records(202).size());
        assertTrue(visibleTexts(activity).contains("本月出勤2天"));
    }

    @Test
    public void savingWithNoDayPickedAsksForOne() throws Exception {
        PersonalAddActivity activity = childMonth("豆豆(小一班)");
        click(find(activity, R.id.video_setting));
        click(find(activity, R.id.change_work));
        assertEquals("选择修改的日期", ShadowToast.getTextOfLatestToast());
        // Saving with no day picked shows a toast and sends no set request.
        assertTrue(requests("SetChildAttendanceInfo").isEmpty());
    }

    /** WorkStudentListfragment: nothing opens it; the children of the class it is given. */
    @Test
    public void studentListScreenShowsTheClass() throws Exception {
        enter(DIRECTOR, 1, 0, 0);
        // The activity is started straight from an intent with class 12, whose children are 果果 and
        // 米米; 豆豆 belongs to class 11 and must not show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalAddActivity.class)
                .putExtra("framgmentStr", WorkStudentListfragment.class.getName()).putExtra("title", "学生列表")
                .putExtra("class_id", Store.oid(12));
        PersonalAddActivity activity = start(PersonalAddActivity.class, intent);
        List<String> texts = visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("果果") && texts.contains("米米") && !texts.contains("豆豆"));
    }
}
