package com.bralelix.mellevel_teacher.school;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.manager.view.ClassInfoFragment;
import com.bralelix.mellevel_teacher.component.manager.view.teacher.SelectTeacherFragment;
import com.bralelix.mellevel_teacher.component.manager.view.teacher.TeacherFragment;
import com.bralelix.mellevel_teacher.component.manager.view.teacher.TeacherGrantInfoFragment;
import com.bralelix.mellevel_teacher.component.manager.view.teacher.TeacherInfoFragment;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.mellevel.backend.BackendServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The school's teachers (per-class tabs, add by QR, grant, move, remove, assign to a class). */
public class TeacherAdminTest extends SchoolTestBase {

    /** The teacher-mge route: PersonalAddActivity hosting TeacherFragment "教师管理". */
    private PersonalAddActivity teachers() throws Exception {
        enter(DIRECTOR);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalAddActivity.class);
        intent.putExtra("framgmentStr", TeacherFragment.class.getName());
        intent.putExtra("title", "教师管理");
        return start(PersonalAddActivity.class, intent);
    }

    /** The teacher list's row tap: PersonalHookActivity hosting TeacherGrantInfoFragment "教师信息修改". */
    private PersonalHookActivity teacher(String name) throws Exception {
        PersonalAddActivity list = teachers();
        clickRow(list(list), name);
        PersonalHookActivity info = (PersonalHookActivity) follow(list);
        assertTrue(hosted(info) instanceof TeacherGrantInfoFragment);
        return info;
    }

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) find(activity.getWindow().getDecorView(), R.id.recyclerView);
    }

    private static Map<String, Object> role(int userId) {
        List<Map<String, Object>> roles = BackendServer.store().where("roles", "userId", userId, "schoolId", 1);
        return roles.isEmpty() ? null : roles.get(0);
    }

    @Test
    public void teachersAreListedPerClassTab() throws Exception {
        PersonalAddActivity activity = teachers();
        ViewPager pager = (ViewPager) find(activity.getWindow().getDecorView(), R.id.vp);
        assertEquals("全部", pager.getAdapter().getPageTitle(0));
        assertEquals("小一班", pager.getAdapter().getPageTitle(1));
        assertEquals("中一班", pager.getAdapter().getPageTitle(2));
        List<String> all = rowTexts(list(activity));
        assertTrue(all.toString(), all.containsAll(java.util.Arrays.asList("王园长", "李老师", "张老师")));

        pager.setCurrentItem(2);
        settle(1500);
        List<String> middle = rowTexts((RecyclerView) pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.recyclerView));
        assertTrue(middle.toString(), middle.contains("张老师") && !middle.contains("李老师"));
    }

    @Test
    public void addTeacherByScanningTheirCode() throws Exception {
        PersonalAddActivity activity = teachers();
        click(find(activity.getWindow().getDecorView(), R.id.video_setting));
        scanPhoto(activity, "104");
        settle(500);

        PersonalHookActivity info = (PersonalHookActivity) follow(activity);
        assertTrue(hosted(info) instanceof TeacherInfoFragment);
        assertTrue(visibleTexts(info).toString(), visibleTexts(info).containsAll(java.util.Arrays.asList("刘妈妈", "13900000001")));
        click(find(info.getWindow().getDecorView(), R.id.save));
        assertEquals("添加成功", toast());
        assertEquals(1, BackendServer.store().where("roles", "userId", 104, "schoolId", 1, "role", 4).size());
        assertTrue(info.isFinishing());
    }

    @Test
    public void addingAnExistingTeacherIsRefused() throws Exception {
        enter(DIRECTOR);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalHookActivity.class);
        intent.putExtra("framgmentStr", TeacherInfoFragment.class.getName());
        intent.putExtra("tilte", "教师信息");
        intent.putExtra("id", "103");
        PersonalHookActivity info = start(PersonalHookActivity.class, intent);
        click(find(info.getWindow().getDecorView(), R.id.save));
        assertEquals("该教师已存在", toast());
        assertEquals(1, BackendServer.store().where("roles", "userId", 103).size());
    }

    @Test
    public void changeATeachersGrant() throws Exception {
        PersonalHookActivity info = teacher("张老师");
        click(bound(find(info.getWindow().getDecorView(), R.id.ln_boby), "grantLayout"));
        chooseItem(0);
        assertEquals("修改成功", toast());
        assertEquals(1, role(103).get("role"));
    }

    @Test
    public void moveATeacherToAnotherClass() throws Exception {
        PersonalHookActivity info = teacher("李老师");
        click(bound(find(info.getWindow().getDecorView(), R.id.ln_boby), "classLayout"));
        DialogFragment dialog = (DialogFragment) info.getFragmentManager().findFragmentByTag("dialog");
        ListView classes = (ListView) find(dialog.getView(), R.id.list_time);
        classes.performItemClick(classes.getAdapter().getView(1, null, classes), 1, 1);
        settle(1500);
        assertEquals("修改成功", toast());
        assertEquals(12, role(102).get("classId"));
        assertTrue(info.isFinishing());
    }

    @Test
    public void removeATeacherAfterConfirmation() throws Exception {
        PersonalHookActivity info = teacher("张老师");
        clickMenu(info, R.id.action_confirm);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("删除成功", toast());
        assertEquals(null, role(103));
        assertTrue(info.isFinishing());
    }

    @Test
    public void assignATeacherWithoutClassToAClass() throws Exception {
        enter(DIRECTOR);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalAddActivity.class);
        intent.putExtra("framgmentStr", ClassInfoFragment.class.getName());
        intent.putExtra("title", "班级信息");
        intent.putExtra("class_id", "12");
        PersonalAddActivity classInfo = start(PersonalAddActivity.class, intent);
        click(bound(find(classInfo.getWindow().getDecorView(), R.id.tv_class_name), "mboundView5"));
        PersonalAddActivity select = (PersonalAddActivity) follow(classInfo);
        assertTrue(hosted(select) instanceof SelectTeacherFragment);
        List<String> free = rowTexts(list(select));
        assertTrue(free.toString(), free.contains("王园长") && !free.contains("张老师"));

        clickRow(list(select), "王园长");
        assertEquals(12, role(101).get("classId"));
        assertEquals(3, role(101).get("role"));
        assertTrue(select.isFinishing());
    }
}
