/*
 * Pairs a parameter key with its integer value for behaviour reports.
 */
package com.bralelix.mellevel_teacher.behave_report

data class ExtraBean(var string: String, var value: Int)
