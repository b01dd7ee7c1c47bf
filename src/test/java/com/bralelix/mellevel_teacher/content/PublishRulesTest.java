/*
 * Drives the publish screen's checks and its child and tag pickers through Robolectric. Each test
 * signs in, opens VideoPublishActivity in image mode and acts as the user through clicks and
 * activity results delivered by hand, then reads the latest toast and the fake backend's store.
 * openPublish, pickClass11 and pickPhoto are shared with PublishTest. The class and photo helpers
 * each take the next started intent, so each must run right after the click that starts its
 * activity. The pickers are built as activities of their own from the intent the publish screen
 * started, and their result intent is fed back by hand.
 */
package com.bralelix.mellevel_teacher.content;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.AppTestBase;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.educationplan.activity.BabyDiarySelectChildActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.SetTagsActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.VideoPublishActivity;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.yby.util.network.module.BeanClass;
import com.garrolia.library.yby.util.network.module.SampleChildInfo;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mellevel.backend.BackendServer;
import com.mellevel.backend.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules publishing a moment rests on: required text and class, the child and tag pickers. */
public class PublishRulesTest extends AppTestBase {

    /**
     * setup() takes the screen through create, start and resume in image-selection mode, so its
     * views exist before any click.
     */
    static VideoPublishActivity openPublish() {
        return Robolectric.buildActivity(VideoPublishActivity.class,
                new Intent().putExtra("mediaSelectMode", "images")).setup().get();
    }

