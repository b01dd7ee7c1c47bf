/*
 * Tests the list of schools the director created, reached through PersonalHookActivity hosting
 * MySchoolFragment. It covers editing a school through AddSchoolFragment, the rule that a new
 * school needs a picture, and deleting a school by long press. mySchools signs in, opens the list,
 * and fills the area table before returning. The tests check toasts, the store's "schools" rows,
 * and whether the form finishes.
 */
package com.bralelix.mellevel_teacher.school;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.manager.view.school.AddSchoolFragment;
import com.bralelix.mellevel_teacher.component.manager.view.school.MySchoolFragment;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.garrolia.library.dm.db.AreaDBUtil;
import com.mellevel.backend.BackendServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The schools I created (list, edit, delete; nothing in the app opens "我的幼儿园"). */
public class SchoolTest extends SchoolTestBase {

    /** "我的幼儿园": PersonalHookActivity hosting MySchoolFragment, as MyViewModle opens it. */
    private PersonalHookActivity mySchools() throws Exception {
        enter(DIRECTOR);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalHookActivity.class);
        intent.putExtra("framgmentStr", MySchoolFragment.class.getName());
        // This host reads its title from the extra "tilte".
        intent.putExtra("tilte", "我的幼儿园");
        PersonalHookActivity activity = start(PersonalHookActivity.class, intent);
        // the area table Home fills on the first start
        AreaDBUtil.inserApp();
        return activity;
    }

    /**
     * Both the school list and other list screens use the id recyclerView, so this looks it up in
     * the given activity's own window.
     */
    private static RecyclerView list(Activity activity) {
        return (RecyclerView) find(activity.getWindow().getDecorView(), R.id.recyclerView);
    }

    @Test
    public void editMySchool() throws Exception {
        // School 1 gets an imageId before the screen loads, so the edit form has a picture and
        // passes the check that aNewSchoolNeedsAPicture shows failing.
        BackendServer.store().get("schools", 1).put("imageId", "logo-1");
        PersonalHookActivity activity = mySchools();
        assertTrue(rowTexts(list(activity)).toString(), rowTexts(list(activity)).contains("阳光幼儿园"));

        clickRow(list(activity), "阳光幼儿园");
        PersonalAddActivity form = (PersonalAddActivity) follow(activity);
        assertTrue(hosted(form) instanceof AddSchoolFragment);
        assertTrue(visibleTexts(form).toString(), visibleTexts(form).containsAll(java.util.Arrays.asList("编辑信息", "阳光幼儿园", "和平路1号")));
        // Inside the languch view, mboundView1 is the name field, mboundView2 the address field,
        // and mboundView3 the save button, as these tests use them.
        View fields = find(form.getWindow().getDecorView(), R.id.languch);
        ((TextView) bound(fields, "mboundView1")).setText("阳光双语幼儿园");
        click(bound(fields, "mboundView3"));

        assertEquals("成功", toast());
        assertEquals("阳光双语幼儿园", BackendServer.store().get("schools", 1).get("name"));
        // A successful save shows 成功, writes the new name to school 1, and closes the form.
        assertTrue(form.isFinishing());
    }

    @Test
    public void aNewSchoolNeedsAPicture() throws Exception {
        // mySchools is called only for the sign-in and the area table. The add form is started
        // directly, with no picture chosen.
        mySchools();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalAddActivity.class);
        intent.putExtra("framgmentStr", AddSchoolFragment.class.getName());
        intent.putExtra("title", "添加幼儿园");
        PersonalAddActivity form = start(PersonalAddActivity.class, intent);
        View fields = find(form.getWindow().getDecorView(), R.id.languch);
        ((TextView) bound(fields, "mboundView1")).setText("星星幼儿园");
        ((TextView) bound(fields, "mboundView2")).setText("星光路2号");
        click(bound(fields, "mboundView3"));
        assertEquals("请选择图片", toast());
        // Both fields are filled, so the picture is the only missing input, and no add request
        // reaches the backend.
        assertFalse(BackendServer.requests().contains("POST /AddSchool"));
    }

    @Test
    public void deleteASchoolByLongPress() throws Exception {
        PersonalHookActivity activity = mySchools();
        RecyclerView schools = list(activity);
        // Long-presses every laid-out row that shows 阳光幼儿园, which is school 1 in the starting
        // data.
        for (int i = 0; i < schools.getChildCount(); i++) {
            if (hasText(schools.getChildAt(i), "阳光幼儿园")) {
                schools.getChildAt(i).performLongClick();
            }
        }
        // The short settle lets the confirmation dialog appear before answerDialog looks for the
        // last dialog shown.
        settle(300);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("删除幼儿园成功", toast());
        assertNull(BackendServer.store().get("schools", 1));
        // The list empties because school 1 was the only school the director created.
        assertEquals(0, schools.getAdapter().getItemCount());
    }
}
