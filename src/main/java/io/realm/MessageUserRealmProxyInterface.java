/*
 * Declares paired get and set accessors for three fields: an Integer id, and String name and
 * avatarUrl.
 */
package io.realm;

public interface MessageUserRealmProxyInterface {
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$avatarUrl();
    public void realmSet$avatarUrl(String value);
}
