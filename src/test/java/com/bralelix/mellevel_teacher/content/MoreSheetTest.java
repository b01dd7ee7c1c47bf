/*
 * Opens the More sheet on content in ShortVideoSnapActivity and checks each of its options:
 * delete, report, save, co-shoot, pin, edit and share. openMore clicks the current page's more
 * button and returns the sheet by its tag, and the options are the views iv1 to iv7. Effects are
 * read from the backend store, toasts, recorded started intents and broadcasts, and Retrofit's
 * debug log. Sharing is checked through a proxy WeChat API that is placed into the WeChatPayTools
 * instance.
 */
package com.bralelix.mellevel_teacher.content;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.bralelix.commonlibrary.api.HttpRetrofitFactory;
import com.bralelix.mellevel_teacher.AppTestBase;
import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.bralelix.mellevel_teacher.component.shortvideo.ShortVideoSnapActivity;
import com.bralelix.mellevel_teacher.educationplan.activity.UpdateVideoPublishActivity;
import com.bralelix.mellevel_teacher.utils.HttpRetrofitUtils;
import com.bralelix.mellevel_teacher.yby.rdsdk.combine.SelectModeActivity;
import com.garrolia.library.utils.SharedPreferencesUtil;
import com.garrolia.library.yby.util.network.module.SectionContent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mellevel.backend.BackendServer;
import com.rd.veuisdk.utils.WeChatPayTools;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The More sheet on a piece of content and editing a published moment from it. */
public class MoreSheetTest extends AppTestBase {

    /**
     * Returns null if no fragment with that tag was added. Callers would then fail on getDialog().
     */
    static DialogFragment openMore(ShortVideoSnapActivity viewer) throws Exception {
        ShortVideoTest.page(viewer).findViewById(R.id.more).performClick();
        settle(300);
        return (DialogFragment) viewer.getSupportFragmentManager().findFragmentByTag("moreDialogFragment");
    }

