/*
 * Holds the data for a publish target: an Integer type code and a Target with school, class,
 * child, section, role and flags.
 */
package com.bralelix.mellevel_teacher.educationplan.model;

public class PublishTarget {

    public Target target;

    public Integer type;

    /**
     * Non-static inner class, so a Target instance is bound to an enclosing PublishTarget.
     */
    public class Target {
        public Integer schoolId;
        public Integer classId;
        public Integer childId;
        public Integer sectionId;
        public Integer userRole;
        public Integer flags;
    }
}
