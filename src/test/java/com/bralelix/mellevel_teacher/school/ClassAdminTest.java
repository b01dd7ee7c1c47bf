/*
 * Drives the school's class-management screens under Robolectric against the in-process
 * BackendServer store. The tests cover the class list with its per-class counts, creating,
 * renaming and deleting a class, and opening a class's info screen. Each test reaches its screen
 * through classList or classInfo, which put the same Intent extras the app uses to choose the
 * hosted fragment and title. It then acts through the SchoolTestBase helpers and checks both the
 * texts shown and the rows left in the store. The asserts expect two classes of school 1 to start
 * with: 小一班 with id 11 and 中一班 with id 12.
 */
package com.bralelix.mellevel_teacher.school;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.manager.view.Apply2JoinActivity;
import com.bralelix.mellevel_teacher.component.manager.view.ClassFragment;
import com.bralelix.mellevel_teacher.component.manager.view.ClassInfoFragment;
import com.bralelix.mellevel_teacher.component.manager.view.ClassTeacherFragment;
import com.bralelix.mellevel_teacher.component.manager.view.student.StudentFragment;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.mellevel.backend.BackendServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The school's classes (list, create, rename, delete, open). */
public class ClassAdminTest extends SchoolTestBase {

    /** The class-mge route for a director: PersonalAddActivity hosting ClassFragment "班级管理". */
    private PersonalAddActivity classList() throws Exception {
        // Signing in and storing the director's first role must come before the activity starts,
        // because the fragment loads the class list as soon as it is created.
        enter(DIRECTOR);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalAddActivity.class);
        // "framgmentStr" carries the class name of the fragment that PersonalAddActivity
        // instantiates and hosts, and "title" carries the toolbar text.
        intent.putExtra("framgmentStr", ClassFragment.class.getName());
        intent.putExtra("title", "班级管理");
        return start(PersonalAddActivity.class, intent);
    }

    /** The row tap of the class list: PersonalAddActivity hosting ClassInfoFragment "班级信息" with the class id. */
    private PersonalAddActivity classInfo(String classId) throws Exception {
        // Unlike classList, this does not sign in, so each caller runs enter(DIRECTOR) first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalAddActivity.class);
        intent.putExtra("framgmentStr", ClassInfoFragment.class.getName());
        intent.putExtra("title", "班级信息");
        intent.putExtra("class_id", classId);
        return start(PersonalAddActivity.class, intent);
    }

    /**
     * Create and rename share the tag "addClassDialog" on the platform fragment manager, so this
     * returns whichever of the two is showing, or null if neither is.
     */
    private static DialogFragment addClassDialog(Activity activity) {
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag("addClassDialog");
    }

    @Test
    public void browseClassesShowsEachClassWithItsCounts() throws Exception {
        PersonalAddActivity activity = classList();
        // visibleTexts lists the texts in layout order, so each class row appears as seven
        // consecutive entries: name, teacher count, label, student count, label, applicant count,
        // label.
        List<String> texts = visibleTexts(activity);
        // 小一班: 1 teacher, 2 children, 1 applicant; 中一班: 1 teacher, 2 children, none
        int small = texts.indexOf("小一班");
        // If 小一班 is missing, indexOf gives -1; this check fails with the full text list instead of
        // letting subList throw.
        assertTrue(texts.toString(), small >= 0);
        assertEquals(texts.subList(small, small + 7).toString(), "[小一班, 1人, 老师, 2人, 学生, 1人, 新生申请]");
        int middle = texts.indexOf("中一班");
        assertEquals(texts.subList(middle, middle + 7).toString(), "[中一班, 1人, 老师, 2人, 学生, 0人, 新生申请]");
    }

    @Test
    public void createClassAddsItToTheList() throws Exception {
        PersonalAddActivity activity = classList();
        clickMenu(activity, R.id.action_confirm);
        DialogFragment dialog = addClassDialog(activity);
        assertTrue(hasText(dialog.getView(), "新建班级"));
        ((EditText) find(dialog.getView(), R.id.class_name)).setText("  大一班 ");
        click(find(dialog.getView(), R.id.name_save));

        // Exactly one row must match both the trimmed name and schoolId 1, so a double submit
        // would also fail this assert.
        assertEquals(1, BackendServer.store().where("classes", "name", "大一班", "schoolId", 1).size());
        assertEquals("保存成功", toast());
        // rowTexts binds every adapter item, including rows scrolled off screen, so the new class
        // is found wherever it lands in the list.
        assertTrue(rowTexts((RecyclerView) find(activity.getWindow().getDecorView(), R.id.rv_class_list)).contains("大一班"));
    }

    @Test
    public void emptyClassNameIsRefused() throws Exception {
        PersonalAddActivity activity = classList();
        clickMenu(activity, R.id.action_confirm);
        DialogFragment dialog = addClassDialog(activity);
        ((EditText) find(dialog.getView(), R.id.class_name)).setText("   ");
        click(find(dialog.getView(), R.id.name_save));

        assertEquals("名称不能为空", toast());
        // The request log is checked as text, so any call to /AddClass, whatever its method or
        // parameters, fails the test.
        assertFalse(BackendServer.requests().toString(), BackendServer.requests().toString().contains("/AddClass"));
        // The count of 2 stays at the two starting classes, so nothing was written.
        assertEquals(2, BackendServer.store().all("classes").size());
        // The dialog stays open after the refusal, so the user can correct the name.
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void openClassShowsItsCountsAndLeadsToTeachersStudentsAndApplicants() throws Exception {
        PersonalAddActivity list = classList();
        clickRow((RecyclerView) find(list.getWindow().getDecorView(), R.id.rv_class_list), "小一班");
        // clickRow has already settled the looper, so follow can return the activity that the row
        // tap started.
        PersonalAddActivity info = (PersonalAddActivity) follow(list);
        assertTrue(hosted(info) instanceof ClassInfoFragment);
        List<String> texts = visibleTexts(info);
        // For 小一班 the info screen shows 1 teacher and 2 children.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("小一班", "1人", "2人")));

        click(find(info.getWindow().getDecorView(), R.id.onclick_teacher));
        // getNextStartedActivity consumes the intent it returns, so each of the three checks sees
        // only the activity started by the click just before it.
        Intent teachers = shadowOf(info).getNextStartedActivity();
        assertEquals(PersonalHookActivity.class.getName(), teachers.getComponent().getClassName());
        assertEquals(ClassTeacherFragment.class.getName(), teachers.getStringExtra("framgmentStr"));

        click(find(info.getWindow().getDecorView(), R.id.onclick_student));
        Intent students = shadowOf(info).getNextStartedActivity();
        assertEquals(StudentFragment.class.getName(), students.getStringExtra("framgmentStr"));
        // The student route passes the class name under the extra "tilte", not "title".
        assertEquals("小一班", students.getStringExtra("tilte"));

        click(find(info.getWindow().getDecorView(), R.id.onclick_newstudent));
        Intent applicants = shadowOf(info).getNextStartedActivity();
        assertEquals(Apply2JoinActivity.class.getName(), applicants.getComponent().getClassName());
    }

    @Test
    public void aClassDeletedMeanwhileOpensWithoutLeadingAnywhere() throws Exception {
        enter(DIRECTOR);
        // Class 12 is removed after signing in but before its info screen loads, so the screen
        // gets no class data back.
        BackendServer.store().remove("classes", 12);
        PersonalAddActivity info = classInfo("12");
        click(find(info.getWindow().getDecorView(), R.id.onclick_teacher));
        click(find(info.getWindow().getDecorView(), R.id.onclick_student));
        click(find(info.getWindow().getDecorView(), R.id.onclick_newstudent));
        clickMenu(info, R.id.action_confirm);
        // None of the three buttons, nor the menu item, started an activity when the class could
        // not be loaded.
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void renameClassChangesItsName() throws Exception {
        enter(DIRECTOR);
        PersonalAddActivity info = classInfo("12");
        click(find(info.getWindow().getDecorView(), R.id.onclick_updateclassname));
        DialogFragment dialog = addClassDialog(info);
        // The same dialog is reused with the heading 修改班级名称 and the current name filled in.
        assertTrue(hasText(dialog.getView(), "修改班级名称"));
        assertEquals("中一班", ((EditText) find(dialog.getView(), R.id.class_name)).getText().toString());
        ((EditText) find(dialog.getView(), R.id.class_name)).setText("中二班");
        click(find(dialog.getView(), R.id.name_save));

        // The store row is updated, and the open info screen shows the new name without being
        // reopened.
        assertEquals("中二班", row("classes", 12).get("name"));
        assertTrue(visibleTexts(info).toString(), visibleTexts(info).contains("中二班"));
    }

    @Test
    public void deleteClassAfterConfirmationRemovesItFromTheList() throws Exception {
        PersonalAddActivity list = classList();
        clickRow((RecyclerView) find(list.getWindow().getDecorView(), R.id.rv_class_list), "中一班");
        PersonalAddActivity info = (PersonalAddActivity) follow(list);
        clickMenu(info, R.id.action_confirm);
        // Cancelling the confirmation leaves row 12 in place. The second menu tap then shows a new
        // dialog, and answerDialog clicks the last one shown.
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(row("classes", 12) != null);

        clickMenu(info, R.id.action_confirm);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertNull(row("classes", 12));
        // After a confirmed delete the info screen finishes. The list activity, still alive below
        // it, has already dropped the row when its adapter is read again.
        assertTrue(info.isFinishing());
        List<String> rows = rowTexts((RecyclerView) find(list.getWindow().getDecorView(), R.id.rv_class_list));
        assertTrue(rows.toString(), rows.contains("小一班") && !rows.contains("中一班"));
    }
}
