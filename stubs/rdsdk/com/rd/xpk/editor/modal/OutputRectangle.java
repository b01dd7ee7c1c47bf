// Stand-in for the RD SDK's com.rd.xpk.editor.modal.OutputRectangle (media placed by the output size).
package com.rd.xpk.editor.modal;

import com.rd.xpk.editor.EnhanceVideoEditor;

public interface OutputRectangle {
    void applyOutputRectangle(int width, int height, EnhanceVideoEditor editor);
}
