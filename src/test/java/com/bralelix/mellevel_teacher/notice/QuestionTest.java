/*
 * Drives the questionnaire screens through the UI under Robolectric and checks both their texts
 * and what BackendServer logged and stored, since its requests and store are read directly. A
 * director opens the list from the home screen and sees the seeded results. The director then
 * creates a questionnaire in a two-step wizard (details, then class) and deletes it. A parent,
 * whose role is written straight into SharedPreferencesUtil, answers one and sees the results
 * replace the form. The unanswered count is read through the app's own service call before and
 * after voting, and the wizard's static AddQuestionBean is replaced before each test because every
 * test shares it.
 */
package com.bralelix.mellevel_teacher.notice;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.application.BabyApplication;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.bralelix.mellevel_teacher.component.question.bean.AddQuestionBean;
import com.bralelix.mellevel_teacher.component.question.view.QuestionFragment;
import com.bralelix.mellevel_teacher.component.question.viewmodle.QuestionViewModle;
import com.bralelix.mellevel_teacher.educationplan.activity.HomeActivity;
import com.garrolia.library.api.RequestParam;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.mellevel.backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Questionnaires (问卷调查 of the school grid): browse, answer or see results, create and delete. */
public class QuestionTest extends NoticeTestBase {

    /** The wizard keeps what was typed in a static bean for the whole process; each test is a fresh start. */
    @Before
    public void freshWizard() {
        // Without this, text typed in one test would still be in the bean when the next test's
        // wizard opens, and the step checks in theWizardChecksEachStepBeforeGoingOn would see
        // fields that test never filled.
        QuestionViewModle.addQuestionBean = new AddQuestionBean();
    }

    /** Opens the questionnaires as the school grid's 问卷调查 tile does (with its title 问卷调查). */
    private Activity questionnaires(String mobile) throws Exception {
        signIn(mobile);
        HomeActivity home = home();
        // The fragment class name and the title are what PersonalAddActivity will host; openNext
        // then yields the screen this call asked home to launch.
        PersonalAddActivity.jumpPersonalAddActivity(home, QuestionFragment.class.getName(), "问卷调查");
        return openNext(home);
    }

