// Stand-in for the RD recorder's com.rd.recorder.RdMediaPlayer (background player mixed into a recording).
package com.rd.recorder;

public class RdMediaPlayer {
    private String path;

    public void setDataSource(String path) {
        this.path = path;
    }

    public String getDataSource() {
        return path;
    }
}