    /**
     * Simulates choosing class id 11. The click on the class row starts the class picker, and the
     * test answers that started intent with a BeanClass under select_list instead of running the
     * picker. The child picker needs a class set first.
     */
    static void pickClass11(VideoPublishActivity publish) {
        publish.findViewById(R.id.arl_association_class).performClick();
        BeanClass c = new BeanClass();
        c.id = "11";
        c.name = "小一班";
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("select_list", c));
    }

    /** The media grid's add tile opens the gallery, which hands back one photo. */
    static void pickPhoto(VideoPublishActivity publish, String name) throws Exception {
        // The first GridView in tree order under the decor view is the media grid. Position 0 of
        // its adapter is the add tile, and the tile's inner image view takes the click that opens
        // the gallery.
        GridView grid = PublishTest.find(publish.getWindow().getDecorView(), GridView.class);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.circleImageView).performClick();
        // The gallery is answered with one real JPEG from PublishTest.photo, wrapped by
        // PictureSelector.putIntentResult in the form the picture library reads back.
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivity(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(Collections.singletonList(new LocalMedia(PublishTest.photo(name), 0, "image/jpeg"))));
    }

    /**
     * The upload click is checked twice. With empty text the text toast appears. Once text is set,
     * the missing-class toast replaces it.
     */
    @Test
    public void aMomentNeedsTextAndAClass() throws Exception {
        PublishTest.signInAsTeacher();
        VideoPublishActivity publish = openPublish();
        publish.findViewById(R.id.bt_upload).performClick();
        assertEquals("请随便写点什么吧~", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.et_desc)).setText("没有班级");
        publish.findViewById(R.id.bt_upload).performClick();
        assertEquals("请选择一个班级", ShadowToast.getTextOfLatestToast());
        // the children need the class first
        publish.findViewById(R.id.arl_baby_archive).performClick();
        assertEquals("请先选择班级", ShadowToast.getTextOfLatestToast());
        // settle runs before the store is read so that any content the clicks above had started to
        // create would be there. The empty result shows none was made.
        settle(200);
        assertTrue(BackendServer.store().where("contents", "body", "没有班级").isEmpty());
    }

    /**
     * Signs in as another account with school permission "2" and no board chosen. With text set,
     * the upload stops at the toast asking for a board.
     */
    @Test
    public void aParentsRoleOpensWithNoBoardAndIsAskedForOne() throws Exception {
        signIn("13900000001");
        SharedPreferencesUtil.setSchoolIdn(RuntimeEnvironment.getApplication(), "1");
        SharedPreferencesUtil.setSchoolPermission(RuntimeEnvironment.getApplication(), "2");
        VideoPublishActivity publish = openPublish();
        ((EditText) publish.findViewById(R.id.et_desc)).setText("没有板块");
        publish.findViewById(R.id.bt_upload).performClick();
        assertEquals("请选择发布板块", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theChildPickerListsTheClassAndTagsTheMomentForTheChild() throws Exception {
        PublishTest.signInAsTeacher();
        VideoPublishActivity publish = openPublish();
        pickClass11(publish);
        publish.findViewById(R.id.arl_baby_archive).performClick();
        // The publish screen's started intent is used to build the child picker, so the picker
        // sees exactly what the publish screen passed it.
        Intent pickChildren = shadowOf(publish).getNextStartedActivity();
        BabyDiarySelectChildActivity picker = Robolectric.buildActivity(BabyDiarySelectChildActivity.class, pickChildren).setup().get();
        settle(800);
        ListView children = picker.findViewById(R.id.lv_class_list);
        // 豆豆 and 乐乐 are in 小一班
        assertEquals(2, children.getAdapter().getCount());
        // Picks the child at position 1. The assertions below expect that child in the returned
        // childs list and in the archive row.
        children.performItemClick(children.getAdapter().getView(1, null, children), 1, 1);
        shadowOf(picker).clickMenuItem(R.id.action_confirm);
        Intent result = shadowOf(picker).getResultIntent();
        List<SampleChildInfo> chosen = result.getParcelableArrayListExtra("childs");
        assertEquals("乐乐", chosen.get(0).name);
        // Delivering the picker's result intent to the publish screen does what a real return from
        // the picker would do.
        shadowOf(publish).receiveResult(pickChildren, Activity.RESULT_OK, result);
        assertEquals("乐乐", ((TextView) publish.findViewById(R.id.tv_archive)).getText().toString());

        ((EditText) publish.findViewById(R.id.et_desc)).setText("乐乐的画");
        pickPhoto(publish, "p3.jpg");
        publish.findViewById(R.id.bt_upload).performClick();
        settle(2000);
        Map<String, Object> created = BackendServer.store().where("contents", "body", "乐乐的画").get(0);
        // The created content must carry childId 202, so the choice made in the picker reaches the
        // publish request.
        assertEquals(202, created.get("childId"));
    }

    @Test
    public void theTagPickerOffersTheServersTagsAndReturnsOne() throws Exception {
        PublishTest.signInAsTeacher();
        VideoPublishActivity publish = openPublish();
        publish.findViewById(R.id.arl_tag).performClick();
        Intent pickTags = shadowOf(publish).getNextStartedActivity();
        SetTagsActivity tags = Robolectric.buildActivity(SetTagsActivity.class, pickTags).setup().get();
        settle(800);
        GridView offered = tags.findViewById(R.id.gv_tags);
        // The tag picker offers exactly two tags. The one at position 1 is picked first.
        assertEquals(2, offered.getAdapter().getCount());
        offered.performItemClick(offered.getAdapter().getView(1, null, offered), 1, 1);
        // one tag at most
        offered.performItemClick(offered.getAdapter().getView(0, null, offered), 0, 0);
        // A second tag is refused with the one-tag limit toast, so the result below still holds
        // only the first pick.
        assertEquals("最多只能添加1个标签", ShadowToast.getTextOfLatestToast());
        shadowOf(tags).clickMenuItem(R.id.action_confirm);
        Intent result = shadowOf(tags).getResultIntent();
        assertEquals(new ArrayList<>(Collections.singletonList("阅读")), result.getStringArrayListExtra("tagList"));
        shadowOf(publish).receiveResult(pickTags, Activity.RESULT_OK, result);
        assertEquals("阅读", ((TextView) publish.findViewById(R.id.tv_tags)).getText().toString());
    }

    @Test
    public void withTheSchoolsReviewOffATeachersMomentIsPublishedAtOnce() throws Exception {
        PublishTest.signInAsTeacher();
        // Adds a kvCfgs entry with type 1 and typeId 1 whose data turns all three audit flags off,
        // before the screen opens. The content is then created in state 1, the same value that
        // approval sets in ReviewTest.
        BackendServer.store().add("kvCfgs", Store.map("type", 1, "typeId", 1, "dataVersion", 1,
                "data", "{\"auditYsfc\":false,\"auditBjdt\":false,\"auditJztd\":false}"));
        VideoPublishActivity publish = openPublish();
        pickClass11(publish);
        ((EditText) publish.findViewById(R.id.et_desc)).setText("不用审核");
        pickPhoto(publish, "p4.jpg");
        publish.findViewById(R.id.bt_upload).performClick();
        settle(2000);
        assertEquals(1, BackendServer.store().where("contents", "body", "不用审核").get(0).get("state"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }
}
