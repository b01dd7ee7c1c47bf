/*
 * Drives a parent's monthly attendance calendar in the add-host activity. Each test first seeds
 * attendance records in the backend store, then signs in as the parent with class 11 and child 201
 * and starts the calendar fragment. Results are read two ways: the visible texts (month title and
 * attended-days total) and the calendar adapter's day beans. The month-picker test also drives the
 * DatePickerDialog the month label opens and re-reads the grid. The last test opens a separate
 * read-only fragment and checks the DPCManager singleton's day decoration.
 */
package com.bralelix.mellevel_teacher.attendance;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;

import com.bralelix.datepicker.DPCManager;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.bralelix.mellevel_teacher.component.workattendance.adapter.CalendarAdapter;
import com.bralelix.mellevel_teacher.component.workattendance.modle.CalendarBean;
import com.bralelix.mellevel_teacher.component.workattendance.view.NewWorkAttendanceFragment;
import com.bralelix.mellevel_teacher.component.workattendance.view.WorkAttendanceParentFragment;
import com.bralelix.mellevel_teacher.databinding.FragmentNewWorkAttendanceBinding;
import com.mellevel.backend.BackendServer;
import com.mellevel.backend.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.bralelix.mellevel_teacher.attendance.AttendanceTest.MONTH;
import static com.bralelix.mellevel_teacher.attendance.AttendanceTest.YEAR;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A parent's monthly attendance calendar (tile 考勤打卡). */
public class ParentAttendanceTest extends ChosenSchoolTestBase {

    private PersonalAddActivity calendar() throws Exception {
        // Grant 2, class 11 and child 201 must match the seeded records, or the calendar shows
        // nothing for them.
        enter(PARENT, 2, 11, 201);
        return addActivity(NewWorkAttendanceFragment.class, "考勤管理");
    }

    /** The days of the grid that are marked attended. */
    private static List<String> marked(PersonalAddActivity activity) {
        // R.id.rl_caledar is the grid's id as the layout spells it. getList() holds every cell of
        // the month. Only checked cells are kept, in grid order, so two attended days give "[2,
        // 9]".
        CalendarAdapter adapter = (CalendarAdapter) ((RecyclerView) find(activity, R.id.rl_caledar)).getAdapter();
        List<String> out = new ArrayList<>();
        for (CalendarBean day : adapter.getList()) {
            if (day.isCheck()) {
                out.add(day.getDateStr());
            }
        }
        return out;
    }

    @Test
    public void monthShowsMyChildsDaysAndTotal() throws Exception {
        // Seeds days 2 and 9 for child 201 in class 11.
        AttendanceTest.attended(201, 11, 2);
        AttendanceTest.attended(201, 11, 9);
        // Day 4 belongs to child 202, so it must not count toward the total of 2 or appear among
        // the marked days.
        AttendanceTest.attended(202, 11, 4); // another child of the class
        PersonalAddActivity activity = calendar();

        List<String> texts = visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains(YEAR + "年" + MONTH + "月"));
        assertTrue(texts.toString(), texts.contains("本月出勤2天"));
        assertEquals("[2, 9]", marked(activity).toString());
    }

    @Test
    public void pickingAnotherMonthShowsThatMonth() throws Exception {
        // Steps back one month and wraps at January. With MONTH 1 this gives 12 of YEAR - 1; with
        // MONTH 5 it gives 4 of the same year.
        int year = MONTH == 1 ? YEAR - 1 : YEAR, month = MONTH == 1 ? 12 : MONTH - 1;
        // The record is written straight to the store with the key "moth", as the store names that
        // column, so it only shows once that month is picked.
        BackendServer.store().add("attendance", Store.map("childId", 201, "classId", 11, "year", year, "moth", month,
                "day", 15, "imageId", ""));
        PersonalAddActivity activity = calendar();
        // The calendar opens on the current month, so the previous month's day 15 is not marked
        // yet.
        assertTrue(marked(activity).isEmpty());

        FragmentNewWorkAttendanceBinding binding = DataBindingUtil.findBinding(find(activity, R.id.rl_caledar));
        // Tapping the month label opens the date picker that the next line reads.
        click(binding.text); // the month
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month 4 is passed as 3. Any day of the month
        // selects it.
        dialog.updateDate(year, month - 1, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the refetch for the new month finish before the grid is read.
        settle(1500);

        assertTrue(visibleTexts(activity).contains(year + "年" + month + "月"));
        assertEquals("[15]", marked(activity).toString());
        assertTrue(visibleTexts(activity).contains("本月出勤1天"));
    }

    /** WorkAttendanceParentFragment: nothing opens it; the read-only month of the stored child. */
    @Test
    public void readOnlyMonthOfMyChild() throws Exception {
        AttendanceTest.attended(201, 11, 6);
        enter(PARENT, 2, 11, 201);
        PersonalAddActivity activity = addActivity(WorkAttendanceParentFragment.class, "考勤");
        assertTrue(visibleTexts(activity).contains("本月出勤1天"));
        // isDecorBG reports whether the fragment marked day 6 of the current month on the shared
        // DPCManager.
        assertTrue(DPCManager.getInstance().isDecorBG(YEAR, MONTH, 6));
    }
}
