// Part of the Realm Java stand-in (no counterpart in the library): the in-memory tables behind one RealmConfiguration name, with the write lock and rollback.
package io.realm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.PrimaryKey;

/**
 * Rows are the managed instances themselves. Reads and writes take the store's lock, and a write
 * transaction holds it from begin to commit, so other threads see only committed states.
 */
final class RealmStore {
    /**
     * Data lives only in this static map, keyed by file name, so it survives reopening within one
     * process but is gone when the process ends, unlike Realm, which keeps each store in a file on
     * disk.
     */
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    private final ReentrantLock lock = new ReentrantLock();
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private long version;
    private Map<Class<?>, List<RealmObject>> savedTables;
    private Map<RealmObject, Object[]> savedValues;

    private RealmStore(long version) {
        this.version = version;
    }

    /** The store for the configuration's name; a higher schema version runs the migration. */
    static synchronized RealmStore open(RealmConfiguration config) {
        RealmStore store = STORES.get(config.getRealmFileName());
        if (store == null) {
            store = new RealmStore(config.getSchemaVersion());
            STORES.put(config.getRealmFileName(), store);
        } else if (config.getSchemaVersion() < store.version) {
            throw new IllegalArgumentException("Provided schema version " + config.getSchemaVersion()
                    + " is less than last set version " + store.version + ".");
        } else if (config.getSchemaVersion() > store.version) {
            if (config.getMigration() == null) {
                throw new IllegalStateException("Migration is required due to schema version change, but no migration was provided");
            }
            config.getMigration().migrate(new DynamicRealm(config, store.version), store.version, config.getSchemaVersion());
            store.version = config.getSchemaVersion();
        }
        return store;
    }

    // ---- transactions

    void begin() {
        if (lock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        lock.lock();
        savedTables = new HashMap<>();
        savedValues = new IdentityHashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> e : tables.entrySet()) {
            savedTables.put(e.getKey(), new ArrayList<>(e.getValue()));
            for (RealmObject row : e.getValue()) {
                List<Field> fields = fields(row.getClass());
                Object[] values = new Object[fields.size()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = get(fields.get(i), row);
                }
                savedValues.put(row, values);
            }
        }
    }

    void commit() {
        checkInTransaction();
        savedTables = null;
        savedValues = null;
        lock.unlock();
    }

    /** Puts back the rows and values there were at begin. */
    void cancel() {
        checkInTransaction();
        tables.clear();
        tables.putAll(savedTables);
        for (Map.Entry<RealmObject, Object[]> e : savedValues.entrySet()) {
            List<Field> fields = fields(e.getKey().getClass());
            for (int i = 0; i < fields.size(); i++) {
                set(fields.get(i), e.getKey(), e.getValue()[i]);
            }
        }
        commit();
    }

    boolean inTransaction() {
        return lock.isHeldByCurrentThread();
    }

