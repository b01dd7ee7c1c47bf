// Stand-in for mabeijianxi.camera.LocalMediaCompress (small-video-record, FFmpeg native): no H.264 re-encoding is possible here, so the result is "not succeeded" with the original video; the thumbnail frame is still captured.
package mabeijianxi.camera;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;

import mabeijianxi.camera.model.LocalMediaConfig;
import mabeijianxi.camera.model.OnlyCompressOverBean;

public class LocalMediaCompress {
    private final LocalMediaConfig config;

    public LocalMediaCompress(LocalMediaConfig config) {
        this.config = config;
    }

    /** Runs on the caller's thread; picPath is "" when no frame could be captured. */
    public OnlyCompressOverBean startCompress() {
        return new OnlyCompressOverBean(false, config.getVideoPath(), captureThumbnail());
    }

    private String captureThumbnail() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(config.getVideoPath());
            Bitmap frame = retriever.getFrameAtTime(config.getCaptureThumbnailsTime() * 1000000L,
                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (frame == null) {
                return "";
            }
            File dir = VCamera.getVideoCachePath() != null ? new File(VCamera.getVideoCachePath())
                    : VCamera.getContext() != null ? VCamera.getContext().getCacheDir() : null;
            if (dir == null || !dir.exists() && !dir.mkdirs()) {
                return "";
            }
            File out = new File(dir, System.currentTimeMillis() + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return "";
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
