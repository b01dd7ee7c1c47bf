// Stand-in for the RD SDK's com.rd.vecore.models.DewatermarkObject (hides part of the picture: mosaic or blurred watermark).
package com.rd.vecore.models;

import com.rd.vecore.models.caption.CaptionLiteObject;
import com.rd.xpk.editor.modal.AnimationEffects;

public class DewatermarkObject {
    public enum Type {
        mosaic, watermark
    }

    private final Type type;
    private CaptionLiteObject liteObject;
    private AnimationEffects effect;
    private Object bindObject;

    public DewatermarkObject(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public CaptionLiteObject getLiteObject() {
        return liteObject;
    }

    public DewatermarkObject setLiteObject(CaptionLiteObject liteObject) {
        this.liteObject = liteObject;
        return this;
    }

    public AnimationEffects getEffect() {
        return effect;
    }

    public DewatermarkObject setEffect(AnimationEffects effect) {
        this.effect = effect;
        return this;
    }

    public void bindInternalObject(Object object) {
        bindObject = object;
    }

    public Object getBindInternalObject() {
        return bindObject;
    }
}
