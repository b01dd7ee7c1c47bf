/*
 * Fetches the class list for the school whose id is stored in shared preferences and hands it to a
 * ClassListListener. getClassList waits for that id, polling every 500 ms on a static Handler.
 * getClassData then requests the classes, and acquire filters them by the user's school permission
 * before delivering the result. Empty results, and errors that carry a response or a non-zero
 * errCode, go to onFail.
 */
package com.bralelix.mellevel_teacher.educationplan.viewmodel;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.garrolia.library.utils.HttpAction;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.yby.util.network.module.BeanClass;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.garrolia.library.yby.util.network.module.YResultMoudle;
import com.orhanobut.logger.Logger;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.quanevik.appshelf.components.AppHook;

import java.util.List;

import retrofit2.Response;

/**
 * 获取班级的帮助类
 */

public class ClassListHelper {

    /**
     * Created when the class loads, so it posts to the looper of the thread that first uses this
     * class.
     */
    private static Handler handler =new Handler();
    public static void getClassList(final  ClassListListener listener){
        Activity activity = AppHook.get().currentActivity();
        // With no current activity the call ends and no retry is scheduled.
        if (activity!=null){

            String id= SharedPreferencesUtil.getSchoolIdn(activity);
            // An empty id schedules the same call again after 500 ms, and this repeats until the
            // id appears or no activity is current.
            if (TextUtils.isEmpty(id)){
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getClassList(listener);
                    }
                },500);
            }else{
                getClassData(id,listener);
            }
        }

    }

    private static void getClassData(String id, final ClassListListener listener) {
        // Integer.valueOf throws NumberFormatException for a non-numeric id.
        int parentIdN=Integer.valueOf(id);
        HttpRetrofitUtils.API().getSchoolClass(parentIdN)
                .compose(
                        RxFactory
                                .<YResultMoudle<ListMoudle<BeanClass>>>callerSchedulers())
                .subscribe(new HttpAction<YResultMoudle<ListMoudle<BeanClass>>>(AppHook.get().currentActivity()) {
                    @Override
                    public void onHttpError(Response response) {
                      // A null response reaches neither the log nor the listener.
                      if (response!=null){
                            Logger.d(response.message());
                            if (listener!=null){
                                listener.onFail(response.message());
                            }
                        }
                    }

                    @Override
                    public void onHttpSuccess(YResultMoudle<ListMoudle<BeanClass>> listMoudleYResultMoudle) {
                        if (listMoudleYResultMoudle.errCode==0){
                            List<BeanClass> items=listMoudleYResultMoudle.data.items;
                            // A missing or empty items list is reported as a failure rather than
                            // delivered as an empty list.
                            if (items!=null&&items.size()>0){
                                if (listener!=null){
                                    acquire(listener, items);
                                }
                            }else {
                                if (listener!=null){
                                    listener.onFail("没有数据了");
                                }
                            }
                        }else{
                            if (listener!=null){
                                listener.onFail(listMoudleYResultMoudle.errMsg);
                            }
                        }

                    }
                });
    }

    private  static  void acquire(ClassListListener listener,List<BeanClass>list){
       String permission=  SharedPreferencesUtil.getSchoolPermission(AppHook.get().currentActivity());
       // Permission "3" or "4" narrows the result to the single class whose id equals the stored
       // class id. Any other value, including null, delivers every class.
       if("3".equals(permission) || "4".equals(permission)){

           BeanClass claz=null;
           String classIdn=  SharedPreferencesUtil.getClassIdn(AppHook.get().currentActivity());
           for (BeanClass item:list){
               if (classIdn.equals(item.id)) {
                   claz=item;
                   break;
               }
           }
           // The server list is cleared and reused to hold the matched class, so the listener
           // receives that same list object.
           list.clear();
           list.add(claz);
           listener.getClassList(list);

       }else{
           listener.getClassList(list);
       }
    }

    public  interface ClassListListener{
        void getClassList(List<BeanClass> list);
        void onFail(String fial);
    }

}
