/*
 * Walks the library path from end to end. It seeds a template with one photo into the first pack,
 * opens the library from Home's sheet, and goes through the pack and template list into the detail
 * page. There it adds a photo, accepts the default time window, picks the first class and
 * publishes. The stored task must carry the template's content and tag, class 11, and both the
 * template's photo and the uploaded one, and the whole chain of screens then finishes. A second
 * test checks that the detail page requires a class and that the time screen refuses a custom
 * window with no end; binding() reaches the detail page's data binding through its publish button.
 */
package com.bralelix.mellevel_teacher.task;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.widget.GridView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ActivitySettingTimeBinding;
import com.bralelix.mellevel_teacher.databinding.ActivityTemplateDetailBinding;
import com.bralelix.mellevel_teacher.educationplan.activity.HomeActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.SettingTimeActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.TaskLibraryActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.TemplateDetailActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.mellevel.backend.BackendServer;
import com.mellevel.backend.Store;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publish from the task library (categories, packs, templates, template detail, time window, classes). */
public class TaskLibraryTest extends TaskTestBase {

    private static ActivityTemplateDetailBinding binding(Activity detail) {
        return DataBindingUtil.findBinding(detail.findViewById(R.id.tv_publish));
    }

    @Test
    public void aTemplateFromTheLibraryIsPublishedWithItsContentAndEditedAttachments() throws Exception {
        enter(TEACHER);
        // Seeding into the first pack makes the new template appear beside that pack's existing
        // "读一本绘本".
        Object pack = BackendServer.store().all("packs").get(0).get("id");
        BackendServer.store().add("templates", Store.map("packId", pack, "name", "找春天", "type", 0,
                "content", "带孩子去公园找三种春天的花", "coverUrl", "", "tags", Arrays.asList("自然"), "attributes", "",
                "files", Arrays.asList(Store.map("type", 0, "url", "https://www.example.com/spring.jpg", "name", "spring.jpg",
                        "mime", "image/jpeg", "size", 100, "duration", 0))));
        HomeActivity home = home();
        TaskLibraryActivity library = (TaskLibraryActivity) PublishTaskTest.openFromPublishSheet(home, R.id.tv_taskLibrary);
        assertTrue(visibleTexts(library).containsAll(Arrays.asList("全部", "语言", "绘本阅读包", "更新至1期")));
        clickText(library.getWindow().getDecorView(), "绘本阅读包");
        Activity templates = follow(library);
        assertTrue(visibleTexts(templates).containsAll(Arrays.asList("读一本绘本", "找春天")));
        clickText(templates.getWindow().getDecorView(), "找春天");
        TemplateDetailActivity detail = (TemplateDetailActivity) follow(templates);
        assertTrue(visibleTexts(detail).containsAll(Arrays.asList("找春天", "带孩子去公园找三种春天的花", "自然")));

        // the template's photo plus one of the teacher's own
        GridView grid = detail.findViewById(R.id.gridView);
        // Two grid items: the template's photo, and the "+" tile at index 1, which is tapped next.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(2, grid.getChildCount());
        click(grid.getChildAt(1).findViewById(R.id.circleImageView));
        PublishTaskTest.galleryReturns(detail, new LocalMedia(photo("flowers.png"), 0, "image/png"));

        click(binding(detail).clickTime);
        // The time request is peeked rather than consumed, so follow can open the time screen and
        // deliver can answer it.
        Intent request = shadowOf(detail).peekNextStartedActivity();
        SettingTimeActivity time = (SettingTimeActivity) follow(detail);
        // Confirming without a choice keeps the default window, shown as "默认(及时发布、当日完成)".
        clickMenu(time, R.id.action_confirm);
        deliver(detail, request, time);
        assertEquals("默认(及时发布、当日完成)", binding(detail).tvTime.getText().toString());

        click(binding(detail).clickClass);
        request = shadowOf(detail).peekNextStartedActivity();
        Activity classes = follow(detail);
        android.widget.ListView list = classes.findViewById(R.id.lv_class_list);
        // Position 0 is the first class, 小一班, which is stored as id 11.
        list.performItemClick(list.getChildAt(0), 0, 0);
        clickMenu(classes, R.id.action_confirm);
        deliver(detail, request, classes);
        assertEquals("小一班", binding(detail).tvClasses.getText().toString());

        click(binding(detail).tvPublish);
        settle(1500);
        List<Map<String, Object>> tasks = BackendServer.store().where("eduTasks", "content", "带孩子去公园找三种春天的花");
        assertEquals(1, tasks.size());
        assertEquals(Arrays.asList(11), tasks.get(0).get("classIds"));
        assertEquals(Arrays.asList("自然"), tasks.get(0).get("tags"));
        String files = String.valueOf(tasks.get(0).get("files"));
        // files must name both the template's spring.jpg and the teacher's photo uploaded under
        // /oss/uploads/.
        assertTrue(files, files.contains("spring.jpg") && files.contains("/oss/uploads/"));
        assertEquals("发布成功", toast());
        // Publishing finishes the detail page, the template list and the library together, and
        // leaves Home's pager on index 1.
        assertTrue(detail.isFinishing() && templates.isFinishing() && library.isFinishing());
        assertEquals(1, ((android.support.v4.view.ViewPager) home.findViewById(R.id.vp)).getCurrentItem());
    }

    @Test
    public void aTemplateNeedsAClassAndACustomWindowNeedsAnEnd() throws Exception {
        enter(TEACHER);
        // Uses whichever template the store holds first, with no class chosen, so publishing is
        // refused.
        TemplateDetailActivity detail = start(TemplateDetailActivity.class, intent(TemplateDetailActivity.class)
                .putExtra("id", ((Number) BackendServer.store().all("templates").get(0).get("id")).intValue()));
        click(binding(detail).tvPublish);
        assertEquals("请选择班级", toast());

        SettingTimeActivity time = start(SettingTimeActivity.class, intent(SettingTimeActivity.class)
                .putExtra("timeKey", "").putExtra("timeStart", (String) null).putExtra("timeEnd", (String) null));
        ActivitySettingTimeBinding setting = DataBindingUtil.findBinding(time.findViewById(R.id.tv_end_time));
        // Custom is chosen but no end time is set, so confirm is refused with a toast and the
        // screen stays open.
        click(setting.tvCustom);
        clickMenu(time, R.id.action_confirm);
        assertEquals("请选择时间", toast());
        assertFalse(time.isFinishing());
    }
}
