// Stand-in for the RD SDK's com.rd.fragment.result.output.GroupOutput (media group drawn into an AE layer).
package com.rd.fragment.result.output;

import com.rd.vecore.utils.aefragment.Output;
import com.rd.xpk.editor.modal.MGroup;

public class GroupOutput extends Output {
    private final MGroup group;

    public GroupOutput(MGroup group) {
        this.group = group;
    }

    public MGroup getGroup() {
        return group;
    }
}
