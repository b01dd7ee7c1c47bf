// Stand-in for cn.jpush.im.android.api.model.Message (JMessage IM SDK): a message of a conversation, from the user who created it; JMessageClient.sendMessage sends it.
package cn.jpush.im.android.api.model;

import java.util.Collection;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.api.BasicCallback;

public class Message {
    private final Conversation conversation;
    private final UserInfo fromUser;
    private final MessageContent content;
    private BasicCallback onSendComplete;

    Message(Conversation conversation, UserInfo fromUser, MessageContent content) {
        this.conversation = conversation;
        this.fromUser = fromUser;
        this.content = content;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public MessageContent getContent() {
        return content;
    }

    /** The user name or group id the message goes to. */
    public String getTargetID() {
        return conversation.targetId;
    }

    public ConversationType getTargetType() {
        return conversation.type;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        onSendComplete = callback;
    }

    /**
     * The stand-in's delivery, called by JMessageClient.sendMessage: the message is kept in the
     * conversations of the given users (the sender and the receivers; none when the send failed), and
     * its send-complete callback is handed back for the result.
     */
    public BasicCallback sendComplete(Collection<String> keptBy) {
        for (String owner : keptBy) {
            // in a single chat the receiver's conversation is the one with the sender
            boolean receiver = conversation.type == ConversationType.single && !owner.equals(fromUser.getUserName());
            Conversation.of(owner, conversation.type, receiver ? fromUser.getUserName() : conversation.targetId).add(this);
        }
        return onSendComplete;
    }
}
