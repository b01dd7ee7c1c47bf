// Stand-in for com.facebook.drawee.generic.GenericDraweeHierarchy (Fresco): holds the rounding of a SimpleDraweeView.
package com.facebook.drawee.generic;

public class GenericDraweeHierarchy {
    private RoundingParams roundingParams;

    public void setRoundingParams(RoundingParams roundingParams) {
        this.roundingParams = roundingParams;
    }

    public RoundingParams getRoundingParams() {
        return roundingParams;
    }
}
