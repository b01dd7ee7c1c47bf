package com.bralelix.mellevel_teacher.task;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.EduActivityAlternatelyDetailBinding;
import com.bralelix.mellevel_teacher.educationplan.activity.BabyWorksActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.EduAlternatelyDetailActivity;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.garrolia.library.yby.util.network.module.EduTaskModel;
import com.mellevel.backend.BackendServer;
import com.mellevel.backend.Store;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A parent records the read-along, the server scores it (pass at 60); a child's works are viewed page by page. */
public class AiReadAlongTest extends TaskTestBase {

    /** The microphone: 16 kHz mono 16-bit, in real time; a tone, or silence. */
    private static void microphone(final boolean sound) {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(Math.max(1, size / 32));
                } catch (InterruptedException e) {
                    return 0;
                }
                for (int i = 0; i < size; i++) {
                    data[offset + i] = sound ? (byte) (i % 16 == 0 ? 40 : 0) : 0;
                }
                return size;
            }
        });
    }

    @After
    public void unplug() {
        ShadowAudioRecord.clearSource();
    }

    private static EduAlternatelyDetailActivity openAiTask() throws Exception {
        enter("13900000001");
        Object task = BackendServer.store().add("eduTasks", Store.map("schoolId", 1, "classIds", Arrays.asList(11), "userId", 102,
                "type", 2, "content", "跟读：Good morning", "summary", "跟读：Good morning", "files", "[]", "tags", Arrays.asList("英语"),
                "attributes", "{\"txt\":\"Good morning\",\"lang\":\"en_US\",\"guides\":[{\"txt\":\"Good morning\",\"imgUrl\":\"\"}]}",
                "expireTime", "2099-01-01 00:00:00")).get("id");
        BackendServer.store().add("works", Store.map("taskId", task, "userId", 103, "childId", 203, "content", "",
                "files", "[{\"Type\":1,\"Url\":\"" + BackendServer.url() + "oss/uploads/read.wav\",\"Duration\":3}]",
                "comments", new ArrayList<Object>(), "state", 0));
        EduTaskModel model = HttpRetrofitUtils.API().getEduTaskDetail(((Number) task).intValue()).toBlocking().first().data;
        return start(EduAlternatelyDetailActivity.class, intent(EduAlternatelyDetailActivity.class).putExtra("taskDetail", model));
    }

    /** Taps the record button: the first tap arms it (as the screen binds it), then start, speak, stop. */
    private static void readAloud(EduActivityAlternatelyDetailBinding screen) throws Exception {
        click(screen.ivAudioRecord);
        click(screen.ivAudioRecord);
        assertEquals("点击停止录音", screen.textView6.getText().toString());
        click(screen.ivAudioRecord);
        settle(1500);
    }

    private static EduActivityAlternatelyDetailBinding binding(EduAlternatelyDetailActivity detail) {
        return DataBindingUtil.findBinding(detail.findViewById(R.id.audio));
    }

    /** The screen reads its list as a phone lays it out: a tall window keeps the rows this test reads on screen. */
    @Test
    @Config(qualifiers = "h1000dp")
    public void aReadingWithSoundPassesAndAChildsWorksOpenPageByPage() throws Exception {
        EduAlternatelyDetailActivity detail = openAiTask();
        EduActivityAlternatelyDetailBinding screen = binding(detail);
        assertEquals(View.VISIBLE, screen.audio.getVisibility());
        assertTrue(visibleTexts(detail).containsAll(Arrays.asList("跟读：Good morning", "Good morning", "张老师")));

        microphone(true);
        readAloud(screen);
        assertTrue(BackendServer.requests().contains("POST /uapi/audioEvaluate/simple"));
        assertEquals("80分", toast());
        assertEquals("  Wonderful", screen.audioEvaluateResult.getText().toString());
        // a passing take may be committed (the first commit's commit goes no further than its progress dialog)
        click(screen.ivAudioCommit);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // a child's reading plays in its row; the row opens the child's works
        ListView list = detail.findViewById(R.id.slv_listView);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(BackendServer.url() + "oss/uploads/read.wav"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        click(listRow(list, "张老师").findViewById(R.id.fl_audio));
        assertTrue(((AnimationDrawable) listRow(list, "张老师").findViewById(R.id.sur_audio_player).getBackground()).isRunning());
        click(listRow(list, "张老师").findViewById(R.id.arl_player));
        Intent works = shadowOf(detail).getNextStartedActivity();
        assertEquals(BabyWorksActivity.class.getName(), works.getComponent().getClassName());
        BabyWorksActivity child = start(BabyWorksActivity.class, works);
        assertTrue(visibleTexts(child).containsAll(Arrays.asList("果果", "宝贝作品")));
    }

    /** A pull to refresh whose request fails ends its load: the next pull loads the works again. */
    @Test
    public void aRefreshThatFailsCanBePulledAgain() throws Exception {
        final ListView list = openAiTask().findViewById(R.id.slv_listView);
        offline(() -> pull(list));
        assertEquals(0, rows(list));
        pull(list);
        assertEquals(1, rows(list));
    }

    @Test
    public void aSilentReadingScoresUnder60AndIsRefused() throws Exception {
        EduActivityAlternatelyDetailBinding screen = binding(openAiTask());
        microphone(false);
        readAloud(screen);
        assertEquals("0分", toast());
        assertEquals("  再试一次", screen.audioEvaluateResult.getText().toString());
        click(screen.ivAudioCommit);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
