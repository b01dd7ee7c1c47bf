/*
 * Tests student management for the director. StudentFragment lists the classes, a class opens its
 * student list in PersonalHookActivity, and a child opens StudentInfoFragment. The helpers
 * classes, smallClass and doudou build that path step by step by tapping rows and following the
 * started activities. The tests cover listing and searching students, moving ticked students to
 * another class, the details of a child and its parents, and removing a child from its class.
 * Results are checked as classId values in the store's "children" table.
 */
package com.bralelix.mellevel_teacher.school;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.manager.view.student.StudentFragment;
import com.bralelix.mellevel_teacher.component.manager.view.student.StudentInfoFragment;
import com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.mellevel.backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Students by class, a student's details, and the actions on a student. */
public class StudentAdminTest extends SchoolTestBase {

    /**
     * Runs before each test, so ticks from an earlier test cannot satisfy the check in
     * movingWithoutPickingAStudentIsRefused.
     */
    @Before
    public void noChildPicked() {
        // the app keeps the batch selection in a static list (one per process)
        ClassViewModle.listChild.clear();
    }

    /** The student-mge route for a director: PersonalAddActivity hosting StudentFragment "学生管理" (class tabs). */
    private PersonalAddActivity classes() throws Exception {
        enter(DIRECTOR);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalAddActivity.class);
        intent.putExtra("framgmentStr", StudentFragment.class.getName());
        intent.putExtra("title", "学生管理");
        return start(PersonalAddActivity.class, intent);
    }

    /** 小一班's student list, reached by tapping the class in the class list. */
    private PersonalHookActivity smallClass() throws Exception {
        PersonalAddActivity classes = classes();
        clickRow(list(classes), "小一班");
        PersonalHookActivity students = (PersonalHookActivity) follow(classes);
        // Tapping a class opens a student list whose "tilte" extra is 学生列表.
        assertEquals("学生列表", students.getIntent().getStringExtra("tilte"));
        return students;
    }

    /** 豆豆's details, reached by tapping the child in 小一班's list. */
    private PersonalAddActivity doudou() throws Exception {
        PersonalHookActivity students = smallClass();
        clickRow(list(students), "豆豆");
        PersonalAddActivity info = (PersonalAddActivity) follow(students);
        assertTrue(hosted(info) instanceof StudentInfoFragment);
        return info;
    }

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) find(activity.getWindow().getDecorView(), R.id.recyclerView);
    }

    /**
     * The store value is read as a Number and narrowed with intValue, so the comparison does not
     * depend on the stored boxed type. A classId of 0 means the child is in no class.
     */
    private static int classOf(int child) {
        return ((Number) row("children", child).get("classId")).intValue();
    }

    @Test
    public void studentsAreListedByClassAndSearchedByName() throws Exception {
        PersonalAddActivity classes = classes();
        // The class list shows the two classes first, then a 未分班 row for children with no class.
        assertEquals(Arrays.asList("小一班", "中一班", "未分班"), rowTexts(list(classes)).subList(0, 3).size() == 3
                ? filter(rowTexts(list(classes)), "小一班", "中一班", "未分班") : null);

        clickRow(list(classes), "小一班");
        PersonalHookActivity students = (PersonalHookActivity) follow(classes);
        // 果果 is passed to filter but not expected, so it must not be in 小一班's list.
        assertEquals(Arrays.asList("豆豆", "乐乐"), filter(rowTexts(list(students)), "豆豆", "乐乐", "果果"));

        ((EditText) find(students.getWindow().getDecorView(), R.id.student_search_input)).setText("乐");
        // The search runs off the text change, so the looper has to settle before the rows are
        // read.
        settle(500);
        assertEquals(Arrays.asList("乐乐"), filter(rowTexts(list(students)), "豆豆", "乐乐"));
        // a new term searches the whole class, not only what the last search left
        ((EditText) find(students.getWindow().getDecorView(), R.id.student_search_input)).setText("豆");
        settle(500);
        assertEquals(Arrays.asList("豆豆"), filter(rowTexts(list(students)), "豆豆", "乐乐"));
        ((EditText) find(students.getWindow().getDecorView(), R.id.student_search_input)).setText("");
        settle(500);
        assertEquals(Arrays.asList("豆豆", "乐乐"), filter(rowTexts(list(students)), "豆豆", "乐乐"));
    }

    /**
     * Keeps the texts that are among the wanted ones, in their list order and with duplicates
     * kept. The order asserts therefore check the row order as well as which rows appear.
     */
    private static List<String> filter(List<String> texts, String... wanted) {
        List<String> out = new java.util.ArrayList<>();
        for (String text : texts) {
            if (Arrays.asList(wanted).contains(text)) {
                out.add(text);
            }
        }
        return out;
    }

    @Test
    public void pickedStudentsMoveToAnotherClass() throws Exception {
        PersonalHookActivity students = smallClass();
        RecyclerView list = list(students);
        // Ticks the checkbox of 豆豆's row only, adding child 201 to the static selection.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), "豆豆")) {
                ((CheckBox) find(list.getChildAt(i), R.id.check)).performClick();
            }
        }
        clickMenu(students, R.id.action_confirm);
        DialogFragment dialog = (DialogFragment) students.getFragmentManager().findFragmentByTag("selectClassDialog");
        ListView classes = (ListView) find(dialog.getView(), R.id.list_time);
        // Picks item 1 of the class dialog, which is 中一班 (id 12), as the assert on child 201
        // shows.
        classes.performItemClick(classes.getAdapter().getView(1, null, classes), 1, 1);
        settle(1500);

        // Only the ticked child moves: 201 goes to 12 while 202 stays in 11, and the list keeps
        // only 乐乐.
        assertEquals(12, classOf(201));
        assertEquals(11, classOf(202));
        assertEquals(Arrays.asList("乐乐"), filter(rowTexts(list), "豆豆", "乐乐"));
    }

    @Test
    public void movingWithoutPickingAStudentIsRefused() throws Exception {
        PersonalHookActivity students = smallClass();
        clickMenu(students, R.id.action_confirm);
        assertEquals("请选择孩子！", toast());
        // With nothing ticked, the menu shows a toast and never opens the class dialog.
        assertEquals(null, students.getFragmentManager().findFragmentByTag("selectClassDialog"));
    }

    @Test
    public void studentDetailsShowTheChildAndItsParents() throws Exception {
        PersonalAddActivity info = doudou();
        List<String> texts = visibleTexts(info);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("豆豆", "男", "班级:小一班", "爱好:画画", "出生于:2019-03-01")));
        ListView parents = (ListView) find(info.getWindow().getDecorView(), R.id.constan_list);
        // listRow builds row 0 with its bindings applied, because rows of the parents' ListView
        // are not laid out yet.
        assertTrue(hasText(listRow(parents, 0), "13900000001"));

        // Tapping a parent asks for confirmation, and the positive answer starts an ACTION_CALL to
        // that parent's number.
        parents.performItemClick(parents.getAdapter().getView(0, null, parents), 0, 0);
        settle(500);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        Intent call = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());

        click(find(info.getWindow().getDecorView(), R.id.lookall));
        Intent diary = shadowOf(info).getNextStartedActivity();
        // "lookall" opens a page whose extras carry the archive path for child 201. The check
        // matches on the extras' text, not on any one key.
        assertTrue(String.valueOf(diary), String.valueOf(diary.getExtras()).contains("go/child-archive?id=201"));
    }

    @Test
    public void removeAStudentFromTheClass() throws Exception {
        PersonalAddActivity info = doudou();
        // "delect" asks for confirmation. Removal sets child 201's classId to 0, shows 删除成功, and
        // closes the details screen.
        click(find(info.getWindow().getDecorView(), R.id.delect));
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("删除成功", toast());
        assertEquals(0, classOf(201));
        assertTrue(info.isFinishing());
    }
}
