/*
 * Tests of the camera list page, opened with MonitorTestBase's babyOnline() after enter(role)
 * signs in. A test that skips enter opens the page signed out. They compare the texts the page
 * shows in order and check the backend's request log. The seeded store is changed before the page
 * opens to reach the empty case, and the role passed to enter picks which cameras and controls
 * appear.
 */
package com.bralelix.mellevel_teacher.monitor;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.baby.view.VideoManagerfragment;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.mellevel.backend.BackendServer;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Baby Online lists the school's cameras (login check, category picker, list). */
public class BabyOnlineTest extends MonitorTestBase {

    @Test
    public void directorSeesEveryCameraOfTheSchoolWithItsHoursAndClasses() throws Exception {
        enter(DIRECTOR);
        PersonalAddActivity activity = babyOnline();
        List<String> texts = visibleTexts(activity);
        int first = texts.indexOf("小一班教室");
        // The whole text list is the failure message, so a missing row shows what was rendered
        // instead.
        assertTrue(texts.toString(), first >= 0);
        // Each camera row shows its texts in the order name, weekdays, hours and class. The
        // classroom row has four texts, while the 操场 row below has three because it shows no
        // class.
        assertEquals("[小一班教室, 周一,周二,周三,周四,周五, 08:00-17:00, 小一班]", texts.subList(first, first + 4).toString());
        int second = texts.indexOf("操场");
        assertEquals("[操场, 每天, 07:30-18:00]", texts.subList(second, second + 3).toString());
        assertTrue(BackendServer.requests().contains("GET /uapi/schools/1/monitorChannels"));
    }

    @Test
    public void theCameraListShowsItsRowsAgainWhenItsAdapterIsSetBack() throws Exception {
        enter(DIRECTOR);
        RecyclerView list = first(babyOnline().findViewById(R.id.ln_boby), RecyclerView.class);
        RecyclerView.Adapter adapter = list.getAdapter();
        // The adapter is detached and then attached again, and the rows must be rebuilt from the
        // same adapter.
        list.setAdapter(null);
        list.setAdapter(adapter);
        assertTrue(texts(rows(list)).contains("小一班教室"));
    }

    @Test
    public void teacherSeesOnlyTheCamerasOfTheirClass() throws Exception {
        enter(TEACHER);
        List<String> texts = visibleTexts(babyOnline());
        assertTrue(texts.toString(), texts.contains("小一班教室"));
        assertFalse(texts.toString(), texts.contains("操场"));
    }

    @Test
    public void withoutLoginTheNotLoggedInDialogShowsAndNothingLoads() throws Exception {
        // enter is not called, so the page opens signed out and must show the dialog tagged
        // "notLoginDialogFragment" without asking for channels.
        PersonalAddActivity activity = babyOnline();
        assertNotNull(activity.getFragmentManager().findFragmentByTag("notLoginDialogFragment"));
        // The request log is flattened to one string, so any request whose text contains
        // "monitorChannels" fails the test.
        assertFalse(BackendServer.requests().toString().contains("monitorChannels"));
    }

    @Test
    public void noCameraShowsTheEmptyPage() throws Exception {
        enter(DIRECTOR);
        // The channels are cleared before the page opens, so its one load gets an empty list and
        // shows "暂无数据".
        BackendServer.store().all("channels").clear();
        assertTrue(visibleTexts(babyOnline()).contains("暂无数据"));
    }

    @Test
    public void theTitleOpensTheCategoryPickerWhereOnlyBabyOnlineIsOpen() throws Exception {
        enter(DIRECTOR);
        PersonalAddActivity activity = babyOnline();
        ViewGroup page = (ViewGroup) activity.findViewById(R.id.ln_boby).getParent();
        // The title has no id and is reached by position: the second child of the first child of
        // the list's parent.
        click(((ViewGroup) page.getChildAt(0)).getChildAt(1));
        DialogFragment picker = (DialogFragment) activity.getFragmentManager().findFragmentByTag("classifyDialogFragment");
        // saving the screen's state (going to the background) parcels the picker's arguments
        Parcel state = Parcel.obtain();
        state.writeBundle(picker.getArguments());
        state.recycle();
        RecyclerView grid = rows(first(picker.getView(), RecyclerView.class));
        assertEquals("[宝贝在线]", texts(grid.getChildAt(0)).toString());
        assertEquals("[统计助手]", texts(grid.getChildAt(1)).toString());
        // Only 宝贝在线 is open. Tapping the second entry shows "暂未开通！", dismisses the picker, and
        // leaves the camera list on screen.
        click(grid.getChildAt(1));
        assertEquals("暂未开通！", toast());
        assertFalse(picker.isAdded());
        assertTrue(visibleTexts(activity).contains("小一班教室"));
    }

    @Test
    public void onlyTheDirectorSeesSettingsAndItOpensTheVideoSettings() throws Exception {
        enter(TEACHER);
        assertFalse(visibleTexts(babyOnline()).contains("设置"));
        // A second enter switches the signed-in role within the same test, and the page is opened
        // again.
        enter(DIRECTOR);
        PersonalAddActivity activity = babyOnline();
        click(withText(activity.getWindow().getDecorView(), "设置"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // This intent uses the keys "fragmentStr" and "tilte", not the "framgmentStr" key the
        // settings pages use.
        assertEquals(VideoManagerfragment.class.getName(), next.getStringExtra("fragmentStr"));
        assertEquals("视频设置", next.getStringExtra("tilte"));
    }
}
