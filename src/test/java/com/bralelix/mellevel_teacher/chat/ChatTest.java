/*
 * Runs chats end to end through the chat library's ChatActivity and the JMessageClient IM API,
 * borrowing ContactTest's static helpers to sign in, build intents and open activities. The first
 * test sends as a teacher to a parent reached through a class's parent list. It then signs in as
 * that parent and finds the same messages, now labelled with the conversation title. The second
 * test creates an IM group, opens it from the teacher groups list and sends one message. send()
 * types and sends a text; rows() lays out the message list and reads its texts.
 */
package com.bralelix.mellevel_teacher.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.bralelix.chatlib.activity.ChatActivity;
import com.bralelix.mellevel_teacher.AppTestBase;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.contact.view.ParentContactFragment;
import com.bralelix.mellevel_teacher.component.contact.view.TeacherGroupFragment;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.mellevel.backend.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.CreateGroupCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat the contact lists open, over the IM stand-in. */
public class ChatTest extends AppTestBase {

    private static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.chat_input)).setText(text);
        chat.findViewById(R.id.chat_send).performClick();
        // Drains the main looper so the sent message is in the list before rows() reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message rows' texts: sender, text, sender, text … */
    private static List<String> rows(Activity chat) {
        ListView list = chat.findViewById(R.id.chat_messages);
        // A ListView that was never laid out has no child rows for texts() to read, so it gets a
        // fixed 1080 by 4000 layout.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return texts(list);
    }

    @Test
    public void aTeacherChatsWithDouDousParentWhoFindsTheMessages() throws Exception {
        // Registers user 104's IM name (its id without dashes) before the teacher sends to it. A
        // null callback is passed.
        JMessageClient.register(Store.oid(104).replace("-", ""), "pw", null);
        ContactTest.signInWithIm(TEACHER, 102);
        Intent intent = ContactTest.fragmentIntent(PersonalAddActivity.class, ParentContactFragment.class, "联系家长");
        // notice_id carries class 11's id, which picks the class whose parents are listed.
        intent.putExtra("notice_id", Store.oid(11));
        PersonalAddActivity parents = ContactTest.open(PersonalAddActivity.class, intent);
        ExpandableListView groups = parents.findViewById(R.id.exand_list);
        groups.measure(0, 0);
        groups.layout(0, 0, 1080, 4000);
        groups.expandGroup(0);
        // Once group 0 is expanded, flat position 0 is its header and position 1 its first child,
        // the first parent.
        groups.performItemClick(null, 1, groups.getExpandableListAdapter().getChildId(0, 0));
        ChatActivity chat = ContactTest.open(ChatActivity.class, shadowOf(parents).getNextStartedActivity());
        assertTrue(visibleTexts(chat).containsAll(Arrays.asList("刘妈妈", "13900000001")));
        send(chat, "明天带水杯");
        send(chat, "下午四点来接");
        // A blank message adds no row: only the two real texts follow.
        send(chat, " ");
        // Each sent message is a sender row then a text row, and the sender's own messages carry
        // the "me" label.
        assertEquals(Arrays.asList("我", "明天带水杯", "我", "下午四点来接"), rows(chat));

        // Switches the IM session to user 104, the receiving parent.
        ContactTest.signInWithIm("13900000001", 104);
        // The target is the teacher's id with its dashes removed, the same form as the IM user
        // names.
        ChatActivity parentChat = ContactTest.open(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("targetId", Store.oid(102).replace("-", "")).putExtra("conv_title", "李老师"));
        // On the receiving side the sender label is the conv_title passed in, not the "me" label.
        assertEquals(Arrays.asList("李老师", "明天带水杯", "李老师", "下午四点来接"), rows(parentChat));
    }

    @Test
    public void aGroupChatFromTheTeacherGroupsShowsAMessageSentToTheGroup() throws Exception {
        ContactTest.signInWithIm(TEACHER, 102);
        // Creates the group before the list opens, so it is the list's item at position 0. The
        // callback result is ignored.
        JMessageClient.createGroup("教研组", "", new CreateGroupCallback() {
            @Override
            public void gotResult(int code, String message, long groupId) {
            }
        });
        PersonalAddActivity host = ContactTest.open(PersonalAddActivity.class,
                ContactTest.fragmentIntent(PersonalAddActivity.class, TeacherGroupFragment.class, "教师群"));
        ContactTest.list(host).findViewHolderForAdapterPosition(0).itemView.performClick();
        ChatActivity chat = ContactTest.open(ChatActivity.class, shadowOf(host).getNextStartedActivity());
        send(chat, "周五教研");
        // The chat title shows the group's name.
        assertTrue(visibleTexts(chat).contains("教研组"));
        assertEquals(Arrays.asList("我", "周五教研"), rows(chat));
    }
}
