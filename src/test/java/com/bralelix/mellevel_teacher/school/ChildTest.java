/*
 * Tests a parent's child records through the personal screens, each built by start from an intent
 * that names its hosted fragment under "framgmentStr", against rows in BackendServer's store.
 * myChildren signs in as PARENT and opens the children list, newChild taps its add button and
 * follows the started activity, and childActions opens the action pop-up through
 * ClassViewModle.editStudent. Form fields are looked up through bound by their generated binding
 * field names. The scan and choose-class tests first add a classless child with classlessChild and
 * afterwards check the classId stored for it.
 */
package com.bralelix.mellevel_teacher.school;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.classlist.view.ChooseClassListFragment;
import com.bralelix.mellevel_teacher.component.home.view.HomeFragmentTeacher;
import com.bralelix.mellevel_teacher.component.manager.viewmodel.ClassViewModle;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bralelix.mellevel_teacher.component.personal.view.child.AddChildFragment;
import com.bralelix.mellevel_teacher.component.personal.view.child.ChildInfoFragment;
import com.bralelix.mellevel_teacher.component.personal.view.child.MyChildListfragment;
import com.bralelix.mellevel_teacher.educationplan.activity.HomeActivity;
import com.bralelix.mellevel_teacher.home.HomeTestBase;
import com.garrolia.library.entries.student.StuduntInfoModle;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mellevel.backend.BackendServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A child's record (create with head photo, edit, delete), putting my child into a class, my children. */
public class ChildTest extends SchoolTestBase {
    /**
     * Signs in the parent whose rows in the store use userId 104.
     */
    static final String PARENT = "13900000001";

    /** 刘妈妈's second child 朵朵 (205) has no class yet. */
    private static void classlessChild() {
        // Adds a parent role with classId 0 for child 205, so that child is listed but belongs to
        // no class; 0 is also what removal from a class leaves behind.
        BackendServer.store().add("roles", com.mellevel.backend.Store.map("userId", 104, "schoolId", 1, "classId", 0, "childId", 205, "role", 2, "relation", "妈妈"));
    }

