// Stand-in for the RD recorder's com.rd.recorder.IAnchor (live host that decides on re-pushing).
package com.rd.recorder;

public interface IAnchor {
    boolean canRepush();
}
