/*
 * Opens a single or group conversation from the intent extras, shows its messages in a two-line
 * list and sends typed text through the IM client. onCreate must build the conversation before
 * anything else, since every later step uses it. The adapter and input field it sets up are then
 * shared with send(), whose completion callback refills the whole list from the conversation, and
 * with sender(), which labels each row.
 */
package com.bralelix.chatlib.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bralelix.chatlib.R;
import com.bralelix.chatlib.utils.ToastUtil;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

/**
 * Chat with a user (extras targetId, targetAppKey; a parent's mobile shown under the title) or a
 * group (groupId), titled conv_title: the conversation's messages (sender and text, oldest first)
 * and a field whose text the send button sends. Needs the user to be logged in to IM.
 */
public class ChatActivity extends AppCompatActivity {
    public static final String CONV_TITLE = "conv_title";
    public static final String TARGET_ID = "targetId";
    public static final String TARGET_APP_KEY = "targetAppKey";
    public static final String GROUP_ID = "groupId";
    public static final String MOBILE = "mobile";

    private Conversation mConversation;
    private String mTitle;
    private boolean mGroup;
    private EditText mInput;
    private ArrayAdapter<Message> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A group id of 0, which is also the default when the extra is absent, selects a single
        // chat; any other value selects the group.
        long groupId = getIntent().getLongExtra(GROUP_ID, 0);
        mGroup = groupId != 0;
        mConversation = mGroup ? Conversation.createGroupConversation(groupId)
                : Conversation.createSingleConversation(getIntent().getStringExtra(TARGET_ID), getIntent().getStringExtra(TARGET_APP_KEY));
        // On a null conversation the screen closes before any view is set up, so the fields below
        // stay null and send() can never be reached.
        if (mConversation == null) {
            ToastUtil.shortToast(this, "聊天未登录");
            finish();
            return;
        }
        mTitle = getIntent().getStringExtra(CONV_TITLE);
        setTitle(mTitle);
        setContentView(R.layout.activity_chat);
        String mobile = getIntent().getStringExtra(MOBILE);
        TextView mobileView = findViewById(R.id.chat_mobile);
        mobileView.setText(mobile);
        // The mobile row is hidden when the extra is missing or empty.
        mobileView.setVisibility(TextUtils.isEmpty(mobile) ? View.GONE : View.VISIBLE);
        // The stock two-line row layout is reused, and getView overwrites both text views: text1,
        // which the adapter would fill with the message's toString, gets the sender, and text2
        // gets the message text, or empty for any non-text content.
        mAdapter = new ArrayAdapter<Message>(this, android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(android.R.id.text1)).setText(sender(getItem(position)));
                ((TextView) row.findViewById(android.R.id.text2)).setText(getItem(position).getContent() instanceof TextContent
                        ? ((TextContent) getItem(position).getContent()).getText() : "");
                return row;
            }
        };
        ((ListView) findViewById(R.id.chat_messages)).setAdapter(mAdapter);
        // The list is filled here once and refilled only in send's success callback.
        mAdapter.addAll(mConversation.getAllMessage());
        mInput = findViewById(R.id.chat_input);
        findViewById(R.id.chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    /** Sends the field's text; an empty field sends nothing. The field is cleared once it is sent. */
    private void send() {
        String text = mInput.getText().toString();
        // Whitespace-only text counts as empty, but other text is sent untrimmed, e.g. "  hi "
        // keeps its spaces.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        Message message = mConversation.createSendTextMessage(text);
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                // Code 0 means success. The input is cleared only then, so after a failure the
                // user keeps the text to try again. The list is rebuilt from the conversation
                // rather than having the one message appended.
                if (responseCode == 0) {
                    mInput.setText("");
                    mAdapter.clear();
                    mAdapter.addAll(mConversation.getAllMessage());
                } else {
                    ToastUtil.shortToast(ChatActivity.this, "发送失败");
                }
            }
        });
        JMessageClient.sendMessage(message);
    }

    /** "我" for the user's own messages; else the sender's nickname, the single chat's title or the IM user name. */
    private String sender(Message message) {
        String userName = message.getFromUser().getUserName();
        // Own messages are matched by user name; when getMyInfo is null, no message is labelled as
        // the user's own.
        if (JMessageClient.getMyInfo() != null && userName.equals(JMessageClient.getMyInfo().getUserName())) {
            return "我";
        }
        if (!TextUtils.isEmpty(message.getFromUser().getNickname())) {
            return message.getFromUser().getNickname();
        }
        // Without a nickname, a single chat labels the other side with the screen title, while a
        // group chat, having many senders, shows each sender's user name.
        return mGroup ? userName : mTitle;
    }
}
