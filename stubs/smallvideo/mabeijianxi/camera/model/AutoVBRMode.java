// Stand-in for mabeijianxi.camera.model.AutoVBRMode (small-video-record): variable-bitrate H.264 setting (crf value).
package mabeijianxi.camera.model;

public class AutoVBRMode {
    private final int crfSize;

    public AutoVBRMode(int crfSize) {
        this.crfSize = crfSize;
    }

    public int getCrfSize() {
        return crfSize;
    }
}
