package com.bralelix.mellevel_teacher.shadows;

import com.rd.lib.utils.StandInMedia;
import com.rd.xpk.editor.EnhanceVideoEditor;
import com.rd.xpk.editor.modal.MediaConfig;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The RD editor's native renderer (libRdVECore) is device code; on the JVM there is none. Its calls return their
 * defaults (0 / false / null), except: set-up gives the editor a context (so its events are delivered); the media parser reads the files the stand-in recorder and exporter write
 * (StandInMedia) and knows no other file (-1); a save starts and ends at once with nothing encoded (-1), reported
 * through the editor's event path as the native side does.
 */
@Implements(EnhanceVideoEditor.class)
public class ShadowEnhanceVideoEditor {
    private static final int EVENT_SAVE = 200, SAVE_START = 101, SAVE_END = 102;
    @RealObject
    private EnhanceVideoEditor editor;
    private Object editorRef;

    @Implementation
    protected static int native_getMediaInfo(String filepath, int[] pInputData, int[] pOutputData, String[] fileTypes) {
        StandInMedia media = StandInMedia.read(filepath);
        if (media == null) {
            return -1;
        }
        MediaConfig config = new MediaConfig();
        config.setVideoSize(media.width, media.height);
        config.setDuration((int) (media.duration * 1000));
        System.arraycopy(config.getConfiguration(), 0, pInputData, 0, Math.min(pInputData.length, config.getConfiguration().length));
        pOutputData[0] = media.hasAudio ? 1 : -1;
        return config.getDuration();
    }

    @Implementation
    protected void native_setup(Object videoEditor, Object assets, Object rootNode) {
        editorRef = videoEditor;
        ReflectionHelpers.setField(editor, "m_lNativeContext", 1L);
    }

    @Implementation
    protected void native_release() {
        ReflectionHelpers.setField(editor, "m_lNativeContext", 0L);
    }

    @Implementation
    protected int native_setSaveParam(int[] params, int[] params2, double outputAspect, int saveMode) {
        return 1;
    }

    @Implementation
    protected int native_save(String fileName, String workPath, double availableSpace) {
        post(SAVE_START, 0);
        post(SAVE_END, -1);
        return EnhanceVideoEditor.RESULT_SUCCESS;
    }

    private void post(int arg1, int arg2) {
        ReflectionHelpers.callStaticMethod(EnhanceVideoEditor.class, "postEventFromNative",
                ClassParameter.from(Object.class, editorRef), ClassParameter.from(int.class, EVENT_SAVE),
                ClassParameter.from(int.class, arg1), ClassParameter.from(int.class, arg2), ClassParameter.from(Object.class, null));
    }
}
