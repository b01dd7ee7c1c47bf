/*
 * Covers the contact screens: a director's class list leading to that class's parents and a chat
 * intent, a class with no children, a teacher with no IM groups, group creation with its
 * validation, and a parent's teacher list. The static helpers are shared with ChatTest.
 * signInWithIm() stores the session and IM state, then registers and logs in to JMessageClient.
 * open() builds an activity, runs it through setup and lets pending work settle. fragmentIntent()
 * sets the extras the two host activities read. list() lays out the first RecyclerView so its view
 * holders exist. Tests inspect the next started activity's intent rather than following it, except
 * where a later screen is needed.
 */
package com.bralelix.mellevel_teacher.chat;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;

import com.bralelix.chatlib.activity.ChatActivity;
import com.bralelix.mellevel_teacher.AppTestBase;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.contact.view.AddGroupFragment;
import com.bralelix.mellevel_teacher.component.contact.view.ContactClassListfragment;
import com.bralelix.mellevel_teacher.component.contact.view.ParentContactFragment;
import com.bralelix.mellevel_teacher.component.contact.view.TeacherContactListfragment;
import com.bralelix.mellevel_teacher.component.contact.view.TeacherGroupFragment;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.mellevel.backend.BackendServer;
import com.mellevel.backend.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetGroupIDListCallback;
import cn.jpush.im.api.BasicCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contacting parents and teacher groups over the IM stand-in. */
public class ContactTest extends AppTestBase {

    /** Signs in to the backend and to IM (user name = the user's id without dashes, as the chat screens use). */
    static void signInWithIm(String phone, int userId) throws Exception {
        signIn(phone);
        Application app = RuntimeEnvironment.getApplication();
        // Stores school 1 and the user's id as Home would. The IM-login flag is set too, and the
        // IM name is the same id without dashes.
        SharedPreferencesUtil.setSchoolId(app, Store.oid(1));
        SharedPreferencesUtil.setId(app, Store.oid(userId));
        SharedPreferencesUtil.setImLogin(app, true);
        String name = Store.oid(userId).replace("-", "");
        // One empty callback serves both calls, because their results are not checked.
        BasicCallback none = new BasicCallback() {
            @Override
            public void gotResult(int code, String message) {
            }
        };
        // Registers before logging in with the same name and password. The settle after them gives
        // the queued IM and network work time to run.
        JMessageClient.register(name, "pw", none);
        JMessageClient.login(name, "pw", none);
        settle(100);
    }

    static <T extends android.app.Activity> T open(Class<T> type, Intent intent) throws Exception {
        // setup() carries the activity through create, start and resume. settle(1500) then lets
        // its backend requests answer before the test reads views.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(1500);
        return activity;
    }

