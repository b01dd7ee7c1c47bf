// Stand-in for the RD SDK's com.rd.xpk.editor.PlaybackView (what the preview view and the editor share).
package com.rd.xpk.editor;

import com.rd.xpk.editor.modal.AudioObject;
import com.rd.xpk.editor.modal.Filter;
import com.rd.xpk.editor.modal.M;

public interface PlaybackView {
    boolean addDataSource(M dataSource);

    boolean addAudioSource(AudioObject audioObject, boolean changeMusic);

    boolean setAudioNsLevel(int level);

    int getAudioNsLevel();

    int registerCustomFilter(Filter filter);

    void reset();
}
