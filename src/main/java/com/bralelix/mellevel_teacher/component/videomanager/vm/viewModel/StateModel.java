/*
 * Holds three separate boolean flags with plain getters and setters; each starts false until set.
 */
package com.bralelix.mellevel_teacher.component.videomanager.vm.viewModel;

public class StateModel {

    /**
     * Setting one flag leaves the other two unchanged.
     */
    private boolean auditYsfc;
    private boolean auditBjdt;
    private boolean auditJztd;

    public boolean isAuditYsfc() {
        return auditYsfc;
    }

    public void setAuditYsfc(boolean auditYsfc) {
        this.auditYsfc = auditYsfc;
    }

    public boolean isAuditBjdt() {
        return auditBjdt;
    }

    public void setAuditBjdt(boolean auditBjdt) {
        this.auditBjdt = auditBjdt;
    }

    public boolean isAuditJztd() {
        return auditJztd;
    }

    public void setAuditJztd(boolean auditJztd) {
        this.auditJztd = auditJztd;
    }
}
