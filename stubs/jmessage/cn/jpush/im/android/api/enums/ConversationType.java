// Stand-in for cn.jpush.im.android.api.enums.ConversationType (JMessage IM SDK): a chat with one user or with a group.
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    single, group
}
