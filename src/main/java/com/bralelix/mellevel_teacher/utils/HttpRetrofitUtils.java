package com.bralelix.mellevel_teacher.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.garrolia.library.api.BabyService;
import com.garrolia.library.component.AbstractAppContext;
import com.bralelix.commonlibrary.api.HttpRetrofitFactory;
import com.bralelix.commonlibrary.utils.SPUtilsCommon;
import com.quanevik.appshelf.security.MD5Util;

/**
 * 网络请求框架：one BabyService, built on the shared HttpRetrofitFactory (its interceptors pick the
 * host from the "url_name" header and add the client headers and the bearer token).
 */
public class HttpRetrofitUtils {
    /**
     * MD5 of the install UUID, the same device id CommonTokenInterceptor sends as Device-Id.
     */
    public static String imei;
    private static BabyService api;

    /**
     * Builds the service and stores it in the application, so BabyApplication.service() returns
     * the same instance as API().
     */
    public static synchronized void init() {
        AbstractAppContext app = AbstractAppContext.getInstance();
        HttpRetrofitFactory factory = HttpRetrofitFactory.getInstance();
        if (app != null) {
            try {
                factory.setVERSION_CODE(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            factory.IsDebug((app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        api = (BabyService) factory.setAPIService(BabyService.class).API();
        imei = MD5Util.encode(SPUtilsCommon.getUUID());
        if (app != null) {
            app.saveObject(AbstractAppContext.KEY_HTTP_SERVICE, api);
        }
    }

    public static BabyService API() {
        if (api == null) {
            init();
        }
        return api;
    }
}
