// Stand-in for the RD SDK's com.rd.ae.AEPlayer (draws an AE template at a progress): keeps its
// composition and position; there is no AE renderer here, so draw() leaves the canvas as it is.
package com.rd.ae;

import android.content.Context;

import com.rd.fragment.FragmentProvider;
import com.rd.vecore.graphics.Canvas;
import com.rd.vecore.utils.aefragment.AEEffectItem;

import java.util.ArrayList;
import java.util.List;

public class AEPlayer {
    private AEComposition composition;
    private String imagesFolder;
    private FragmentProvider provider;
    private List<AEEffectItem> transitions = new ArrayList<>();
    private List<AEEffectItem> effects = new ArrayList<>();
    private float progress;

    public AEPlayer(Context context) {
    }

    public void setComposition(AEComposition composition) {
        this.composition = composition;
    }

    public AEComposition getComposition() {
        return composition;
    }

    public void setImagesFolder(String folder) {
        imagesFolder = folder;
    }

    public void setFragmentProvider(FragmentProvider provider) {
        this.provider = provider;
    }

    public void setEffectLists(List<AEEffectItem> transitions, List<AEEffectItem> effects) {
        this.transitions = transitions;
        this.effects = effects;
    }

    /** @param progress seconds into the template */
    public void setProgress(float progress) {
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }

    public void draw(Canvas canvas) {
    }

    public void stop() {
        progress = 0;
    }

    public void release() {
        composition = null;
        provider = null;
    }
}
