/*
 * Bundles seven mutable report fields; equals, hashCode and copy cover all seven.
 */
package com.bralelix.mellevel_teacher.behave_report

data class ReportBehaveData(
    var action: Int,

    var schoolId:Int,
    var classId:Int,
    var childId:Int,
    var userId:Int,
    var role:Int,
    var extra: String
)
