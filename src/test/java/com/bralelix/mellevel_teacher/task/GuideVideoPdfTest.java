package com.bralelix.mellevel_teacher.task;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.VideoView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.databinding.ActivityTemplateDetailBinding;
import com.bralelix.mellevel_teacher.educationplan.activity.ParentGuideActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.TeachingVideoActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.TemplateDetailActivity;
import com.bralelix.mellevel_teacher.view.PdfViewActivity;
import com.bralelix.commonlibrary.api.HttpCommonConst;
import com.mellevel.backend.BackendServer;
import com.mellevel.backend.Store;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.mellevel.webviewlib.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An AI template's parent guides, and a web page's teaching video and PDF (routes ea-video-player, ea-pdf-viewer). */
public class GuideVideoPdfTest extends TaskTestBase {

    @Test
    public void anAiTemplatesParentGuidesOpenPageByPage() throws Exception {
        enter(TEACHER);
        // Templates belong to a pack, so the id of the first seeded pack is reused here.
        Object pack = BackendServer.store().all("packs").get(0).get("id");
        // The attributes JSON holds two guides, so the detail page counts "2项" and the guide
        // screen pages from 1/2 to 2/2.
        Object id = BackendServer.store().add("templates", Store.map("packId", pack, "name", "英语跟读", "type", 2,
                "content", "跟读两句英文", "coverUrl", "", "tags", Arrays.asList("英语"), "files", new ArrayList<Object>(),
                "attributes", "{\"lang\":\"en_US\",\"guides\":[{\"txt\":\"Hello\",\"remark\":\"先听一遍\",\"imgUrl\":\"\",\"audioUrl\":\"\"},"
                        + "{\"txt\":\"Goodbye\",\"remark\":\"再读一遍\",\"imgUrl\":\"\",\"audioUrl\":\"\"}]}")).get("id");
        TemplateDetailActivity detail = start(TemplateDetailActivity.class,
                intent(TemplateDetailActivity.class).putExtra("id", ((Number) id).intValue()));
        // A data binding can be found through any view it owns; tv_publish serves as that anchor
        // here and in TaskLibraryTest.
        ActivityTemplateDetailBinding screen = DataBindingUtil.findBinding(detail.findViewById(R.id.tv_publish));
        assertEquals("2项", screen.tvProjectNum.getText().toString());
        click(screen.clickParent);
        ParentGuideActivity guides = (ParentGuideActivity) follow(detail);
        assertTrue(visibleTexts(guides).toString(), visibleTexts(guides).containsAll(Arrays.asList("1/2", "Hello", "先听一遍")));
        click(guides.findViewById(R.id.iv_next));
        assertTrue(visibleTexts(guides).contains("2/2"));
    }

    @Test
    public void aWebPageOpensParentGuidesWhosePageReadsItsAudio() throws Exception {
        enter(TEACHER);
        String audio = BackendServer.url() + "oss/uploads/hello.mp3";
        // Registering the audio URL with the shadow media player gives it a 3000 ms length so
        // playback can start, and the running animation checked below depends on that.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ParentGuideActivity guides = (ParentGuideActivity) fromWebPage("ea-follow-read", "{\"items\":[{\"txt\":\"Hello\","
                + "\"remark\":\"先听一遍\",\"imgUrl\":\"\",\"audioUrl\":\"" + audio + "\"},{\"txt\":\"Goodbye\",\"audioUrl\":\"\"}]}");
        assertTrue(visibleTexts(guides).toString(), visibleTexts(guides).containsAll(Arrays.asList("1/2", "Hello", "先听一遍")));
        // Each guide is a page in the pager. Climbing from the "Hello" text to its parent gives
        // that guide's own page, so the audio button tapped is the first guide's and not another
        // page's.
        View page = (View) withText(guides.findViewById(R.id.view_pager), "Hello").getParent();
        click(page.findViewById(R.id.fl_guide_audio));
        assertTrue(((AnimationDrawable) page.findViewById(R.id.guide_audio_player).getBackground()).isRunning());
    }

    /** A web page of the app (here the task management page) asks to open a route through its JS bridge. */
    private static Activity fromWebPage(String route, String data) throws Exception {
        home();
        WebViewActivity page = start(WebViewActivity.class, intent(WebViewActivity.class)
                .putExtra("url", HttpCommonConst.HOST_URL_NEW_INTERFACE + "go/edutask-teacher?schoolId=1"));
        // The route data is URL-encoded into the query, so for example { becomes %7B and " becomes
        // %22. This keeps its braces and quotes from breaking the outer JSON argument.
        String args = "{\"url\":\"qiaobei://app/" + route + "?data=" + URLEncoder.encode(data, "UTF-8") + "\"}";
        // The id "1" and the JSON argument are passed to the page's open method, which starts the
        // screen for the route.
        page.open("1", args);
        // The wait gives the bridge call time to start the screen before follow picks it up.
        settle(1500);
        return follow(page);
    }

    @Test
    public void aWebPageOpensTheTeachingVideoWithItsSubtitle() throws Exception {
        enter(TEACHER);
        String video = BackendServer.url() + "oss/uploads/lesson.mp4";
        TeachingVideoActivity player = (TeachingVideoActivity) fromWebPage("ea-video-player",
                "{\"url\":\"" + video + "\",\"subtitle\":\"一起学儿歌\"}");
        assertTrue(visibleTexts(player).containsAll(Arrays.asList("视频播放", "一起学儿歌")));
        // The shadow VideoView records the path it was given, which shows that the URL from the
        // route data reached the player unchanged.
        assertEquals(video, shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoPath());
    }

    @Test
    public void aWebPageOpensAPdfWhichIsDownloadedAndShown() throws Exception {
        enter(TEACHER);
        // The file is stored under the key that the oss/ URL below names, so the download receives
        // these exact bytes.
        BackendServer.store().add("files", Store.map("key", "uploads/guide.pdf", "data", "%PDF-1.4 stand-in".getBytes()));
        PdfViewActivity pdf = (PdfViewActivity) fromWebPage("ea-pdf-viewer", "{\"url\":\"" + BackendServer.url() + "oss/uploads/guide.pdf\"}");
        // the system runs FileDownloader's download service, which the viewer started
        Intent service;
        // Started services are drained one at a time. Only FileDownloader's shared main-process
        // service is created and given a start command (flags 0, start id 1); any other service is
        // passed over.
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (service.getComponent().getClassName().equals(FileDownloadService.SharedMainProcessService.class.getName())) {
                Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, service).create().startCommand(0, 1);
            }
        }
        // The wait lets the download and the viewer's update finish before the title "guide" is
        // looked for.
        settle(2000);
        assertTrue(visibleTexts(pdf).contains("guide"));
        // downloaded into the app's folder in Documents (drawing its pages needs the native renderer)
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "mellevel_teacher");
        // Files.walk searches the whole folder tree, so the file is found even if it sits in a
        // subfolder; exactly one guide.pdf must turn up.
        List<Path> saved = Files.walk(dir.toPath())
                .filter(p -> p.getFileName().toString().equals("guide.pdf")).collect(Collectors.toList());
        assertEquals(1, saved.size());
        // Comparing against the stored bytes shows that the saved file holds what the backend
        // served.
        assertEquals("%PDF-1.4 stand-in", new String(Files.readAllBytes(saved.get(0))));
    }
}
