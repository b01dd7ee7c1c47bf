/*
 * Holds one set of screening filter values, plus a reset flag.
 */
package com.bralelix.commonlibrary.view.drawerlayout

data class ScreenBean(var startTime: String, var endTime: String, var publisher: String, var archive: Int, var tag: String, var isResetState: Boolean)
