/*
 * Holds optional overrides for nine list levels, addressed by the string keys "level0" to
 * "level8", and is serializable with kotlinx.serialization; get and set map a key to its property,
 * so override["level2"] reads or writes level2.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable

@Serializable
class ZWListLevelOverride (
    var level0: ZWListLevel? = null,
    var level1: ZWListLevel? = null,
    var level2: ZWListLevel? = null,
    var level3: ZWListLevel? = null,
    var level4: ZWListLevel? = null,
    var level5: ZWListLevel? = null,
    var level6: ZWListLevel? = null,
    var level7: ZWListLevel? = null,
    var level8: ZWListLevel? = null
) {
    operator fun get(level: String): ZWListLevel? {
        // A known key whose level is unset yields null, while any other key yields a new
        // ZWListLevel(0) that is never stored, so each such call returns a fresh instance.
        return when (level) {
            "level0" -> return this.level0
            "level1" -> return this.level1
            "level2" -> return this.level2
            "level3" -> return this.level3
            "level4" -> return this.level4
            "level5" -> return this.level5
            "level6" -> return this.level6
            "level7" -> return this.level7
            "level8" -> return this.level8
            else -> ZWListLevel(0)
        }
    }

    operator fun set(level: String, levelValue: ZWListLevel) {
        // Keys match exactly and case-sensitively; "Level1" or "level9" throws
        // IllegalStateException and leaves every property unchanged.
        when (level) {
            "level0" -> this.level0 = levelValue
            "level1" -> this.level1 = levelValue
            "level2" -> this.level2 = levelValue
            "level3" -> this.level3 = levelValue
            "level4" -> this.level4 = levelValue
            "level5" -> this.level5 = levelValue
            "level6" -> this.level6 = levelValue
            "level7" -> this.level7 = levelValue
            "level8" -> this.level8 = levelValue
            else -> throw IllegalStateException("Error! level $level does not exist")
        }
    }
}
