/*
 * Shows an about screen whose layout is inflated with data binding. While the layout is built, the
 * version label is filled from an installed package's versionName. When the base class later calls
 * initComponentsData, it sets the title, status bar style, view model and the privacy-link click
 * handler. The binding field is first set from the inflate result and then reassigned from
 * getReferenceDataBinding.
 */
package com.bralelix.mellevel_teacher.kotlin.view.fragment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.garrolia.library.component.BaseFragment;
import com.garrolia.library.utils.ButtontimeUtil;
import com.orhanobut.logger.Logger;
import com.mellevel.webviewlib.SchemeManager;
import com.bralelix.commonlibrary.api.HttpCommonConst;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.FragmentAbouUsBinding;
import com.bralelix.mellevel_teacher.kotlin.viewmodle.AboutUsViewModle;
import com.quanevik.appshelf.components.AppHook;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AboutUsFragment extends BaseFragment {

    private FragmentAbouUsBinding binding;

    @Nullable
    @Override
    protected ViewDataBinding onCreateContentDataBinding(@NotNull LayoutInflater inflater,
                                                         @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // attachToParent is false, so the view is not attached here; the binding is returned and
        // the base class places its root view.
        binding = (FragmentAbouUsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_abou_us, container, false);
        try {
            // The version shown is that of the package named com.bralelix.mellevel. If that package is
            // not installed, the exception is caught and the field keeps its layout text.
            PackageManager manager = getActivity().getPackageManager();
            PackageInfo info = manager.getPackageInfo("com.bralelix.mellevel", 0);
            binding.tvVerson.setText(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return binding;
    }

    @Override
    protected void initComponentsData(@Nullable Bundle savedInstanceState) {
        super.initComponentsData(savedInstanceState);
        setTitle(R.string.about);
        // Makes the status bar white with dark text and fits the content to system windows, so the
        // title is not drawn under the bar.
        ImmersionBar.with(AppHook.get().currentActivity()).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init();
        // Reads back the binding that onCreateContentDataBinding returned, through the base class,
        // rather than relying on the field set earlier.
        binding = (FragmentAbouUsBinding) getReferenceDataBinding();
        binding.setAboutUsViewModle(new AboutUsViewModle());
        binding.tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick repeated taps are ignored, so a fast double tap opens the privacy page
                // only once.
                if (!ButtontimeUtil.isFastDoubleClick()) {
                    try {
                        // The URL is the shared host constant with a relative page path appended.
                        // Any exception is printed and logged, so a failed open leaves the user on
                        // this screen with no message.
                        SchemeManager.open(AppHook.get().currentActivity(),
                                HttpCommonConst.HOST_URL_NEW_INTERFACE + "inapp/privacy_protocol_manage.html", "", "", "", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.d(e.getMessage());
                    }
                }
            }
        });
    }
}
