// Stand-in for io.realm.RealmObject (Realm Java): base of stored model classes; a managed instance belongs to a store.
package io.realm;

public abstract class RealmObject {
    /** The store this instance lives in, or null for an unmanaged (plain) instance. */
    transient RealmStore realmStore;

    public final boolean isManaged() {
        return realmStore != null;
    }

    /** An unmanaged instance is always valid; a managed one until it is deleted. */
    public final boolean isValid() {
        return realmStore == null || realmStore.contains(this);
    }

    /** Removes this managed object from its store; must run inside a write transaction. */
    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realmStore.delete(this);
    }
}
