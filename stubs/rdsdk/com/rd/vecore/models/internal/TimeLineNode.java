// Stand-in for the RD SDK's com.rd.vecore.models.internal.TimeLineNode (something drawn over a time range).
package com.rd.vecore.models.internal;

import com.rd.vecore.graphics.Canvas;

public interface TimeLineNode {
    float getStartTime();

    float getEndTime();

    float getDuration();

    void draw(Canvas canvas, float marker);
}
