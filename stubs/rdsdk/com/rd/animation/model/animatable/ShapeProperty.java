// Stand-in for the RD SDK's com.rd.animation.model.animatable.ShapeProperty (an animated point).
package com.rd.animation.model.animatable;

import android.graphics.PointF;

public class ShapeProperty extends AnimatableValue<PointF, PointF> {
}
