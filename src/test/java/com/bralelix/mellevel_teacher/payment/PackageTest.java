/*
 * Hosts MyPackageFragment as a parent and checks ordering, from the order the backend stores
 * through to the pay result. Choosing a row and a pay button creates one unpaid order.
 * wechatAnswers then plays the WeChat SDK's callback by building WXPayEntryActivity and handing it
 * a PayResp. After that, ERR_OK closes the package screen, while ERR_USER_CANCEL leaves it open
 * with a failure toast. WebPayTest shares wechatAnswers to deliver a result to a web page in the
 * same way.
 */
package com.bralelix.mellevel_teacher.payment;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bralelix.mellevel_teacher.kotlin.view.fragment.MyPackageFragment;
import com.bralelix.mellevel_teacher.attendance.ChosenSchoolTestBase;
import com.bralelix.mellevel_teacher.wxapi.WXPayEntryActivity;
import com.mellevel.backend.BackendServer;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Buying a video-service package (baby-online "user not ordered" → 去支付 opens 移动套餐). No payment
 * succeeds here: only these tests deliver a pay result, as WeChat would to WXPayEntryActivity.
 */
public class PackageTest extends ChosenSchoolTestBase {

    private PersonalHookActivity packages() throws Exception {
        enter(PARENT, 2, 11, 201);
        return hookActivity(MyPackageFragment.class, "移动套餐", null);
    }

    /** What the WeChat app would hand back after a payment (test code only). */
    static void wechatAnswers(int errCode) throws InterruptedException {
        // setup() runs the activity's whole start-up, and onResp is then called directly with the
        // response the SDK would pass.
        WXPayEntryActivity callback = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        callback.onResp(resp);
        settle(500);
        // For both codes these tests send, the callback activity finishes itself.
        assertTrue(callback.isFinishing());
    }

    @Test
    public void orderAPackageAndStayUnpaid() throws Exception {
        PersonalHookActivity activity = packages();
        List<String> texts = visibleTexts(activity);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("月卡", "20.00", "¥30.00", "季卡", "60.00", "¥90.00")));

        click(row(list(activity.getWindow().getDecorView()), "季卡"));
        click(find(activity, R.id.wx_pay));

        List<Map<String, Object>> orders = BackendServer.store().all("orders");
        assertEquals(1, orders.size());
        // The order refers to the chosen package by its id, so this checks that 季卡 was chosen and
        // not 月卡.
        assertEquals(BackendServer.store().where("setMeals", "name", "季卡").get(0).get("id"), orders.get(0).get("setMealId"));
        assertEquals(2, orders.get(0).get("payType"));
        // The amount is the plain price 60.00, not the ¥90.00 also shown on the row.
        assertEquals("60.00", orders.get(0).get("amount"));
        assertEquals("unpaid", orders.get(0).get("state"));
        // Until a pay result arrives the order stays unpaid and the screen stays open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPaidResultClosesTheScreen() throws Exception {
        PersonalHookActivity activity = packages();
        click(row(list(activity.getWindow().getDecorView()), "月卡"));
        click(find(activity, R.id.wx_pay));
        wechatAnswers(BaseResp.ErrCode.ERR_OK);
        // No tap comes between the callback and this check, so the pay result alone finishes the
        // package screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCancelledPaymentKeepsTheScreen() throws Exception {
        PersonalHookActivity activity = packages();
        click(row(list(activity.getWindow().getDecorView()), "月卡"));
        click(find(activity, R.id.wx_pay));
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void payingNeedsAChosenPackage() throws Exception {
        PersonalHookActivity activity = packages();
        // With nothing selected, a pay button only shows a toast.
        click(find(activity, R.id.ali_pay));
        assertEquals("请选择一个套餐", ShadowToast.getTextOfLatestToast());
        click(row(list(activity.getWindow().getDecorView()), "月卡"));
        click(row(list(activity.getWindow().getDecorView()), "月卡")); // a second tap unselects it
        // The first toast is cleared so the next assertion can only pass on a new one.
        ShadowToast.reset();
        click(find(activity, R.id.wx_pay));
        assertEquals("请选择一个套餐", ShadowToast.getTextOfLatestToast());
        // No pay request is sent in either case.
        assertTrue(requests("AliAndWechatPaySetMeal").isEmpty());
    }
}
