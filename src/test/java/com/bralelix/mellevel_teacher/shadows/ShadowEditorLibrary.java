package com.bralelix.mellevel_teacher.shadows;

import com.rd.xpk.editor.utils.EditorLibrary;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The RD editor's native libraries count as loaded: their calls are answered by ShadowEnhanceVideoEditor / ShadowRdAuth. */
@Implements(EditorLibrary.class)
public class ShadowEditorLibrary {
    @Implementation
    protected static void loadLibrary() {
    }

    @Implementation
    protected static boolean isLibraryLoaded() {
        return true;
    }
}
