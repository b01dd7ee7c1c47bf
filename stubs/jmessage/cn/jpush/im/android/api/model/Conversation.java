// Stand-in for cn.jpush.im.android.api.model.Conversation (JMessage IM SDK): a user's chat with another user or with a group, holding its text messages oldest first.
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;

/**
 * Each user's conversations live in memory (like the stand-in's groups): a sent message is kept in
 * the sender's conversation and in each receiver's (see Message.sendComplete), so a user who logs in
 * later on the same stand-in finds the messages sent to them.
 */
public class Conversation {
    /** IM user name -> that user's conversations. */
    private static final Map<String, List<Conversation>> BOOK = new HashMap<>();

    final ConversationType type;
    /** The other user's name, or the group id. */
    final String targetId;
    private final List<Message> messages = new ArrayList<>();

    private Conversation(ConversationType type, String targetId) {
        this.type = type;
        this.targetId = targetId;
    }

    /** The logged-in user's chat with this user, made on first use; null when no one is logged in. */
    public static Conversation createSingleConversation(String userName, String appKey) {
        UserInfo me = JMessageClient.getMyInfo();
        return me == null ? null : of(me.getUserName(), ConversationType.single, userName);
    }

    /** The logged-in user's chat in this group, made on first use; null when no one is logged in. */
    public static Conversation createGroupConversation(long groupId) {
        UserInfo me = JMessageClient.getMyInfo();
        return me == null ? null : of(me.getUserName(), ConversationType.group, String.valueOf(groupId));
    }

    /** The owner's conversation with the target, made on first use. */
    static synchronized Conversation of(String owner, ConversationType type, String targetId) {
        List<Conversation> conversations = BOOK.get(owner);
        if (conversations == null) {
            conversations = new ArrayList<>();
            BOOK.put(owner, conversations);
        }
        for (Conversation conversation : conversations) {
            if (conversation.type == type && conversation.targetId.equals(targetId)) {
                return conversation;
            }
        }
        Conversation conversation = new Conversation(type, targetId);
        conversations.add(conversation);
        return conversation;
    }

    /** A text message from the logged-in user, kept here once JMessageClient.sendMessage has sent it. */
    public Message createSendTextMessage(String text) {
        return new Message(this, JMessageClient.getMyInfo(), new TextContent(text));
    }

    /** The sent messages, oldest first. */
    public List<Message> getAllMessage() {
        synchronized (Conversation.class) {
            return new ArrayList<>(messages);
        }
    }

    void add(Message message) {
        synchronized (Conversation.class) {
            messages.add(message);
        }
    }
}
