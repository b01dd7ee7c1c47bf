/*
 * Drives the co-shoot publish form as a teacher through its checks in the order they fire: a
 * missing title, then a missing video, then a missing class, each reported by a toast. Between the
 * second and third check, the chosen video is previewed in a player. Once the title, video, class
 * and tag are set, submitting disables the confirm item and leaves the store's eduTasks count
 * where it started, because the video engine is not initialized. The shared helpers in
 * PublishTaskTest open the form and fill its class and tag pickers.
 */
package com.bralelix.mellevel_teacher.task;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.educationplan.activity.EduPlayerDetailActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.VideoCoShootActivity;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.luck.picture.lib.entity.LocalMedia;
import com.mellevel.backend.BackendServer;
import com.rd.vecore.RdVECore;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Publish a co-shoot task (template video, classes, tags); the video goes through the RD engine's compression. */
public class CoShootPublishTest extends TaskTestBase {

    @Test
    public void aCoShootTaskIsCheckedThenStopsAtTheUnlicensedVideoEngine() throws Exception {
        enter(TEACHER);
        VideoCoShootActivity coShoot = (VideoCoShootActivity) PublishTaskTest.openFromPublishSheet(home(), R.id.tv_instepTask);
        // The task count is taken before any submit, so the last assertion can show that no
        // attempt added a row to eduTasks.
        int before = BackendServer.store().all("eduTasks").size();
        clickMenu(coShoot, R.id.action_confirm);
        assertEquals("请输入任务标题", toast());
        ((EditText) coShoot.findViewById(R.id.et_input_task)).setText("和老师一起跳舞");
        clickMenu(coShoot, R.id.action_confirm);
        assertEquals("请上传任务视频", toast());

        click(coShoot.findViewById(R.id.iv_co_shoot_add));
        // The gallery result has to arrive before the visibility checks, because picking a video
        // is what swaps the add button for the thumbnail.
        PublishTaskTest.galleryReturns(coShoot, new LocalMedia("/sdcard/DCIM/dance.mp4", 12000, "video/mp4"));
        assertEquals(View.VISIBLE, coShoot.findViewById(R.id.video_thumbnail).getVisibility());
        assertEquals(View.GONE, coShoot.findViewById(R.id.iv_co_shoot_add).getVisibility());
        // the chosen video plays in the preview player (the device can play it)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/DCIM/dance.mp4"), new ShadowMediaPlayer.MediaInfo(12000, 0));
        click(coShoot.findViewById(R.id.video_thumbnail));
        EduPlayerDetailActivity preview = (EduPlayerDetailActivity) follow(coShoot);
        // The player is reached as the first child of the preview's container rather than by its
        // own id.
        IjkVideoView player = (IjkVideoView) ((ViewGroup) preview.findViewById(R.id.container)).getChildAt(0);
        assertEquals(IjkVideoView.STATE_PLAYING, player.getCurrentPlayState());
        // The test returns to the form so that the remaining checks run on the co-shoot screen.
        back(preview, coShoot);
        clickMenu(coShoot, R.id.action_confirm);
        assertEquals("请选择一个发布班级", toast());

        // A class and a tag are both chosen, so that the submit gets past every check on the form
        // and reaches the engine.
        PublishTaskTest.chooseClasses(coShoot, "小一班");
        PublishTaskTest.chooseTags(coShoot, "舞蹈");
        clickMenu(coShoot, R.id.action_confirm);
        // submitting locks the form and hands the video to the RD engine, which is not licensed here:
        // the compression is refused, so nothing is uploaded or published
        assertFalse(shadowOf(coShoot).getOptionsMenu().findItem(R.id.action_confirm).isEnabled());
        // The engine staying uninitialized is the condition the test relies on, and it is paired
        // with the unchanged store count below.
        assertFalse(RdVECore.isInitialized());
        assertEquals(before, BackendServer.store().all("eduTasks").size());
    }
}
