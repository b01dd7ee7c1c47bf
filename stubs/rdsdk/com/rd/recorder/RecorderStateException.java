// Stand-in for the RD recorder's com.rd.recorder.RecorderStateException (recorder busy or in a wrong state).
package com.rd.recorder;

import android.os.RemoteException;

public class RecorderStateException extends RemoteException {
    private final int result;

    public RecorderStateException(String message) {
        this(-1, message);
    }

    public RecorderStateException(int result, String message) {
        super(message);
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
