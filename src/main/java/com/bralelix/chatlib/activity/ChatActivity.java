package com.bralelix.chatlib.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Chat with a user (extras targetId, targetAppKey) or a group (groupId), titled conv_title.
 * The IM cloud (JMessage) is not part of this build, so the conversation shows no messages.
 */
public class ChatActivity extends AppCompatActivity {
    public static final String CONV_TITLE = "conv_title";
    public static final String TARGET_ID = "targetId";
    public static final String TARGET_APP_KEY = "targetAppKey";
    public static final String GROUP_ID = "groupId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(CONV_TITLE);
        setTitle(title);
        TextView empty = new TextView(this);
        empty.setGravity(Gravity.CENTER);
        empty.setText(title == null ? "" : title);
        setContentView(empty);
    }
}
