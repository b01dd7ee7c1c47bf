package com.bralelix.chatlib.application;

import com.bralelix.chatlib.utils.SharePreferenceManager;
import com.bralelix.commonlibrary.api.HttpRetrofitFactory;
import com.garrolia.library.api.BabyService;
import com.garrolia.library.component.AbstractAppContext;
import com.garrolia.library.rx.RxLifecycleCallback;
import com.quanevik.appshelf.components.fragments.FragmentLifecycleDispatcher;

/**
 * Application base of the chat module. In the main process it registers the fragment lifecycle
 * callback that feeds the fragments' Rx lifecycle, opens the chat preferences and stores the
 * Retrofit {@link BabyService} under KEY_HTTP_SERVICE, so that service() returns it.
 */
public class JGApplication extends AbstractAppContext {

    @Override
    public void onCreate() {
        super.onCreate();
        if (!isAppMainProcess()) {
            return;
        }
        FragmentLifecycleDispatcher.getDefault().registerLifecycleCallback(new RxLifecycleCallback());
        SharePreferenceManager.init(this, "JChat_configs");
        saveObject(KEY_HTTP_SERVICE, HttpRetrofitFactory.getInstance().setAPIService(BabyService.class).API());
    }
}
