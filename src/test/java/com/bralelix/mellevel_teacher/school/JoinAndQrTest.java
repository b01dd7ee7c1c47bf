/*
 * Checks a class's join requests and the class/school QR code screen, all reached from 小一班's info
 * screen while signed in as the director. requests() follows the 新生申请 button to
 * Apply2JoinActivity. Agreeing or declining a request there sets the "result" of the apply row and
 * may change the child's classId in the store. The QR test reads the ImageView's bitmap, decodes
 * it with ZXing, parses the text as JSON, then saves the image from the menu and checks the
 * media-scanner broadcast.
 */
package com.bralelix.mellevel_teacher.school;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bralelix.mellevel_teacher.R;
import com.bralelix.mellevel_teacher.component.manager.view.Apply2JoinActivity;
import com.bralelix.mellevel_teacher.component.manager.view.ClassInfoFragment;
import com.bralelix.mellevel_teacher.component.manager.view.ZxingImageFragment;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalAddActivity;
import com.bralelix.mellevel_teacher.component.personal.view.PersonalHookActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A class's join requests, and the class / school QR code. */
public class JoinAndQrTest extends SchoolTestBase {

    /**
     * This classInfo signs in itself, so requests() and the QR test need no separate enter call.
     */
    private PersonalAddActivity classInfo(String classId) throws Exception {
        enter(DIRECTOR);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalAddActivity.class);
        intent.putExtra("framgmentStr", ClassInfoFragment.class.getName());
        intent.putExtra("title", "班级信息");
        intent.putExtra("class_id", classId);
        return start(PersonalAddActivity.class, intent);
    }

    /** 小一班's info → "新生申请" → the list of requests. */
    private Apply2JoinActivity requests() throws Exception {
        // Class 11 is 小一班, the class with one pending join request.
        PersonalAddActivity info = classInfo("11");
        click(find(info.getWindow().getDecorView(), R.id.onclick_newstudent));
        return (Apply2JoinActivity) follow(info);
    }

    @Test
    public void agreeingToAJoinRequestPutsTheChildIntoTheClass() throws Exception {
        Apply2JoinActivity activity = requests();
        RecyclerView list = (RecyclerView) find(activity.getWindow().getDecorView(), R.id.rv_newstudent);
        List<String> texts = rowTexts(list);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("朵朵", "妈妈：", "13900000001", "小一班")));

        // getChildAt(0) is the first laid-out row, which is the one request in the starting data.
        click(find(list.getChildAt(0), R.id.tv_agree));
        // The confirmation is a support-library DialogFragment, so it is looked up on the support
        // fragment manager by its tag "Apply2JoinDialog".
        DialogFragment confirm = (DialogFragment) ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag("Apply2JoinDialog");
        click(find(confirm.getView(), R.id.tv_confirm));

        // Agreeing sets result to 1 and moves child 205 into class 11. The handled request then
        // leaves the list, which makes the item count 0.
        assertEquals(1, row("applies", firstApply()).get("result"));
        assertEquals(11, ((Number) row("children", 205).get("classId")).intValue());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void decliningAJoinRequestLeavesTheChildOutside() throws Exception {
        Apply2JoinActivity activity = requests();
        RecyclerView list = (RecyclerView) find(activity.getWindow().getDecorView(), R.id.rv_newstudent);
        click(find(list.getChildAt(0), R.id.tv_unAgree));

        // Declining sets result to 2, and the child's classId stays 0, the value used for a child
        // in no class.
        assertEquals(2, row("applies", firstApply()).get("result"));
        assertEquals(0, ((Number) row("children", 205).get("classId")).intValue());
    }

    /**
     * Uses the id of the first row of "applies". The tests rely on this being the same request
     * that row 0 of the list shows.
     */
    private static Object firstApply() {
        return com.mellevel.backend.BackendServer.store().all("applies").get(0).get("id");
    }

    @Test
    public void classQrCodeEncodesTheClassAndCanBeSaved() throws Exception {
        PersonalAddActivity info = classInfo("11");
        // The QR entry is a data-binding field with no usable tag, so it is read by reflection
        // from the binding that holds tv_class_name.
        click(bound(find(info.getWindow().getDecorView(), R.id.tv_class_name), "mboundView2"));
        Activity qr = follow(info);
        assertTrue(qr instanceof PersonalHookActivity);
        assertTrue(hosted((PersonalHookActivity) qr) instanceof ZxingImageFragment);
        assertTrue(visibleTexts(qr).toString(), visibleTexts(qr).containsAll(java.util.Arrays.asList("班级二维码", "阳光幼儿园二维码")));

        Bitmap bitmap = ((BitmapDrawable) ((ImageView) find(qr.getWindow().getDecorView(), R.id.zxing_image)).getDrawable()).getBitmap();
        // The decoded text is a JSON object, and both ids in it are read as strings: class_id "11"
        // and school_id SCHOOL_OID.
        JsonObject payload = new JsonParser().parse(decode(bitmap)).getAsJsonObject();
        assertEquals("11", payload.get("class_id").getAsString());
        assertEquals(SCHOOL_OID, payload.get("school_id").getAsString());

        // The menu action saves the image and broadcasts a media-scanner scan. The last
        // broadcast's data URI must point to a non-empty file.
        clickMenu(qr, R.id.action_confirm);
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(
                shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertTrue(new File(scan.getData().getPath()).length() > 0);
    }

    /**
     * Copies the ARGB pixels row by row (stride equals width) into a luminance source, binarizes
     * them, and decodes a QR code. ZXing throws if no code is found, which fails the calling test.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }
}
