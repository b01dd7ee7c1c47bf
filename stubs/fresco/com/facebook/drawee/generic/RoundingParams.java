// Stand-in for com.facebook.drawee.generic.RoundingParams (Fresco, native image pipeline): whether the image is drawn as a circle.
package com.facebook.drawee.generic;

public class RoundingParams {
    private boolean roundAsCircle;

    public static RoundingParams asCircle() {
        RoundingParams params = new RoundingParams();
        params.roundAsCircle = true;
        return params;
    }

    public boolean getRoundAsCircle() {
        return roundAsCircle;
    }
}
