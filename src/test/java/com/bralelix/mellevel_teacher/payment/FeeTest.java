/*
 * Opens the fee screens as a director through addActivity and follows their navigation by reading
 * the intents they start rather than letting them launch. next() checks the target class, the
 * hosted fragment and the title extra, then starts that same intent so the screen sees those
 * extras; pick() drives the fee manager's popup filters. The fee list loads once with GetPayInfo,
 * the manager shows two records and stores the class list in preferences, and the new-fee form is
 * checked for its type spinner and its student-selector toggle. The h1600dp qualifier gives a
 * 1600dp-tall screen so more rows are laid out.
 */
package com.bralelix.mellevel_teacher.payment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.pay.view.AddPayFragment;
import com.bralelix.mellevel_teacher.component.pay.view.PayDetailFragment;
import com.bralelix.mellevel_teacher.component.pay.view.PayFragment;
import com.bralelix.mellevel_teacher.component.pay.view.PayInfoFragment;
import com.bralelix.mellevel_teacher.component.pay.view.PayManagerFragment;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bralelix.mellevel_teacher.databinding.FragmentAddPayBinding;
import com.bralelix.mellevel_teacher.attendance.ChosenSchoolTestBase;
import com.garrolia.library.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fee records (tiles 在线缴费 / 缴费管理, built but never added to the grid). */
@Config(qualifiers = "h1600dp")
public class FeeTest extends ChosenSchoolTestBase {

    private PersonalAddActivity fees() throws Exception {
        enter(DIRECTOR, 1, 0, 0);
        return addActivity(PayFragment.class, "在线缴费");
    }

    private PersonalAddActivity feeManager() throws Exception {
        enter(DIRECTOR, 1, 0, 0);
        return addActivity(PayManagerFragment.class, "缴费管理");
    }

    private static <T extends Activity> T next(Activity from, Class<T> type, Class<?> fragment, String title) throws Exception {
        // The intent the screen asked to start is taken from its shadow and then started by hand
        // with start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertEquals(fragment.getName(), intent.getStringExtra("framgmentStr"));
        // These screens put the title under the key tilte, so reading title instead would give
        // null and fail.
        assertEquals(title, intent.getStringExtra("tilte"));
        return start(type, intent);
    }

    /** Opens a filter of the fee manager and picks one of the popup's entries. */
    private static List<String> pick(PersonalAddActivity activity, int header, String choice) throws Exception {
        // The click goes to the header's parent view, the one that opens the popup.
        click((View) find(activity, header).getParent());
        // The popup is not among the activity's views, so it is found through the application's
        // shadow as the latest popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView list = (RecyclerView) popup.getContentView().findViewById(R.id.mypopwindow_anim_style_list);
        List<String> shown = texts(list);
        // Picking an entry closes the popup and writes the choice into the header, which the
        // caller then checks.
        click(row(list, choice));
        assertFalse(popup.isShowing());
        return shown;
    }

    @Test
    public void browseFeeRecords() throws Exception {
        PersonalAddActivity activity = fees();
        List<String> texts = visibleTexts(activity);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("收支明细", "餐费", "¥300.00", "托费", "¥1500.00")));
        // 添加缴费 belongs to the manager screen, so the plain fee list must not show it.
        assertFalse(texts.contains("添加缴费"));
        assertEquals(1, requests("GetPayInfo").size());
    }

    @Test
    public void openAFeeRecord() throws Exception {
        PersonalAddActivity activity = fees();
        click(row(list(activity.getWindow().getDecorView()), "¥300.00"));
        PersonalHookActivity info = next(activity, PersonalHookActivity.class, PayInfoFragment.class, "支付详细信息");
        assertTrue(visibleTexts(info).containsAll(Arrays.asList("小一班", "300.00", "王园长")));
    }

    @Test
    public void incomeAndExpenseDetails() throws Exception {
        PersonalAddActivity activity = fees();
        click(find(activity, R.id.detail));
        PersonalHookActivity detail = next(activity, PersonalHookActivity.class, PayDetailFragment.class, "收支明细");
        // the details list loads the school's notices (GetSchoolNoticeAll), as the first commit does
        assertEquals(1, requests("GetSchoolNoticeAll").size());
        // The details list holds exactly one item from that single response.
        assertEquals(1, list(detail.getWindow().getDecorView()).getAdapter().getItemCount());
    }

    @Test
    public void manageFeesByCategoryAndClass() throws Exception {
        PersonalAddActivity activity = feeManager();
        assertTrue(visibleTexts(activity).containsAll(Arrays.asList("缴费管理", "添加缴费", "类型", "时间", "班级")));
        // The manager lists two records before any filter is set.
        assertEquals(2, list(activity.getWindow().getDecorView()).getAdapter().getItemCount());
        // The class list is already in preferences once the manager has opened; the 班级 filter then
        // offers 全部班级 followed by the classes.
        assertTrue(SharedPreferencesUtil.getClassList(RuntimeEnvironment.getApplication()).contains("中一班"));

        assertEquals(Arrays.asList("全部", "托费", "餐费", "教材费", "活动费", "教材费", "课程费", "其他费用"),
                pick(activity, R.id.type, "餐费"));
        assertEquals("餐费", ((TextView) find(activity, R.id.type)).getText().toString());
        assertEquals(Arrays.asList("全部班级", "小一班", "中一班"), pick(activity, R.id.tv_class, "小一班"));
        assertEquals("小一班", ((TextView) find(activity, R.id.tv_class)).getText().toString());
    }

    @Test
    public void theClassListIsFetchedOnlyOnce() throws Exception {
        feeManager();
        feeManager();
        // Two openings make one GetClassList request, so the second reuses the class list stored
        // by the first.
        assertEquals(1, requests("GetClassList").size());
    }

    @Test
    public void newFeeItemForm() throws Exception {
        PersonalAddActivity manager = feeManager();
        click(find(manager, R.id.add_pay));
        PersonalHookActivity form = next(manager, PersonalHookActivity.class, AddPayFragment.class, "新建缴费");
        // findBinding goes from a bound view to the fragment's generated binding, giving typed
        // access to its views.
        FragmentAddPayBinding binding = DataBindingUtil.findBinding(find(form, R.id.tv_type));
        Spinner types = binding.tvType;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < types.getAdapter().getCount(); i++) {
            names.add((String) types.getAdapter().getItem(i));
        }
        assertEquals(Arrays.asList("全部", "托费", "餐费", "教材费", "活动费", "教材费", "课程费", "其他费用"), names);

        // btnNoDisturb toggles the student selector: one tap hides it and the next shows it again.
        click(binding.btnNoDisturb);
        assertEquals(View.GONE, binding.selectStudent.getVisibility());
        click(binding.btnNoDisturb);
        assertEquals(View.VISIBLE, binding.selectStudent.getVisibility());
        click(binding.selectStudent);
        // the student picker was never written: the form names no screen for it
        Intent picker = shadowOf(form).getNextStartedActivity();
        assertEquals("", picker.getStringExtra("framgmentStr"));
        assertEquals("选择班级", picker.getStringExtra("tilte"));
        // Nothing in this flow saves the fee, so no AddPay request is made.
        assertTrue(requests("AddPay").isEmpty());
    }
}
