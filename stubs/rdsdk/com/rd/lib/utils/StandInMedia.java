// Part of the RD SDK stand-in (no vendor counterpart): the stand-in recorder and exporter write
// media files as a one-line text header instead of encoded video, and the stand-in media readers
// read it back, so a "recorded" clip keeps its length and size through the app's flow.
package com.rd.lib.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Locale;

public class StandInMedia {
    private static final String MAGIC = "RDSTANDIN";
    /** seconds */
    public final float duration;
    public final int width;
    public final int height;
    public final boolean hasAudio;

    public StandInMedia(float duration, int width, int height, boolean hasAudio) {
        this.duration = duration;
        this.width = width;
        this.height = height;
        this.hasAudio = hasAudio;
    }

    public boolean write(String path) {
        File f = new File(path);
        if (f.getParentFile() != null) {
            f.getParentFile().mkdirs();
        }
        try (FileWriter w = new FileWriter(f)) {
            w.write(String.format(Locale.US, "%s %.3f %d %d %d\n", MAGIC, duration, width, height, hasAudio ? 1 : 0));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** @return the header of a file written by {@link #write}, else null */
    public static StandInMedia read(String path) {
        if (path == null || !new File(path).isFile() || new File(path).length() > 256) {
            return null;
        }
        try (BufferedReader r = new BufferedReader(new FileReader(path))) {
            String[] p = String.valueOf(r.readLine()).trim().split(" ");
            if (p.length == 5 && MAGIC.equals(p[0])) {
                return new StandInMedia(Float.parseFloat(p[1]), Integer.parseInt(p[2]), Integer.parseInt(p[3]), "1".equals(p[4]));
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
