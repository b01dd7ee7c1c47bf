// Stand-in for the RD VEUI SDK's com.rd.veuisdk.ae.AETemplateUtils: unpacks a downloaded AE
// template (zip) next to itself and reads its "config.json" (picture/text/video counts).
package com.rd.veuisdk.ae;

import com.rd.veuisdk.ae.model.AETemplateInfo;
import com.rd.veuisdk.utils.FileUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AETemplateUtils {
    public static AETemplateInfo parseAE(String zipPath) throws JSONException, IOException {
        File zip = new File(zipPath);
        String base = zip.getName().endsWith(".zip") ? zip.getName().substring(0, zip.getName().length() - 4) : zip.getName() + "_dir";
        File dir = new File(zip.getParentFile(), base);
        unzip(zip, dir);
        AETemplateInfo info = new AETemplateInfo();
        info.setZipFile(zipPath);
        info.setDataPath(dir.getAbsolutePath());
        File config = new File(dir, "config.json");
        if (config.exists()) {
            JSONObject json = new JSONObject(FileUtils.readTxtFile(config.getAbsolutePath()));
            info.setName(json.optString("name", null));
            info.setMediaNum(json.optInt("picture_need"), json.optInt("text_need"), json.optInt("video_need"));
        }
        return info;
    }

    private static void unzip(File zip, File dir) throws IOException {
        String root = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry e;
            byte[] buf = new byte[16 * 1024];
            while ((e = in.getNextEntry()) != null) {
                File out = new File(dir, e.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("Bad zip entry " + e.getName());
                }
                if (e.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        os.write(buf, 0, n);
                    }
                }
            }
        }
    }
}
