// Stand-in for the RD SDK's com.rd.vecore.utils.aefragment.AEEffectItem (an effect or transition inside an AE fragment).
package com.rd.vecore.utils.aefragment;

public class AEEffectItem {
    public final int filterId;
    public final float startTime;
    public final float endTime;

    public AEEffectItem(int filterId, float startTime, float endTime) {
        this.filterId = filterId;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