    static Intent fragmentIntent(Class<?> host, Class<?> fragment, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), host);
        intent.putExtra("framgmentStr", fragment.getName());
        // PersonalHookActivity reads its title from "tilte" and other hosts from "title". Both
        // keys are spelled as the receivers read them.
        intent.putExtra(host == PersonalHookActivity.class ? "tilte" : "title", title);
        return intent;
    }

    static RecyclerView list(android.app.Activity activity) {
        // Takes the first RecyclerView found depth first. It is laid out at 1080 by 4000 because
        // findViewHolderForAdapterPosition finds nothing in an unlaid list.
        RecyclerView list = first(activity.getWindow().getDecorView(), RecyclerView.class);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void contactParentsListsClassesThenParentsAndOpensAChat() throws Exception {
        signInWithIm(DIRECTOR, 101);
        PersonalHookActivity classes = open(PersonalHookActivity.class,
                fragmentIntent(PersonalHookActivity.class, ContactClassListfragment.class, "联系家长"));
        RecyclerView list = list(classes);
        // The seeded school has two classes.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(visibleTexts(classes).contains("小一班"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(classes).getNextStartedActivity();
        assertEquals(PersonalAddActivity.class.getName(), next.getComponent().getClassName());

        PersonalAddActivity parents = open(PersonalAddActivity.class, next);
        ExpandableListView groups = parents.findViewById(R.id.exand_list);
        groups.measure(0, 0);
        groups.layout(0, 0, 1080, 4000);
        // The first class lists two children as groups, each expandable to its parents.
        assertEquals(2, groups.getExpandableListAdapter().getGroupCount());
        assertTrue(visibleTexts(parents).contains("豆豆"));
        groups.expandGroup(0);
        // Flat position 1 after expanding group 0 is that group's first child row.
        groups.performItemClick(null, 1, groups.getExpandableListAdapter().getChildId(0, 0));
        Intent chat = shadowOf(parents).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries the parent's dashless IM name, display title and mobile number.
        assertEquals(Store.oid(104).replace("-", ""), chat.getStringExtra("targetId"));
        assertEquals("刘妈妈", chat.getStringExtra("conv_title"));
        assertEquals("13900000001", chat.getStringExtra("mobile"));
    }

    @Test
    public void aClassWithoutChildrenShowsNoParents() throws Exception {
        signInWithIm(DIRECTOR, 101);
        Intent intent = fragmentIntent(PersonalAddActivity.class, ParentContactFragment.class, "联系家长");
        // Class 99 has no children, so the adapter has no groups. The count is read straight from
        // the adapter without layout.
        intent.putExtra("notice_id", Store.oid(99));
        PersonalAddActivity parents = open(PersonalAddActivity.class, intent);
        ExpandableListView groups = parents.findViewById(R.id.exand_list);
        assertEquals(0, groups.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void teacherGroupsWithNoGroupListTheOtherTeachersForASingleChat() throws Exception {
        signInWithIm(TEACHER, 102);
        PersonalAddActivity host = open(PersonalAddActivity.class,
                fragmentIntent(PersonalAddActivity.class, TeacherGroupFragment.class, "教师群"));
        // With no IM groups a toast says so, and the list falls back to single chats with the
        // other teachers.
        assertEquals("您还没有群组", ShadowToast.getTextOfLatestToast());
        List<String> texts = visibleTexts(host);
        assertTrue(texts.toString(), texts.contains("王园长"));
        // The signed-in teacher's own name is left out of the list.
        assertFalse(texts.contains("李老师"));
        RecyclerView list = list(host);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertNotNull(chat.getStringExtra("targetId"));
        // A single chat to a teacher passes the signed-in user's own app key as targetAppKey.
        assertEquals(JMessageClient.getMyInfo().getAppKey(), chat.getStringExtra("targetAppKey"));
    }

    @Test
    public void creatingAGroupNeedsANameAndMembersThenListsIt() throws Exception {
        signInWithIm(TEACHER, 102);
        PersonalAddActivity add = open(PersonalAddActivity.class,
                fragmentIntent(PersonalAddActivity.class, AddGroupFragment.class, "创建群组"));
        android.view.View create = add.findViewById(R.id.add_class);
        // The name field is found as the third child of the create button's parent, so it depends
        // on that layout's child order.
        android.widget.EditText name = (android.widget.EditText) ((android.view.ViewGroup) create.getParent()).getChildAt(2);
        create.performClick();
        // Validation checks the group name first and the member choice second.
        assertEquals("请输入群名称", ShadowToast.getTextOfLatestToast());
        name.setText("教研组");
        create.performClick();
        assertEquals("请选择群成员", ShadowToast.getTextOfLatestToast());
        // Tapping the first child view of the first teacher's row selects that teacher as a
        // member.
        RecyclerView teachers = list(add);
        ((android.view.ViewGroup) teachers.findViewHolderForAdapterPosition(0).itemView).getChildAt(0).performClick();
        create.performClick();
        // Lets the group creation finish before its toast is read.
        settle(300);
        assertEquals("群组创建成功", ShadowToast.getTextOfLatestToast());
        // A one-element array lets the anonymous callback hand back the count, since a local it
        // captures must be effectively final.
        final Long[] groups = new Long[1];
        JMessageClient.getGroupIDList(new GetGroupIDListCallback() {
            @Override
            public void gotResult(int code, String message, List<Long> ids) {
                groups[0] = (long) ids.size();
            }
        });
        settle(100);
        // Exactly one group exists after creation.
        assertEquals(Long.valueOf(1), groups[0]);
    }

    @Test
    public void aParentContactsTheSchoolsTeachers() throws Exception {
        signInWithIm("13900000001", 104);
        PersonalAddActivity host = open(PersonalAddActivity.class,
                fragmentIntent(PersonalAddActivity.class, TeacherContactListfragment.class, "联系老师"));
        android.widget.ListView teachers = host.findViewById(R.id.conv_list_view);
        teachers.measure(0, 0);
        teachers.layout(0, 0, 1080, 4000);
        // The empty-conversation view is hidden because the school has teachers to show.
        assertEquals(View.GONE, host.findViewById(R.id.null_conversation).getVisibility());
        List<String> texts = visibleTexts(host);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("王园长", "李老师", "张老师")));
        // Finds the adapter index of the wanted teacher by name. It stays -1 if absent, and the
        // last match wins if the name repeats.
        int li = -1;
        for (int i = 0; i < teachers.getAdapter().getCount(); i++) {
            if ("李老师".equals(((com.garrolia.library.entries.teacher.TeacherInfoModle.InfoListBean) teachers.getAdapter().getItem(i)).getTeacher_name())) {
                li = i;
            }
        }
        teachers.performItemClick(teachers.getChildAt(li), li, li);
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat targets user 102 by that id without dashes.
        assertEquals(Store.oid(102).replace("-", ""), chat.getStringExtra("targetId"));
    }
}