    @Test
    public void questionnairesAreListedAndTheirResultsShown() throws Exception {
        Activity list = questionnaires(DIRECTOR);
        // The list is loaded with GetQuestionInfo; the seeded questionnaire has no answers yet,
        // hence 完成度：0%.
        assertTrue(BackendServer.requests().contains("POST /GetQuestionInfo"));
        List<String> texts = visibleTexts(list);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("春游地点", "选一个地点", "截止时间：2099-12-31", "完成度：0%")));

        tap(list, "春游地点");
        Activity detail = openNext(list);
        // For a director the detail is the result view loaded with GetOverQuestion, where each
        // option's share is 0.0% because nobody has voted.
        assertTrue(BackendServer.requests().contains("POST /GetOverQuestion"));
        assertTrue(visibleTexts(detail).containsAll(Arrays.asList("问卷详情", "公园", "动物园", "0.0%")));
    }

    /**
     * The answer form is for grant "2" (a parent). No screen of this app stores that grant (home and
     * the school switcher ask for staff roles only), so the parent's role is stored here as the
     * switcher's chooseItemClick stores a chosen role.
     */
    private static void chooseParentRole() throws Exception {
        signIn("13900000001");
        android.content.Context app = RuntimeEnvironment.getApplication();
        // The oids taken from the seeded rows are what requests built from these preferences
        // carry, so the backend resolves them to school 1, class 11 and child 201 of its store.
        Map<String, Object> school = BackendServer.store().get("schools", 1);
        SharedPreferencesUtil.setSchoolId(app, (String) school.get("oid"));
        SharedPreferencesUtil.setSchoolIdn(app, "1");
        SharedPreferencesUtil.setClassId(app, (String) BackendServer.store().get("classes", 11).get("oid"));
        SharedPreferencesUtil.setChildId(app, (String) BackendServer.store().get("children", 201).get("oid"));
        SharedPreferencesUtil.setGrant(app, "2");
    }

    /** The unanswered questionnaires of the school home's stats request, as KindergartenHomeFragment.loadData sends it. */
    private static int unansweredQuestionnaires() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        RequestParam param = new RequestParam();
        param.setParameter("school_id", SharedPreferencesUtil.getSchoolId(app));
        param.setParameter("child_id", SharedPreferencesUtil.getChildId(app));
        param.setParameter("user_grant", SharedPreferencesUtil.getGrant(app));
        // The parameters are encoded before the call, as the app's own requests are;
        // toBlocking().first() waits for the single response so the count can be returned
        // synchronously.
        param.encodeBase64(param.getParameter());
        return BabyApplication.service().GetSchoolInfoStats(param).toBlocking().first().getData().getNo_read_question();
    }

    @Test
    public void aParentAnswersAndThenSeesTheResults() throws Exception {
        chooseParentRole();
        // This parent has not answered the seeded questionnaire, so the count starts at 1 and must
        // reach 0 after voting.
        assertEquals(1, unansweredQuestionnaires());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalAddActivity.class);
        intent.putExtra("framgmentStr", QuestionFragment.class.getName());
        intent.putExtra("title", "问卷调查");
        // The list is started directly with the extras jumpPersonalAddActivity would set, using
        // the parent preferences written above; for this role the row is marked 未投票.
        Activity list = start(PersonalAddActivity.class, intent);
        assertTrue(visibleTexts(list).contains("未投票"));

        tap(list, "春游地点");
        Activity form = openNext(list);
        assertTrue(BackendServer.requests().contains("POST /GetNormalQuestion"));
        tap(form, "投票");
        // Voting with nothing picked is refused with a toast before any confirmation appears.
        assertEquals("请选择选项", ShadowToast.getTextOfLatestToast());
        tap(form, "公园");
        tap(form, "投票");
        // The confirmation's prompt is checked, and the stored answer below exists only after it.
        assertEquals("确认投票么？", confirm());

        List<Map<String, Object>> answers = BackendServer.store().all("answers");
        assertEquals(1, answers.size());
        // Options are stored by position: 公园 is the first option, so the answer is [0]; one vote
        // out of one gives 公园 100.0% and 动物园 0.0%.
        assertEquals(Arrays.asList(0), answers.get(0).get("options"));
        assertEquals("投票成功", ShadowToast.getTextOfLatestToast());
        assertTrue(BackendServer.requests().contains("POST /GetOverQuestion"));
        assertTrue(visibleTexts(form).containsAll(Arrays.asList("公园", "100.0%", "动物园", "0.0%")));
        // After voting the same screen shows results, so the vote button is gone.
        assertFalse(visibleTexts(form).contains("投票"));
        assertEquals(0, unansweredQuestionnaires());
        // the list drops the answered questionnaire
        close(form);
        assertFalse(visibleTexts(list).contains("春游地点"));
    }

    /** Picks the deadline as the user does: the date dialog, then the time dialog it opens. */
    private static void pickDeadline(Activity wizard) throws InterruptedException {
        tap(wizard, "截止时间");
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at 0, so (2030, 0, 15) is 15 January 2030; the wizard
        // writes it unpadded with the time, giving the 2030-1-15 9:30:00 asserted later.
        date.updateDate(2030, 0, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The time dialog opens only after the date is confirmed, so the wait must come first;
        // otherwise getLatestDialog would still return the date dialog and the cast would fail.
        settle(200);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(200);
    }

    @Test
    public void aQuestionnaireIsCreatedForAClassAndDeleted() throws Exception {
        Activity list = questionnaires(DIRECTOR);
        tap(list, "创建问卷");
        Activity wizard = openNext(list);
        type(wizard, "请输入标题", "午餐调查");
        type(wizard, "请输入内容", "想吃什么");
        pickDeadline(wizard);
        type(wizard, "请输入选项", "面条");
        tap(wizard, "添加选项");
        // After 添加选项 there are two fields with this hint, and they are filled in order, which is
        // why the options sent are 面条 then 米饭.
        type(wizard, "请输入选项", "面条", "米饭");
        tap(wizard, "下一步");
        assertTrue(visibleTexts(wizard).contains("选择班级"));
        // Row 1 of lv_class is the class stored under key 11, as the sent classId shows.
        shadowOf((ListView) wizard.findViewById(R.id.lv_class)).performItemClick(1);
        tap(wizard, "发布");
        // The wait lets publishing reach the backend before its store is searched.
        settle(500);

        Map<String, Object> sent = BackendServer.store().where("questions", "title", "午餐调查").get(0);
        assertEquals("想吃什么", sent.get("desc"));
        assertEquals("2030-1-15 9:30:00", sent.get("overtime"));
        assertEquals(Arrays.asList("面条", "米饭"), sent.get("options"));
        assertEquals(11, sent.get("classId"));
        back(list, wizard, false);
        assertTrue(visibleTexts(list).contains("午餐调查"));

        tap(list, "午餐调查");
        Activity detail = openNext(list);
        tap(detail, "删除");
        assertEquals("确认删除么？", confirm());
        // The question is removed from the store as soon as the delete is confirmed, before the
        // detail screen is left.
        assertTrue(BackendServer.store().where("questions", "title", "午餐调查").isEmpty());
        back(list, detail, false);
        assertFalse(visibleTexts(list).contains("午餐调查"));
    }

    @Test
    public void theWizardChecksEachStepBeforeGoingOn() throws Exception {
        Activity list = questionnaires(DIRECTOR);
        tap(list, "创建问卷");
        Activity wizard = openNext(list);
        tap(wizard, "下一步");
        // The checks run in a fixed order: content, then title, then deadline, then the first
        // option. Each tap of 下一步 reports only the first empty field.
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
        type(wizard, "请输入内容", "想吃什么");
        tap(wizard, "下一步");
        assertEquals("标题不能为空！", ShadowToast.getTextOfLatestToast());
        type(wizard, "请输入标题", "午餐调查");
        tap(wizard, "下一步");
        assertEquals("截止时间不能为空！", ShadowToast.getTextOfLatestToast());
        tap(wizard, "截止时间"); // the date is cancelled, only a time is set
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(200);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(200);
        tap(wizard, "下一步");
        // Only the time was confirmed, and the deadline still counts as empty, so a time without a
        // date is not accepted.
        assertEquals("截止时间不能为空！", ShadowToast.getTextOfLatestToast());
        pickDeadline(wizard);
        tap(wizard, "下一步");
        assertEquals("选项1不能为空！", ShadowToast.getTextOfLatestToast());
        type(wizard, "请输入选项", "面条");
        tap(wizard, "下一步");
        // One option is enough to reach the class step; publishing there without choosing a class
        // is refused with 选项最少选择一个！.
        tap(wizard, "发布");
        assertEquals("选项最少选择一个！", ShadowToast.getTextOfLatestToast());
        // Every refusal happens inside the app, so the create request is never sent.
        assertFalse(BackendServer.requests().contains("POST /AddQuestionInfo"));
    }
}
