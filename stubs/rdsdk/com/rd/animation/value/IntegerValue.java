// Stand-in for the RD SDK's com.rd.animation.value.IntegerValue (an int key frame value).
package com.rd.animation.value;

public class IntegerValue {
    public int value;

    public IntegerValue(int value) {
        this.value = value;
    }
}
