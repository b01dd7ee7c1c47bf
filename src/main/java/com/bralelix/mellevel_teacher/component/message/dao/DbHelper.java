/*
 * Static wrapper around one shared Realm instance. registerRealm opens it, setting up the default
 * configuration through DbInit if needed, and unregisterRealm closes it. Inserts run as async
 * transactions whose failures are only logged; one bulk upsert reports success through
 * InsertSuccessListener. Queries copy their results out into unmanaged lists, and deletes run
 * synchronous transactions on the calling thread. Every method other than registerRealm requires
 * registerRealm to have run and unregisterRealm not to have run since.
 */
package com.bralelix.mellevel_teacher.component.message.dao;

import com.orhanobut.logger.Logger;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

/**
 * Realm数据库帮助类
 */

public class DbHelper {

    /**
     * One instance shared by all callers. registerRealm sets it, and unregisterRealm closes it
     * without clearing the field.
     */
    private static Realm realm;

    /**
     * 获取realm对象
     */
    public static void registerRealm() {
        try {
            // getDefaultInstance throws when Realm has no default configuration yet. The catch
            // then initializes through DbInit and retries once; a second failure propagates.
            realm = Realm.getDefaultInstance();
            Logger.d("获取realm对象-------------------------");
        } catch (Exception e) {
            //这里捕获的是没有初始化的问题
            DbInit.init();
            realm = Realm.getDefaultInstance();
            Logger.d(e);
        }
    }

    /**
     * 关闭realm对象
     */
    public static void unregisterRealm() {
        Logger.d("关闭realm对象------------------------");
        if (realm != null) {
            // The field keeps the closed instance; only registerRealm replaces it.
            realm.close();
        }
    }

    /**
     * realm数据库新增一个对象
     */
    public static void insertRealmObject(final RealmObject info) {
        // Realm runs the transaction on a background thread with its own Realm passed to execute,
        // so this returns before the write happens. Failures are only logged.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // copyToRealm fails if an object with the same primary key already exists. In that
                // case onError logs and nothing is written.
                realm.copyToRealm(info);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable throwable) {
                Logger.e(throwable,"数据插入失败","");
            }
        });
    }

    /**
     * 新增一个对象，如果存在会更新之前对象
     */
    public static void insertRealmObjectByKey(final RealmObject info) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // copyToRealmOrUpdate overwrites an existing object with the same primary key
                // instead of failing.
                realm.copyToRealmOrUpdate(info);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable throwable) {
                Logger.e(throwable,"数据插入失败","");
            }
        });
    }

    /**
     * realm数据库批量新增对象的集合
     */
    public static void insertRealmObjects(final List<? extends RealmObject> infos) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealm(infos);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable throwable) {
                Logger.e(throwable,"数据批量插入失败","");
            }
        });
    }

    /**
     * 批量新增对象，如果存在会更新之前的对象，成功后回调
     */
    public static void insertRealmObjectsByKey(final List<? extends RealmObject> infos, final InsertSuccessListener listener) {
        // The listener receives "success" only after the commit succeeds. On error it is never
        // called, so a caller waiting on it gets no signal.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(infos);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                listener.insert("success");
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable throwable) {
                Logger.e(throwable,"数据批量插入失败","");
            }
        });
    }

    /**
     * 查询存在的list集合
     */
    public static List<? extends RealmObject> queryRealmObjects(Class<? extends RealmObject> obj, String filedName, Sort sort) {
        List<? extends RealmObject> infos;
        // This sorts by filedName in the given direction. copyFromRealm returns unmanaged objects
        // that stay readable after the Realm is closed.
        RealmResults<? extends RealmObject> all = realm.where(obj).findAll().sort(filedName, sort);
        infos = realm.copyFromRealm(all);
        return infos;
    }


    /**
     * 查询存在的list集合
     */
    public static List<? extends RealmObject> queryRealmObjects(Class<? extends RealmObject> obj, String fieldName,Integer id, String filedName, Sort sort) {
        List<? extends RealmObject> infos;
        // Only rows whose fieldName equals id are kept, then sorted by filedName.
        RealmResults<? extends RealmObject> all = realm.where(obj).equalTo(fieldName,id).findAll().sort(filedName, sort);
        infos = realm.copyFromRealm(all);
        return infos;
    }

    /**
     * 查询存在的list集合
     */
    public static List<? extends RealmObject> queryRealmObjects(Class<? extends RealmObject> obj, String fieldName,String name, String filedName, Sort sort) {
        List<? extends RealmObject> infos;
        // This is the same as the Integer overload but matches a String value.
        RealmResults<? extends RealmObject> all = realm.where(obj).equalTo(fieldName,name).findAll().sort(filedName, sort);
        infos = realm.copyFromRealm(all);
        return infos;
    }

    /**
     * 查询存在的单个对象
     */
    public static Object queryRealmObjectFirst(Class<? extends RealmObject> obj, String fieldName,Integer id) {
        RealmObject object;
        // findFirst returns null when nothing matches, and copyFromRealm then throws instead of
        // returning null.
        object = realm.where(obj).equalTo(fieldName,id).findFirst();
        return realm.copyFromRealm(object);
    }
    /**
     * 删除
     */
    public static void deleteRealmObjects(Class<? extends RealmObject> obj) {
        // This is a synchronous write on the caller's thread, which Realm requires to be the
        // thread that opened the shared instance. It removes every object of that class.
        realm.beginTransaction();
        realm.delete(obj);
        realm.commitTransaction();
    }

    public static void deleteAllRealmObjects() {
        realm.beginTransaction();
        // deleteAll empties every class in this Realm file.
        realm.deleteAll();
        realm.commitTransaction();
    }

    public static void removeRealmObject(Class<? extends RealmObject> obj, String fieldName,Integer id) {
        realm.beginTransaction();
        RealmQuery<? extends RealmObject> realmQuery=realm.where(obj).equalTo(fieldName,id);
        // findFirst must find a row. With none, deleteFromRealm is called on null and throws
        // inside the open transaction.
        RealmObject object=realmQuery.findFirst();
        object.deleteFromRealm();
        realm.commitTransaction();
    }

    /**
     * Callback for insertRealmObjectsByKey, called only on success.
     */
    public interface InsertSuccessListener {
        void insert(String status);
    }
}
