// Stand-in for the RD SDK's com.rd.vecore.models.VisualCustomFilter (a custom shader filter for the player).
package com.rd.vecore.models;

import com.rd.xpk.editor.modal.Filter;
import com.rd.xpk.shader.ShaderFilter;

public class VisualCustomFilter {
    private final ShaderFilter filter = new ShaderFilter();

    public VisualCustomFilter setVertexShader(String shader) {
        filter.setVertexShader(shader);
        return this;
    }

    public VisualCustomFilter setFragmentShader(String shader) {
        filter.setFragmentShader(shader);
        return this;
    }

    public Filter getFilterInternl() {
        return filter;
    }
}