    /** "我的宝宝": PersonalHookActivity hosting MyChildListfragment, as the Me screen opens it. */
    private PersonalHookActivity myChildren() throws Exception {
        enter(PARENT);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalHookActivity.class);
        intent.putExtra("framgmentStr", MyChildListfragment.class.getName());
        intent.putExtra("tilte", "我的宝宝");
        return start(PersonalHookActivity.class, intent);
    }

    private static RecyclerView list(Activity activity) {
        // Searches the whole window's view tree, because the list sits inside the hosted fragment.
        return (RecyclerView) find(activity.getWindow().getDecorView(), R.id.recyclerView);
    }

    @Test
    public void myChildrenAreListedAndOpen() throws Exception {
        classlessChild();
        PersonalHookActivity activity = myChildren();
        // Both children must be listed before one is opened.
        List<String> children = rowTexts(list(activity));
        assertTrue(children.toString(), children.containsAll(Arrays.asList("豆豆", "朵朵")));

        // Tapping a child opens PersonalAddActivity hosting ChildInfoFragment, which receives the
        // title under "title" and requests the details of child 201.
        clickRow(list(activity), "豆豆");
        PersonalAddActivity info = (PersonalAddActivity) follow(activity);
        assertTrue(hosted(info) instanceof ChildInfoFragment);
        assertEquals("我的宝宝", info.getIntent().getStringExtra("title"));
        assertTrue(BackendServer.requests().toString(), BackendServer.requests().toString().contains("GET /uapi/childs/"));
        // the details asked for are the tapped child's
        assertTrue(BackendServer.requests().toString(), BackendServer.requests().contains("GET /uapi/childs/201"));

        // The add button starts an activity whose fragment extra names AddChildFragment.
        click(find(activity.getWindow().getDecorView(), R.id.add));
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddChildFragment.class.getName(), add.getStringExtra("framgmentStr"));
    }

    /** The add button of "我的宝宝" opens AddChildFragment "修改学生" in PersonalAddActivity. */
    private PersonalAddActivity newChild() throws Exception {
        PersonalHookActivity activity = myChildren();
        click(find(activity.getWindow().getDecorView(), R.id.add));
        PersonalAddActivity form = (PersonalAddActivity) follow(activity);
        assertTrue(hosted(form) instanceof AddChildFragment);
        return form;
    }

    private static void type(Activity form, String field, String text) throws Exception {
        ((TextView) bound(find(form.getWindow().getDecorView(), R.id.ln_boby), field)).setText(text);
    }

    @Test
    public void addAChildWithAHeadPhoto() throws Exception {
        PersonalAddActivity form = newChild();
        assertTrue(visibleTexts(form).contains("添加宝宝"));

        // This bound view opens the photo picker with request code 188; a small file from the
        // cache is returned, and the upload must report success before the text fields are filled.
        click(bound(find(form.getWindow().getDecorView(), R.id.ln_boby), "mboundView2"));
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(188, picker.requestCode);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(Arrays.asList(new LocalMedia(photo.getPath(), 0, "image/jpeg"))));
        settle(1500);
        assertEquals("图片上传成功", toast());

        type(form, "mboundView4", "小宝");
        type(form, "mboundView6", "2020-1-2 00:00:00");
        type(form, "mboundView10", "妈妈");
        // Saving must store exactly one child named 小宝 with a non-empty avatar URL, one matching
        // role row for user 104, and finish the form.
        click(find(form.getWindow().getDecorView(), R.id.btn_babySave));

        List<Map<String, Object>> added = BackendServer.store().where("children", "name", "小宝");
        assertEquals(1, added.size());
        assertFalse(String.valueOf(added.get(0).get("avatarUrl")).isEmpty());
        assertEquals(1, BackendServer.store().where("roles", "userId", 104, "childId", added.get(0).get("id"), "role", 2).size());
        assertTrue(form.isFinishing());
    }

    @Test
    public void aChildNeedsANameABirthdayAndAPhoto() throws Exception {
        PersonalAddActivity form = newChild();
        // Validation runs name, then birthday, then photo, and each click stops at the first
        // missing field; no AddChild request may be sent.
        click(find(form.getWindow().getDecorView(), R.id.btn_babySave));
        assertEquals("姓名不能为空", toast());
        type(form, "mboundView4", "小宝");
        click(find(form.getWindow().getDecorView(), R.id.btn_babySave));
        assertEquals("生日不能为空", toast());
        type(form, "mboundView6", "2020-1-2 00:00:00");
        click(find(form.getWindow().getDecorView(), R.id.btn_babySave));
        assertEquals("请选择头像", toast());
        assertFalse(BackendServer.requests().toString().contains("/AddChild"));
    }

    @Test
    public void editAChild() throws Exception {
        enter(PARENT);
        // The existing child passes to the form under "studuntInfoModle"; the form then shows the
        // edit title and current name, and saving updates row 201 through POST
        // /UserUpdateChildInfo.
        StuduntInfoModle child = new StuduntInfoModle();
        child.setChild_id("201");
        child.setChild_name("豆豆");
        child.setChild_birth("2019-03-01");
        child.setChild_image("img-201");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalHookActivity.class);
        intent.putExtra("framgmentStr", AddChildFragment.class.getName());
        intent.putExtra("tilte", "修改学生");
        intent.putExtra("studuntInfoModle", child);
        PersonalHookActivity form = start(PersonalHookActivity.class, intent);
        assertTrue(visibleTexts(form).containsAll(Arrays.asList("修改信息", "豆豆")));

        type(form, "mboundView4", "豆豆宝");
        click(find(form.getWindow().getDecorView(), R.id.btn_babySave));
        assertEquals("豆豆宝", row("children", 201).get("name"));
        assertTrue(BackendServer.requests().contains("POST /UserUpdateChildInfo"));
    }

    /** The child actions pop-up (ClassViewModle.editStudent; nothing in the app opens it). */
    private DialogFragment childActions(String type) throws Exception {
        PersonalHookActivity host = myChildren();
        StuduntInfoModle child = new StuduntInfoModle();
        child.setChild_id("201");
        child.setChild_name("豆豆");
        // The type decides which actions the pop-up offers: the tests below use "1" for deleteBaby
        // and "2" for deleteStu.
        child.setType(type);
        ClassViewModle.editStudent(child);
        settle(300);
        // The pop-up is found by tag on the host's framework FragmentManager once settle has let
        // the transaction run.
        return (DialogFragment) host.getFragmentManager().findFragmentByTag("editStudentDialogFragment");
    }

    @Test
    public void deleteMyChild() throws Exception {
        DialogFragment actions = childActions("1");
        click(bound(actions.getView(), "deleteBaby"));
        // Deleting asks for confirmation; the positive answer removes the parent's role row for
        // child 201.
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("删除成功", toast());
        assertEquals(0, BackendServer.store().where("roles", "userId", 104, "childId", 201).size());
    }

    @Test
    public void removeAChildFromItsClassThroughTheActions() throws Exception {
        DialogFragment actions = childActions("2");
        click(bound(actions.getView(), "deleteStu"));
        assertEquals("删除成功", toast());
        // Removal from the class keeps the child's row but sets its classId to 0.
        assertEquals(0, ((Number) row("children", 201).get("classId")).intValue());
    }

    @Test
    public void scanningAClassCodePutsMyClasslessChildIntoTheClass() throws Exception {
        classlessChild();
        enter(PARENT);
        HomeActivity home = HomeTestBase.openHome().get();
        // The scan result is JSON naming class 12 and the school's oid, delivered as an activity
        // result with request code 0; only the classless child may be offered, and picking it
        // stores classId 12.
        String code = "{\"class_id\":\"12\",\"school_id\":\"" + SCHOOL_OID + "\"}";
        shadowOf(home).callOnActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        settle(1500);
        DialogFragment pick = (DialogFragment) home.getFragmentManager().findFragmentByTag("selectChildDialog");
        ListView children = (ListView) find(pick.getView(), R.id.list_time);
        assertEquals(1, children.getAdapter().getCount());
        assertTrue(hasText(listRow(children, 0), "朵朵"));

        children.performItemClick(listRow(children, 0), 0, 0);
        settle(1500);
        assertEquals(12, ((Number) row("children", 205).get("classId")).intValue());
    }

    @Test
    public void choosingAClassAfterAScanAddsMyChild() throws Exception {
        classlessChild();
        enter(PARENT);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalAddActivity.class);
        intent.putExtra("framgmentStr", ChooseClassListFragment.class.getName());
        intent.putExtra("school_id", "1");
        intent.putExtra("title", "选择班级");
        PersonalAddActivity choose = start(PersonalAddActivity.class, intent);
        assertTrue(rowTexts(list(choose)).toString(), rowTexts(list(choose)).containsAll(Arrays.asList("小一班", "中一班")));
        // 中一班 tapped, then its confirmation cancelled: the check mark stays on 小一班, the class kept
        clickRow(list(choose), "中一班");
        click(find(((DialogFragment) choose.getFragmentManager().findFragmentByTag("DialogTips")).getView(), R.id.tv_cancel));
        assertEquals(View.VISIBLE, find(list(choose).getChildAt(0), R.id.check).getVisibility());
        assertEquals(View.GONE, find(list(choose).getChildAt(1), R.id.check).getVisibility());

        // After the cancelled switch the confirmation applies to 小一班, so adding 朵朵 stores classId
        // 11.
        clickMenu(choose, R.id.action_confirm);
        DialogFragment pick = (DialogFragment) choose.getFragmentManager().findFragmentByTag("AddChildToClassDialog");
        ListView children = (ListView) find(pick.getView(), R.id.list_time);
        assertTrue(hasText(listRow(children, 0), "朵朵"));
        children.performItemClick(listRow(children, 0), 0, 0);
        settle(1500);
        assertEquals("添加成功", toast());
        assertEquals(11, ((Number) row("children", 205).get("classId")).intValue());
    }
}
