// Stand-in for io.realm.RealmQuery (Realm Java): equalTo conditions over one model class, answered by findAll/findFirst.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {
    private final RealmStore store;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, value);
    }

    private RealmQuery<E> condition(String fieldName, Object value) {
        fields.add(RealmStore.field(clazz, fieldName));
        values.add(value);
        return this;
    }

    /** The matching managed objects in insertion order. */
    public RealmResults<E> findAll() {
        // Matches are copied once, so these results never change after later writes, unlike Realm,
        // whose query results are live and reflect later commits.
        List<E> matches = new ArrayList<>();
        for (E row : store.rows(clazz)) {
            if (matches(row)) {
                matches.add(row);
            }
        }
        return new RealmResults<>(matches);
    }

    /** The first matching managed object, or null. */
    public E findFirst() {
        for (E row : store.rows(clazz)) {
            if (matches(row)) {
                return row;
            }
        }
        return null;
    }

    private boolean matches(E row) {
        for (int i = 0; i < fields.size(); i++) {
            if (!RealmStore.sameValue(RealmStore.get(fields.get(i), row), values.get(i))) {
                return false;
            }
        }
        return true;
    }
}
