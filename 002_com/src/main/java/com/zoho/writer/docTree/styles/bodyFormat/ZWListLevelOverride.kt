/*
 * Bundles one ZWListLevel per nesting level, level0 to level8, as a serializable ZWListLevelStyle.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable

@Serializable
data class ZWListLevelOverride(
    var level0: ZWListLevel,
    var level1: ZWListLevel,
    var level2: ZWListLevel,
    var level3: ZWListLevel,
    var level4: ZWListLevel,
    var level5: ZWListLevel,
    var level6: ZWListLevel,
    var level7: ZWListLevel,
    var level8: ZWListLevel
):ZWListLevelStyle {
    companion object {
        /**
         * Being a getter, each read builds a new override, so reassigning its level fields does
         * not affect later reads.
         */
        val default: ZWListLevelOverride
            get() = ZWListLevelOverride(
                ZWListLevel.default, ZWListLevel.default, ZWListLevel.default,
                ZWListLevel.default, ZWListLevel.default, ZWListLevel.default,
                ZWListLevel.default, ZWListLevel.default, ZWListLevel.default
            )
    }
}
