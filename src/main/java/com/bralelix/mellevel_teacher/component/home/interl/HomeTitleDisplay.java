/*
 * Keeps the home screen's section titles in an in-memory LruCache under the single key TITLEKEY
 * and refreshes them from the network. getTitleOnNet requests the sections. On success it passes
 * the items to setTitle, which stores them and posts a "cacheRefresh" EventBus message only when
 * they differ from what is cached. On error the message is shown as a toast. getTitle returns the
 * cached list, which is null until the first successful fetch.
 */
package com.bralelix.mellevel_teacher.component.home.interl;

import android.util.LruCache;

import com.garrolia.library.receiver.EventMsg;
import com.garrolia.library.utils.ShowUtil;
import com.garrolia.library.yby.util.network.module.ListMoudle;
import com.garrolia.library.yby.util.network.module.SectionsModule;
import com.bralelix.commonlibrary.api.HttpCodeAction;
import com.bralelix.commonlibrary.api.RxFactory;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.quanevik.appshelf.components.AppHook;
import com.quanevik.appshelf.security.MD5Util;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * Description: 管理首页标题
 */
public class HomeTitleDisplay {
    protected LruCache<String, List<SectionsModule>> lruCache;
    //^缓存变量的key
    public static final String TITLEKEY = "homeTitle";

    public HomeTitleDisplay() {
        // sizeOf is not overridden, so each entry counts as 1 and cacheSize limits the number of
        // entries rather than bytes.
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        //可用内在的1/8作为缓存
        int cacheSize = maxMemory / 8;
        lruCache = new LruCache<String, List<SectionsModule>>(cacheSize) {

        };

    }

    /**
     * 接受获得的标题,判断是否和上一次一样
     *
     * @param sectionsModules 所获得的标题
     */
    private void setTitle(List<SectionsModule> sectionsModules) {
        // On the first result the cache is empty, so compareData returns false and the list is
        // stored and the event posted.
        if (!compareData(sectionsModules)) {
            lruCache.put(TITLEKEY, sectionsModules);
            //^通知更新标题
            EventBus.getDefault().post(new EventMsg("cacheRefresh"));
        }
    }

    /**
     * 获取缓存标题
     */
    public List<SectionsModule> getTitle() {
        List<SectionsModule> sectionsModules = lruCache.get(TITLEKEY);
        return sectionsModules;
    }

    public void getTitleOnNet() {
        // The request runs on the schedulers from RxFactory.callerSchedulers, and the handler is
        // tied to whichever activity is current when this is called.
        HttpRetrofitUtils.API().GetSections().compose(RxFactory.callerSchedulers()).subscribe(new HttpCodeAction<Response<ListMoudle<SectionsModule>>, ListMoudle<SectionsModule>>(AppHook.get().currentActivity()) {
            @Override
            public void onHttpError(String errorMsg) {
                ShowUtil.showToast(errorMsg);
            }

            @Override
            public void onHttpSuccess(ListMoudle<SectionsModule> t) {
                List<SectionsModule> sectionsModules = t.items;
                setTitle(sectionsModules);
            }
        });
    }

    /**
     * 比较两次标题对应的MD5值是否相同
     *
     * @param sectionsModules 所获得的标题
     * @return 两次标题是否相同
     */
    private boolean compareData(List<SectionsModule> sectionsModules) {
        // The two lists are compared by the MD5 of their toString output, so whether they count as
        // the same depends on how SectionsModule implements toString.
        boolean isSame = false;
        List<SectionsModule> originTitle = lruCache.get(TITLEKEY);
        if (originTitle != null) {
            String origin = MD5Util.encode(originTitle.toString());
            String update = MD5Util.encode(sectionsModules.toString());
            if (origin.equals(update)) {
                isSame = true;
            }
        }
        return isSame;
    }
}
