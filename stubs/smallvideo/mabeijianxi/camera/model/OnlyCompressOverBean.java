// Stand-in for mabeijianxi.camera.model.OnlyCompressOverBean (small-video-record): result of a compression.
package mabeijianxi.camera.model;

public class OnlyCompressOverBean {
    private boolean succeed;
    private String videoPath;
    private String picPath;

    public OnlyCompressOverBean(boolean succeed, String videoPath, String picPath) {
        this.succeed = succeed;
        this.videoPath = videoPath;
        this.picPath = picPath;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getPicPath() {
        return picPath;
    }
}