    @Test
    public void deletingMyVideoRemovesItAfterTheConfirmation() throws Exception {
        PublishTest.signInAsTeacher();
        ShortVideoSnapActivity viewer = ShortVideoTest.openViewer();
        openMore(viewer).getDialog().findViewById(R.id.iv3).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认删除吗？", shadowOf(confirm).getMessage().toString());
        // The delete request is sent only after the positive button of the "确认删除吗？" dialog. It
        // must remove the content, show "删除成功" and finish the viewer.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(1000);
        assertTrue(BackendServer.store().where("contents", "body", "户外活动视频").isEmpty());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void aTeacherDeletesASchoolWorkForHerOwnClass() throws Exception {
        PublishTest.signInAsTeacher();
        // The stored class id "11" is the class that the delete request must name.
        SharedPreferencesUtil.setClassIdn(RuntimeEnvironment.getApplication(), "11");
        // the viewer opened on the school section (3)
        ShortVideoSnapActivity viewer = Robolectric.buildActivity(ShortVideoSnapActivity.class, new Intent()
                .putParcelableArrayListExtra("videos", classSection()).putExtra("sectionId", 3)).setup().get();
        settle(500);
        openMore(viewer).getDialog().findViewById(R.id.iv3).performClick();
        // Turns on Retrofit's request logging under the tag "retrofit:" just for this click, so
        // the sent DELETE line can be read. The finally block restores the previous flag whatever
        // happens.
        boolean logging = HttpRetrofitFactory.isDebug;
        HttpRetrofitFactory.isDebug = true;
        try {
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle(1000);
        } finally {
            HttpRetrofitFactory.isDebug = logging;
        }
        // the request names the class scope (refType 1) and the teacher's class 11
        String sent = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("retrofit:")) {
            if (item.msg.contains("--> DELETE")) sent = item.msg;
        }
        assertTrue(sent, sent.endsWith("?refType=1&refId=11"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportingOnlyShowsItWasSent() throws Exception {
        PublishTest.signInAsTeacher();
        ShortVideoSnapActivity viewer = ShortVideoTest.openViewer();
        openMore(viewer).getDialog().findViewById(R.id.iv4).performClick();
        settle(200);
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        // Reporting only shows a toast. Both of user 102's contents are still in the store.
        assertEquals(2, BackendServer.store().where("contents", "userId", 102).size());
    }

    @Test
    public void savingAVideoDownloadsItToTheGallery() throws Exception {
        PublishTest.signInAsTeacher();
        ShortVideoSnapActivity viewer = ShortVideoTest.openViewer();
        openMore(viewer).getDialog().findViewById(R.id.iv2).performClick();
        settle(1500);
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("视频已下载至") && toast.endsWith(".mp4路径下"));
        // Strips the toast's prefix and its "路径下" suffix to get the file path. For example,
        // "视频已下载至/x/a.mp4路径下" gives "/x/a.mp4".
        String path = toast.substring("视频已下载至".length(), toast.length() - "路径下".length());
        // The saved file must hold the stored video's exact bytes.
        assertEquals("video1", new String(Files.readAllBytes(new File(path).toPath())));
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast must be the media-scan request for the saved file.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
    }

    @Test
    public void coShootingDownloadsTheVideoAndOpensTheModeChoice() throws Exception {
        PublishTest.signInAsTeacher();
        ShortVideoSnapActivity viewer = ShortVideoTest.openViewer();
        openMore(viewer).getDialog().findViewById(R.id.iv1).performClick();
        settle(1500);
        Intent next = shadowOf(viewer).getNextStartedActivity();
        assertEquals(SelectModeActivity.class.getName(), next.getComponent().getClassName());
        // Co-shooting hands SelectModeActivity the downloaded copy through the "videopath" extra.
        assertEquals("video1", new String(Files.readAllBytes(new File(next.getStringExtra("videopath")).toPath())));
    }

    /** The class section's contents as the video wall (NewKindFragment) lists them, with the signed-in user's token. */
    static ArrayList<SectionContent> classSection() {
        // Takes the first section's id and fetches its contents with a blocking call through the
        // app's own Retrofit API. This way the items carry the same data and the signed-in user's
        // token that the wall would pass on.
        int sectionId = BackendServer.store().firstId("sections");
        return new ArrayList<>(HttpRetrofitUtils.API().GetSectionContentsV2(sectionId, 1, null, 1, 20, null, null, null, null, null, null)
                .toBlocking().first().body().items);
    }

    @Test
    public void theDirectorPinsAClassMoment() throws Exception {
        signIn(DIRECTOR);
        // The school permission is set to "1" before the viewer is built, so the pin option is
        // there when the sheet opens.
        SharedPreferencesUtil.setSchoolPermission(RuntimeEnvironment.getApplication(), "1");
        // the class video wall opens the viewer on section 1 with deleteType 0
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortVideoSnapActivity.class)
                .putParcelableArrayListExtra("videos", classSection()).putExtra("index", 0)
                .putExtra("sectionId", 1).putExtra("deleteType", 0);
        ShortVideoSnapActivity viewer = Robolectric.buildActivity(ShortVideoSnapActivity.class, intent).setup().get();
        settle(500);
        // iv6 must read "置顶". After the click, the moment's sectionFlags in the store is 2, and
        // the toast reads "置顶成功".
        TextView pin = openMore(viewer).getDialog().findViewById(R.id.iv6);
        assertEquals("置顶", pin.getText().toString());
        pin.performClick();
        settle(1000);
        assertEquals("置顶成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> pinned = BackendServer.store().where("contents", "body", "今天的手工课").get(0);
        assertEquals(2, pinned.get("sectionFlags"));
    }

    @Test
    public void editingAMomentUploadsOnlyTheNewPhoto() throws Exception {
        PublishTest.signInAsTeacher();
        // my works → photo sets → the viewer → More → edit
        PersonalHookActivity works = WorksTest.openMyWorks();
        // layout_atlas switches to the photo sets. The second RecyclerView found holds them, and
        // its first row opens the viewer.
        works.findViewById(R.id.layout_atlas).performClick();
        settle(1000);
        WorksTest.lists(works.getWindow().getDecorView(), new ArrayList<RecyclerView>()).get(1).getChildAt(0).performClick();
        ShortVideoSnapActivity viewer = Robolectric.buildActivity(ShortVideoSnapActivity.class,
                shadowOf(works).getNextStartedActivity()).setup().get();
        settle(500);
        // iv7 starts UpdateVideoPublishActivity with the moment loaded, including its text in
        // et_desc.
        openMore(viewer).getDialog().findViewById(R.id.iv7).performClick();
        Intent edit = shadowOf(viewer).getNextStartedActivity();
        UpdateVideoPublishActivity editor = Robolectric.buildActivity(UpdateVideoPublishActivity.class, edit).setup().get();
        assertEquals("今天的手工课", ((EditText) editor.findViewById(R.id.et_desc)).getText().toString());
        // the grid holds the published photo and the add tile; the tile opens the gallery
        GridView grid = editor.findViewById(R.id.gridView);
        // Position 1 is the add tile, since position 0 is the published photo.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.circle_image_view).performClick();
        // Hands the editor the gallery's result directly, as if one photo had been picked.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK, PictureSelector.putIntentResult(
                Collections.singletonList(new LocalMedia(PublishTest.photo("p2.jpg"), 0, "image/jpeg"))));
        ((EditText) editor.findViewById(R.id.et_desc)).setText("今天的手工课（补图）");
        editor.findViewById(R.id.bt_upload).performClick();
        settle(3000);

        Map<String, Object> content = BackendServer.store().where("contents", "body", "今天的手工课（补图）").get(0);
        List<?> files = (List<?>) content.get("files");
        // Two files remain, with the original photo1.jpg first. There is exactly one "POST /oss",
        // so the already-published photo is not uploaded again.
        assertEquals(2, files.size());
        assertTrue(String.valueOf(files.get(0)).contains("photo1.jpg"));
        assertEquals(1, Collections.frequency(BackendServer.requests(), "POST /oss"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharingToAWeChatChatHandsItTheContentsWebPage() throws Exception {
        PublishTest.signInAsTeacher();
        SharedPreferencesUtil.setSchoolName(RuntimeEnvironment.getApplication(), "阳光幼儿园");
        // the video's stored bytes become a real image, so its thumbnail (vthumb-256x) loads
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8×8 PNG replaces the stored video's data, so the thumbnail can be decoded and
        // thumbData is not empty.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        BackendServer.store().where("files", "key", "seed/video1.mp4").get(0).put("data", png.toByteArray());
        // the WeChat API the app registered: record what it is handed
        final List<BaseReq> sent = new ArrayList<>();
        // The proxy records each sendReq. Boolean methods return true and int methods return 0, so
        // the app's calls see a working API.
        IWXAPI api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, a) -> {
            if ("sendReq".equals(m.getName())) sent.add((BaseReq) a[0]);
            return m.getReturnType() == boolean.class ? (Object) true : m.getReturnType() == int.class ? (Object) 0 : null;
        });
        // msgApi is private, so reflection sets the proxy into the WeChatPayTools singleton before
        // the viewer opens.
        Field msgApi = WeChatPayTools.class.getDeclaredField("msgApi");
        msgApi.setAccessible(true);
        msgApi.set(WeChatPayTools.getInstence(), api);

        ShortVideoSnapActivity viewer = ShortVideoTest.openViewer();
        openMore(viewer).getDialog().findViewById(R.id.iv5).performClick();
        // rl_session in the share popup picks a chat, which must give scene WXSceneSession.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_session).performClick();
        settle(1000);
        assertEquals(1, sent.size());
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        Object id = BackendServer.store().where("contents", "body", "户外活动视频").get(0).get("id");
        // The link ends with the content's share page and its store id. The title joins the
        // content body and the school name with "-".
        assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.endsWith("/inwechat/share.html?id=" + id));
        assertEquals("户外活动视频-阳光幼儿园", req.message.title);
        assertTrue(req.message.thumbData.length > 0);
    }
}
