/*
 * Eleven dash styles, serialized by constant name, so renaming one changes stored data.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
enum class DashStyle {
    SOLID,
    DOT,
    DASH,
    DASH_DOT,
    LG_DASH,
    LG_DASH_DOT,
    LG_DASH_DOT_DOT,
    SYS_DASH,
    SYS_DOT,
    SYS_DASH_DOT,
    SYS_DASH_DOT_DOT
}
