// Stand-in for io.realm.DynamicRealm (Realm Java): the store handed to a RealmMigration (schema-less access is not modelled).
package io.realm;

public class DynamicRealm {
    private final RealmConfiguration configuration;
    private final long version;

    DynamicRealm(RealmConfiguration configuration, long version) {
        this.configuration = configuration;
        this.version = version;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public long getVersion() {
        return version;
    }
}
