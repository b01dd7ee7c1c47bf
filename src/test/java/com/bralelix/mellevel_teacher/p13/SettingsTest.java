package com.bralelix.mellevel_teacher.p13;

import android.content.Intent;
import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.bralelix.mellevel_teacher.AppTestBase;
import com.bralelix.mellevel_teacher.component.classcircle.view.SettingActivity;
import com.bralelix.mellevel_teacher.component.login.view.LoginActivity;
import com.garrolia.library.utils.SharedPreferencesUtil;

import org.junit.Test;

import java.lang.reflect.Field;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Settings (P13): log out, notification settings, about. */
public class SettingsTest extends AppTestBase {

    /** A view the screen's binding holds (bound views without an id are private fields). */
    static View bound(Activity activity, String field) throws Exception {
        ViewGroup content = activity.findViewById(android.R.id.content);
        Object binding = DataBindingUtil.getBinding(content.getChildAt(0));
        Field f = binding.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return (View) f.get(binding);
    }

    @Test
    public void logOutClearsTheStoredIdentityAndOpensLogin() throws Exception {
        signIn(DIRECTOR);
        SharedPreferencesUtil.setSchoolIdn(RuntimeEnvironment.getApplication(), "1");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, new Intent()).setup().get();
        bound(activity, "logoutButton").performClick();
        settle(200);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", SharedPreferencesUtil.getMobile(RuntimeEnvironment.getApplication()));
        assertEquals("", SharedPreferencesUtil.getSchoolIdn(RuntimeEnvironment.getApplication()));
    }
}
