// Stand-in for the RD SDK's com.rd.xpk.editor.utils.Parcel2 (byte writer for the native side).
package com.rd.xpk.editor.utils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;

public class Parcel2 {
    private ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private DataOutputStream out = new DataOutputStream(bytes);

    public static Parcel2 obtain() {
        return new Parcel2();
    }

    public void writeInt(int v) {
        try {
            out.writeInt(v);
        } catch (IOException ignored) {
        }
    }

    public void writeBoolean(boolean v) {
        writeInt(v ? 1 : 0);
    }

    public void writeFloat(float v) {
        try {
            out.writeFloat(v);
        } catch (IOException ignored) {
        }
    }

    public void writeString(String s) {
        if (s == null) {
            writeInt(-1);
            return;
        }
        try {
            byte[] b = s.getBytes("UTF-8");
            writeInt(b.length);
            out.write(b);
        } catch (IOException ignored) {
        }
    }

    /** Writes null, Integer, Float, String, float[], int[] and maps of them. */
    public void writeValue(Object v) {
        if (v == null) {
            writeInt(-1);
        } else if (v instanceof Integer) {
            writeInt(1);
            writeInt((Integer) v);
        } else if (v instanceof Number) {
            writeInt(2);
            writeFloat(((Number) v).floatValue());
        } else if (v instanceof String) {
            writeInt(3);
            writeString((String) v);
        } else if (v instanceof float[]) {
            float[] a = (float[]) v;
            writeInt(4);
            writeInt(a.length);
            for (float f : a) {
                writeFloat(f);
            }
        } else if (v instanceof int[]) {
            int[] a = (int[]) v;
            writeInt(5);
            writeInt(a.length);
            for (int i : a) {
                writeInt(i);
            }
        } else if (v instanceof Map) {
            Map<?, ?> m = (Map<?, ?>) v;
            writeInt(6);
            writeInt(m.size());
            for (Map.Entry<?, ?> e : m.entrySet()) {
                writeString(String.valueOf(e.getKey()));
                writeValue(e.getValue());
            }
        } else {
            writeInt(3);
            writeString(String.valueOf(v));
        }
    }

    public byte[] marshall() {
        return bytes.toByteArray();
    }

    public void recycle() {
        bytes = new ByteArrayOutputStream();
        out = new DataOutputStream(bytes);
    }
}
