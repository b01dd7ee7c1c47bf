// Stand-in for the RD SDK's com.rd.xpk.editor.modal.EditableMedia (a media whose output size can be computed).
package com.rd.xpk.editor.modal;

public interface EditableMedia {
    float getDisAspectRatio(float defaultValue);
}
