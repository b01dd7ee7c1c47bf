// Stand-in for com.dueeeke.videoplayer.player.PlayerConfig (DKPlayer 2.x): playback options of an IjkVideoView.
package com.dueeeke.videoplayer.player;

public class PlayerConfig {
    public final boolean isLooping;

    private PlayerConfig(Builder builder) {
        this.isLooping = builder.isLooping;
    }

    /**
     * Only looping can be set here, unlike the library's builder, which offers many more playback
     * options.
     */
    public static class Builder {
        private boolean isLooping;

        public Builder setLooping() {
            isLooping = true;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
