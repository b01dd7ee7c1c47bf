package com.bralelix.chatlib.application;

import com.bralelix.chatlib.utils.SharePreferenceManager;
import com.garrolia.library.component.AbstractAppContext;
import com.garrolia.library.rx.RxLifecycleCallback;
import com.quanevik.appshelf.components.fragments.FragmentLifecycleDispatcher;

/**
 * Application base of the chat module. In the main process it registers the fragment lifecycle
 * callback that feeds the fragments' Rx lifecycle and opens the chat preferences. The Retrofit
 * service that service() returns is stored under KEY_HTTP_SERVICE by the subclass
 * (BabyApplication.onCreate calls HttpRetrofitUtils.init()).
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
    }
}