    /**
     * Only insert, delete, deleteType and deleteAll call this; since rows are the model instances
     * themselves, setting a field of a managed object outside a transaction changes the row
     * without error, whereas Realm's managed proxies throw this exception.
     */
    private void checkInTransaction() {
        if (!lock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    // ---- reads

    @SuppressWarnings("unchecked")
    <E extends RealmObject> List<E> rows(Class<E> clazz) {
        // Reads wait on the same lock, so a query on another thread blocks until an open write
        // transaction commits or cancels, and any thread may read any row; in Realm a reader sees
        // the last committed version without waiting, and objects may not cross threads.
        lock.lock();
        try {
            List<RealmObject> table = tables.get(clazz);
            return table == null ? new ArrayList<E>() : new ArrayList<E>((List<E>) table);
        } finally {
            lock.unlock();
        }
    }

    boolean contains(RealmObject object) {
        lock.lock();
        try {
            return indexOf(tables.get(object.getClass()), object) >= 0;
        } finally {
            lock.unlock();
        }
    }

    /** A plain (unmanaged) deep copy of a managed object. */
    @SuppressWarnings("unchecked")
    <E extends RealmObject> E copyOut(E managed, Map<RealmObject, RealmObject> done) {
        lock.lock();
        try {
            if (done.containsKey(managed)) {
                return (E) done.get(managed);
            }
            E copy = (E) newInstance(managed.getClass());
            done.put(managed, copy);
            for (Field f : fields(managed.getClass())) {
                Object v = get(f, managed);
                if (v instanceof RealmObject) {
                    v = ((RealmObject) v).realmStore != null ? copyOut((RealmObject) v, done) : v;
                } else if (v instanceof Date) {
                    v = new Date(((Date) v).getTime());
                }
                set(f, copy, v);
            }
            return copy;
        } finally {
            lock.unlock();
        }
    }

    // ---- writes (inside a transaction)

    /** Stores a copy of the object (and of the objects it links to); returns the managed copy. */
    @SuppressWarnings("unchecked")
    <E extends RealmObject> E insert(E object, boolean update, Map<RealmObject, RealmObject> done) {
        checkInTransaction();
        if (object.realmStore == this && contains(object)) {
            return object;
        }
        if (done.containsKey(object)) {
            return (E) done.get(object);
        }
        Class<?> clazz = object.getClass();
        Field pk = primaryKey(clazz);
        RealmObject target = null;
        if (pk != null) {
            Object key = get(pk, object);
            for (RealmObject row : table(clazz)) {
                if (sameValue(get(pk, row), key)) {
                    target = row;
                    break;
                }
            }
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + key + " ('" + clazz.getSimpleName() + "')");
            }
        }
        if (target == null) {
            target = newInstance(clazz);
            target.realmStore = this;
            table(clazz).add(target);
        }
        done.put(object, target);
        for (Field f : fields(clazz)) {
            Object v = get(f, object);
            if (v instanceof RealmObject) {
                v = insert((RealmObject) v, update, done);
            } else if (v instanceof Date) {
                v = new Date(((Date) v).getTime());
            }
            set(f, target, v);
        }
        return (E) target;
    }

    void delete(RealmObject object) {
        checkInTransaction();
        List<RealmObject> table = tables.get(object.getClass());
        int i = indexOf(table, object);
        if (i < 0) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        table.remove(i);
        unlink(object, null);
    }

    void deleteType(Class<?> clazz) {
        checkInTransaction();
        List<RealmObject> table = tables.remove(clazz);
        if (table != null) {
            unlink(null, clazz);
        }
    }

    void deleteAll() {
        checkInTransaction();
        tables.clear();
    }

    /** Links to a deleted object (or to any object of a deleted class) become null, as in Realm. */
    private void unlink(RealmObject deleted, Class<?> deletedClass) {
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject row : table) {
                for (Field f : fields(row.getClass())) {
                    Object v = get(f, row);
                    if (v != null && (v == deleted || v.getClass() == deletedClass)) {
                        set(f, row, null);
                    }
                }
            }
        }
    }

    private List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    private static int indexOf(List<RealmObject> table, RealmObject object) {
        if (table != null) {
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == object) {
                    return i;
                }
            }
        }
        return -1;
    }

    // ---- reflection helpers

    static boolean sameValue(Object a, Object b) {
        if (a instanceof Number && b instanceof Number && !(a instanceof Float || a instanceof Double)) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> list = FIELDS.get(clazz);
        if (list == null) {
            list = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers()) && !f.isSynthetic()) {
                        f.setAccessible(true);
                        list.add(f);
                    }
                }
            }
            FIELDS.put(clazz, list);
        }
        return list;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object o, Object v) {
        try {
            f.set(o, v);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RealmObject newInstance(Class<?> clazz) {
        try {
            Constructor<?> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return (RealmObject) c.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Could not create an instance of " + clazz.getName(), e);
        }
    }
}
