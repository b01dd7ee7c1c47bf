// Stand-in for cn.jpush.im.android.api.model.Conversation (JMessage IM SDK): a chat conversation; the app only holds it.
package cn.jpush.im.android.api.model;

public class Conversation {
    private final String targetId;
    private final String title;

    public Conversation(String targetId, String title) {
        this.targetId = targetId;
        this.title = title;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTitle() {
        return title;
    }
}
