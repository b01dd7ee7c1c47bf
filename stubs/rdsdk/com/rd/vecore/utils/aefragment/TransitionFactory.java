// Stand-in for the RD SDK's com.rd.vecore.utils.aefragment.TransitionFactory (builds the editor's transitions).
package com.rd.vecore.utils.aefragment;

import android.text.TextUtils;

import com.rd.vecore.models.Transition;
import com.rd.vecore.models.TransitionType;
import com.rd.xpk.editor.modal.T;
import com.rd.xpk.editor.modal.VisualM;

public class TransitionFactory {
    /** A transition between two media (kept by type; nothing draws it here). */
    public static class BuiltinTransition extends T {
        private final TransitionType type;

        BuiltinTransition(TransitionType type, VisualM from, VisualM to, int duration) {
            super(from, to, duration);
            this.type = type;
        }

        public TransitionType getType() {
            return type;
        }
    }

    /** Parameters "name=value;name=value" of a custom-filter transition. */
    public static VisualM.Builder createBuilder(String parameter) {
        VisualM.Builder b = new VisualM.Builder();
        if (!TextUtils.isEmpty(parameter)) {
            for (String kv : parameter.split(";")) {
                int eq = kv.indexOf('=');
                if (eq > 0) {
                    String k = kv.substring(0, eq).trim(), v = kv.substring(eq + 1).trim();
                    try {
                        b.put(k, Float.parseFloat(v));
                    } catch (NumberFormatException e) {
                        b.put(k, v);
                    }
                }
            }
        }
        return b;
    }

    /** @return null for no transition */
    public static T createTransition(Transition t, VisualM from, VisualM to, int duration) {
        if (t == null || t.getType() == null || t.getType() == TransitionType.TRANSITION_NULL || duration <= 0) {
            return null;
        }
        return new BuiltinTransition(t.getType(), from, to, duration);
    }
}
