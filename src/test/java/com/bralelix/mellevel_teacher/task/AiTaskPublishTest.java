package com.bralelix.mellevel_teacher.task;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.educationplan.activity.AddParentGuideActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.EduAiAlternatelyActivity;
import com.bralelix.mellevel_teacher.educationplan.viewmodel.GuideData;
import com.bralelix.mellevel_teacher.upload.UploadTestBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.entity.LocalMedia;
import com.mellevel.backend.BackendServer;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publish an AI read-along task with parent guides (text to read, picture). */
public class AiTaskPublishTest extends TaskTestBase {

    private static View page(AddParentGuideActivity guides, int index) {
        return ((RecyclerView) guides.findViewById(R.id.rv_works)).getChildAt(index);
    }

    @Test
    public void anAiTaskIsSentWithItsGuidePagesAndTheirPictures() throws Exception {
        enter(TEACHER);
        EduAiAlternatelyActivity ai = (EduAiAlternatelyActivity) PublishTaskTest.openFromPublishSheet(home(), R.id.tv_AITask);
        ((EditText) ai.findViewById(R.id.et_input_task)).setText("跟读英文绘本");
        // English is the default language, which allows 300 characters to read along
        char[] words = new char[61];
        Arrays.fill(words, 'a');
        ((EditText) ai.findViewById(R.id.et_attribute_input_task)).setText(new String(words));
        assertTrue(visibleTexts(ai).contains("61/300字"));
        clickMenu(ai, R.id.action_confirm);
        assertEquals("请添加家长引导", toast());

        clickText(ai.getWindow().getDecorView(), "家长指导");
        Intent request = shadowOf(ai).peekNextStartedActivity();
        AddParentGuideActivity guides = (AddParentGuideActivity) follow(ai);
        ((EditText) page(guides, 0).findViewById(R.id.et_title)).setText("Read after me");
        click(page(guides, 0).findViewById(R.id.iv_add_picture));
        PublishTaskTest.galleryReturns(guides, new LocalMedia(photo("book.png"), 0, "image/png"));
        clickText(guides.getWindow().getDecorView(), "添加");
        ((EditText) page(guides, 1).findViewById(R.id.et_title)).setText("Good morning");
        assertEquals(Arrays.asList("1/2", "2/2"), Arrays.asList(texts(page(guides, 0)).get(0), texts(page(guides, 1)).get(0)));
        clickMenu(guides, R.id.action_confirm);
        deliver(ai, request, guides);
        assertTrue(visibleTexts(ai).contains("2项"));

        PublishTaskTest.chooseClasses(ai, "小一班");
        clickMenu(ai, R.id.action_confirm);
        settle(1500);
        List<Map<String, Object>> tasks = BackendServer.store().where("eduTasks", "content", "跟读英文绘本");
        assertEquals(1, tasks.size());
        assertEquals(2, ((Number) tasks.get(0).get("type")).intValue());
        JsonObject attributes = new JsonParser().parse((String) tasks.get(0).get("attributes")).getAsJsonObject();
        assertEquals("en_US", attributes.get("lang").getAsString());
        JsonArray pages = attributes.getAsJsonArray("guides");
        assertEquals("Read after me", pages.get(0).getAsJsonObject().get("txt").getAsString());
        assertTrue(pages.get(0).getAsJsonObject().get("imgUrl").getAsString().contains("/oss/uploads/"));
        assertEquals("Good morning", pages.get(1).getAsJsonObject().get("txt").getAsString());
        assertEquals("", pages.get(1).getAsJsonObject().get("imgUrl").getAsString());
        assertTrue(texts(ai.getFragmentManager().findFragmentByTag("taskRelease").getView()).contains("发布成功"));
    }

    @Test
    public void guidePagesNeedTextInTheChosenLanguage() throws Exception {
        enter(TEACHER);
        ArrayList<GuideData> pages = new ArrayList<>(Arrays.asList(new GuideData("", "")));
        AddParentGuideActivity guides = start(AddParentGuideActivity.class, intent(AddParentGuideActivity.class)
                .putExtra("language", "en_US").putParcelableArrayListExtra("dataList", pages));
        clickMenu(guides, R.id.action_confirm);
        assertEquals("评测文字不能为空", toast());
        ((EditText) page(guides, 0).findViewById(R.id.et_title)).setText("早上好");
        clickMenu(guides, R.id.action_confirm);
        assertEquals("当前选择语种与识别文字不符", toast());
        assertFalse(guides.isFinishing());
    }

    @Test
    public void aPickedCameraPhotoIsDecodedAtTileSize() throws Exception {
        enter(TEACHER);
        EduAiAlternatelyActivity ai = (EduAiAlternatelyActivity) PublishTaskTest.openFromPublishSheet(home(), R.id.tv_AITask);
        PublishTaskTest.pickPhotos(ai, UploadTestBase.photo("camera.jpg", 4000, 3000));
        View tile = ((GridView) ai.findViewById(R.id.gridView)).getChildAt(0).findViewById(R.id.circleImageView);
        Bitmap shown = ((BitmapDrawable) ((ImageView) tile).getDrawable()).getBitmap();
        // the 100dp tile (100 px here) holds a 250x187 copy, not the photo's 4000x3000 pixels
        assertEquals(Arrays.asList(250, 187), Arrays.asList(shown.getWidth(), shown.getHeight()));
    }
}
