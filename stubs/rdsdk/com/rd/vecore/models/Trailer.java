// Stand-in for the RD SDK's com.rd.vecore.models.Trailer (a picture shown at the end of the video).
package com.rd.vecore.models;

public class Trailer {
    private final String path;
    private final float trailerDuration;
    private final float fadeDuration;

    public Trailer(String path, float trailerDuration, float fadeDuration) {
        this.path = path;
        this.trailerDuration = trailerDuration;
        this.fadeDuration = fadeDuration;
    }

    public String getPath() {
        return path;
    }

    public float getTrailerDuration() {
        return trailerDuration;
    }

    public float getFadeDuration() {
        return fadeDuration;
    }
}
