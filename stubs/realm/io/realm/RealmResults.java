// Stand-in for io.realm.RealmResults (Realm Java): the managed objects a query found (a snapshot, not a live view).
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final List<E> rows;

    RealmResults(List<E> rows) {
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    /** Sorted by the field's natural order; null values come first in ASCENDING order. */
    public RealmResults<E> sort(String fieldName, final Sort sortOrder) {
        List<E> sorted = new ArrayList<>(rows);
        if (sorted.isEmpty()) {
            return new RealmResults<>(sorted);
        }
        final Field field = RealmStore.field(sorted.get(0).getClass(), fieldName);
        Collections.sort(sorted, new Comparator<E>() {
            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override
            public int compare(E a, E b) {
                Object x = RealmStore.get(field, a);
                Object y = RealmStore.get(field, b);
                int c = x == null ? (y == null ? 0 : -1) : y == null ? 1 : ((Comparable) x).compareTo(y);
                return sortOrder == Sort.DESCENDING ? -c : c;
            }
        });
        return new RealmResults<>(sorted);
    }
}
