// Stand-in for the RD SDK's com.rd.xpk.editor.modal.ConfigResult (values the native parser fills in).
package com.rd.xpk.editor.modal;

public class ConfigResult {
    private final int[] configuration = new int[16];

    public int[] getConfiguration() {
        return configuration;
    }

    public void setInvalidConfig() {
        configuration[0] = -1;
    }

    public boolean isValid() {
        return configuration[0] != -1;
    }
}
