// Stand-in for the RD SDK's com.rd.xpk.editor.utils.EditorLibrary (loads the native editor
// libraries): they are not part of this build, so loading fails quietly and isLibraryLoaded()
// answers false unless the libraries are really present.
package com.rd.xpk.editor.utils;

public class EditorLibrary {
    private static boolean tried;
    private static boolean loaded;

    public static synchronized void loadLibrary() {
        if (tried) {
            return;
        }
        tried = true;
        try {
            System.loadLibrary("RdBase");
            System.loadLibrary("RdVECore");
            loaded = true;
        } catch (Throwable e) {
            loaded = false;
        }
    }

    public static boolean isLibraryLoaded() {
        return loaded;
    }
}
