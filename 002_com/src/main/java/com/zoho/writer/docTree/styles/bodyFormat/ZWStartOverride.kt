/*
 * Holds one start-override value for each of nine list levels, 0 through 8, as a serializable
 * ZWListLevelStyle, with a companion default that leaves every level at its no-argument value.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable

@Serializable
data class ZWStartOverride(
    var level0: ZWStartOverrideValue,
    val level1: ZWStartOverrideValue,
    val level2: ZWStartOverrideValue,
    val level3: ZWStartOverrideValue,
    val level4: ZWStartOverrideValue,
    val level5: ZWStartOverrideValue,
    val level6: ZWStartOverrideValue,
    val level7: ZWStartOverrideValue,
    val level8: ZWStartOverrideValue
): ZWListLevelStyle {
    companion object {
        /**
         * A getter builds a new instance on every access, so reassigning level0 on one default
         * never affects the next.
         */
        val default: ZWStartOverride
            get() = ZWStartOverride(
        ZWStartOverrideValue(),
        ZWStartOverrideValue(),
        ZWStartOverrideValue(),
        ZWStartOverrideValue(),
        ZWStartOverrideValue(),
        ZWStartOverrideValue(),
        ZWStartOverrideValue(),
        ZWStartOverrideValue(),
        ZWStartOverrideValue(),
    )
    }
}
