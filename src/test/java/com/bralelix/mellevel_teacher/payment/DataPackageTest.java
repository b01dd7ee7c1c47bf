/*
 * Shows PackageDialogFragment on a bare Activity after signing in as a parent and checks what its
 * buttons do. offer() waits long enough for the dialog to load the school's package, whose line
 * comes from the backend's rates rows; clearing them leaves only the fixed title and two buttons.
 * 开通 sends one APReverseOrder and the dialog stays open without a success toast, while 取消
 * dismisses it without sending anything. The last test only shows the support-library
 * PackageDialog and hosts MyPackageInfoFragment.
 */
package com.bralelix.mellevel_teacher.payment;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bralelix.mellevel_teacher.component.dialog.video.PackageDialogFragment;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bralelix.mellevel_teacher.kotlin.dialog.PackageDialog;
import com.bralelix.mellevel_teacher.kotlin.view.fragment.MyPackageInfoFragment;
import com.bralelix.mellevel_teacher.attendance.ChosenSchoolTestBase;
import com.mellevel.backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The carrier data package (流量包) offer; nothing in the app shows it. Ordering is a purchase
 * billed by the carrier: the stand-in backend refuses it, so ordering runs up to the refusal.
 */
public class DataPackageTest extends ChosenSchoolTestBase {

    private PackageDialogFragment offer() throws Exception {
        enter(PARENT, 2, 11, 201);
        // A plain Activity is enough as host because this dialog is shown through the framework
        // fragment manager, not the support one.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PackageDialogFragment dialog = new PackageDialogFragment();
        dialog.show(host.getFragmentManager(), "package");
        settle(1500);
        return dialog;
    }

    @Test
    public void theOfferShowsTheSchoolsPackageAndTheOrderIsRefused() throws Exception {
        PackageDialogFragment dialog = offer();
        assertTrue(texts(dialog.getView()).containsAll(Arrays.asList("开通移动套餐", "视频定向流量包 10元/月")));

        click(withText(dialog.getView(), "开通"));
        // Exactly one order request is sent, and the dialog still showing means the refusal did
        // not close it.
        assertEquals(Arrays.asList("POST /APReverseOrder"), requests("APReverseOrder"));
        assertTrue(dialog.getDialog().isShowing());
        assertFalse("订购成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cancelClosesTheOffer() throws Exception {
        PackageDialogFragment dialog = offer();
        click(withText(dialog.getView(), "取消"));
        assertFalse(dialog.isAdded());
        assertTrue(requests("APReverseOrder").isEmpty());
    }

    @Test
    public void noPackageForTheSchoolOffersNothing() throws Exception {
        // The rates are cleared before the dialog opens so that its load finds no package for the
        // school.
        BackendServer.store().all("rates").clear();
        PackageDialogFragment dialog = offer();
        assertNull(withText(dialog.getView(), "视频定向流量包 10元/月"));
        // Comparing the whole list shows that nothing else is drawn in place of the package line.
        assertEquals(Arrays.asList("开通移动套餐", "取消", "开通"), texts(dialog.getView()));
    }

    /** The other two package screens nothing opens: they show their layouts. */
    @Test
    public void packageDialogAndInfoScreenOpen() throws Exception {
        enter(PARENT, 2, 11, 201);
        // PackageDialog is shown through the support fragment manager, hence a FragmentActivity
        // host.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PackageDialog dialog = new PackageDialog();
        dialog.show(host.getSupportFragmentManager(), "package");
        settle(500);
        assertTrue(texts(dialog.getView()).contains("开通移动套餐"));

        PersonalHookActivity info = hookActivity(MyPackageInfoFragment.class, "套餐详情", null);
        assertTrue(hosted(info) instanceof MyPackageInfoFragment);
    }
}
