/*
 * Declares paired get and set accessors for nine message fields, covering id, sender, text, link,
 * creation time and a new-message flag; implementers supply the storage behind each pair.
 */
package io.realm;

import com.bralelix.mellevel_teacher.component.message.model.MessageUser;

import java.util.Date;

public interface SelfMessageRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    /**
     * The source field holds a whole MessageUser object, not just its id.
     */
    public MessageUser realmGet$source();
    public void realmSet$source(MessageUser value);
    public Integer realmGet$sourceType();
    public void realmSet$sourceType(Integer value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$body();
    public void realmSet$body(String value);
    public String realmGet$targetUri();
    public void realmSet$targetUri(String value);
    public Date realmGet$creationTime();
    public void realmSet$creationTime(Date value);
    /**
     * Unlike the boxed Integer fields, newMessage is a primitive boolean, so it can never be null.
     */
    public boolean realmGet$newMessage();
    public void realmSet$newMessage(boolean value);
    public String realmGet$mobile();
    public void realmSet$mobile(String value);
}
