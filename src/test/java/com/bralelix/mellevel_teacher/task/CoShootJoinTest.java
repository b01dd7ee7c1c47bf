package com.bralelix.mellevel_teacher.task;

import android.content.Intent;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.educationplan.activity.EduTaskDetailActivity;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.garrolia.library.yby.util.network.module.EduTaskModel;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.MixRecordActivity;
import com.bralelix.mellevel_teacher.yby.rdsdk.utils.SDKUtils;
import com.rd.vecore.RdVECore;
import com.mellevel.backend.BackendServer;
import com.mellevel.backend.Store;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A parent joins a co-shoot: the template video is downloaded and handed to the split-screen recorder
 * (MixRecordActivity, RD SDK); the recorded clip goes through the RD engine, whose licence check refuses here.
 */
public class CoShootJoinTest extends TaskTestBase {
    private static final byte[] TEMPLATE = "template video".getBytes();

    /** The task's detail screen, opened as EduTaskDetailActivity.luanch does with the task the server sends. */
    private static EduTaskDetailActivity detail(Object taskId) throws Exception {
        EduTaskModel task = HttpRetrofitUtils.API().getEduTaskDetail(((Number) taskId).intValue()).toBlocking().first().data;
        return start(EduTaskDetailActivity.class, intent(EduTaskDetailActivity.class).putExtra("taskDetail", task));
    }

    private static int count(String request) {
        return java.util.Collections.frequency(BackendServer.requests(), request);
    }

    private static Object seedCoShootTask() {
        BackendServer.store().add("files", Store.map("key", "uploads/dance.mp4", "data", TEMPLATE));
        return BackendServer.store().add("eduTasks", Store.map("schoolId", 1, "classIds", Arrays.asList(11), "userId", 102,
                "type", 1, "content", "跟着视频一起跳", "summary", "跟着视频一起跳",
                "files", "[{\"Type\":2,\"Url\":\"" + BackendServer.url() + "oss/uploads/dance.mp4\",\"Duration\":10}]",
                "tags", Arrays.asList("舞蹈"), "attributes", "", "expireTime", "2099-01-01 00:00:00")).get("id");
    }

    @Test
    public void aParentDownloadsTheTemplateAndStartsRecordingAlongside() throws Exception {
        enter("13900000001");
        EduTaskDetailActivity detail = detail(seedCoShootTask());
        click(detail.findViewById(R.id.iv_video_add));
        settle(1500);
        Intent recorder = shadowOf(detail).getNextStartedActivity();
        assertEquals(MixRecordActivity.class.getName(), recorder.getComponent().getClassName());
        File template = new File(recorder.getStringExtra(MixRecordActivity.VIDEO_PATH));
        assertArrayEquals(TEMPLATE, java.nio.file.Files.readAllBytes(template.toPath()));
        assertEquals(1, count("GET /oss/uploads/dance.mp4"));
        // a second tap records with the template already on the device
        click(detail.findViewById(R.id.iv_video_add));
        assertEquals(template.getPath(), shadowOf(detail).getNextStartedActivity().getStringExtra(MixRecordActivity.VIDEO_PATH));
        assertEquals(1, count("GET /oss/uploads/dance.mp4"));

        // the recorder (RD SDK) hands back the recorded clip; it is compressed by the RD engine before the
        // upload, and the engine is not licensed here: no work is created
        int works = BackendServer.store().all("works").size();
        SDKUtils.onPlayVideo(detail, template.getPath());
        settle(1500);
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertFalse(RdVECore.isInitialized());
        assertEquals(works, BackendServer.store().all("works").size());
    }

    @Test
    public void aCoShootTaskWithoutItsVideoOpensButCannotBeJoined() throws Exception {
        enter("13900000001");
        Object task = seedCoShootTask();
        BackendServer.store().get("eduTasks", task).put("files", "[]");
        EduTaskDetailActivity detail = detail(task);
        click(detail.findViewById(R.id.iv_video_add));
        settle(500);
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void onlyParentsJoinACoShoot() throws Exception {
        enter(TEACHER);
        EduTaskDetailActivity detail = detail(seedCoShootTask());
        click(detail.findViewById(R.id.iv_video_add));
        assertEquals("非家长权限不可以提交合拍作业", toast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void aTemplateThatCannotBeDownloadedIsNotRecorded() throws Exception {
        enter("13900000001");
        Object task = seedCoShootTask();
        BackendServer.store().remove("files", BackendServer.store().where("files", "key", "uploads/dance.mp4").get(0).get("id"));
        EduTaskDetailActivity detail = detail(task);
        click(detail.findViewById(R.id.iv_video_add));
        settle(1500);
        assertEquals("下载失败,请稍后重试", toast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
