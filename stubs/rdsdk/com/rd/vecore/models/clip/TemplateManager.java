// Stand-in for the RD SDK's com.rd.vecore.models.clip.TemplateManager (fills a template from blend effects).
package com.rd.vecore.models.clip;

import com.rd.vecore.models.BlendEffectObject;

import java.util.List;

public class TemplateManager {
    private static final TemplateManager INSTANCE = new TemplateManager();

    public static TemplateManager getInstance() {
        return INSTANCE;
    }

    public VideoTemplate bind(VideoTemplate template, List<BlendEffectObject> blendEffects) {
        if (blendEffects != null) {
            for (BlendEffectObject b : blendEffects) {
                if (b.getPath() != null && !template.getFileNames().contains(b.getPath())) {
                    template.getFileNames().add(b.getPath());
                }
            }
        }
        return template;
    }
}
