/*
 * Keeps an optional start-override value for each of nine list levels, addressed by the string
 * keys "level0" through "level8". All reads and writes by key go through get and set, and every
 * level starts out null.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable

@Serializable
class ZWStartOverride(
    var level0: ZWStartOverrideValue ? = null,
    var level1: ZWStartOverrideValue ? = null,
    var level2: ZWStartOverrideValue ? = null,
    var level3: ZWStartOverrideValue ? = null,
    var level4: ZWStartOverrideValue ? = null,
    var level5: ZWStartOverrideValue ? = null,
    var level6: ZWStartOverrideValue ? = null,
    var level7: ZWStartOverrideValue ? = null,
    var level8: ZWStartOverrideValue ? = null
) : ZWListLevelStyle
{
    fun get(level: String): ZWStartOverrideValue?
    {
        // A key outside level0 to level8 returns a new ZWStartOverrideValue() rather than null. So
        // a null result means a known level that has no override set.
        return when (level) {
            "level0" -> level0
            "level1" -> level1
            "level2" -> level2
            "level3" -> level3
            "level4" -> level4
            "level5" -> level5
            "level6" -> level6
            "level7" -> level7
            "level8" -> level8
            else -> ZWStartOverrideValue()
        }
    }

    fun set(level: String, levelValue: ZWStartOverrideValue) {
        // Unlike get, an unknown key throws IllegalStateException through error. For example,
        // set("level9", v) fails and leaves every field unchanged.
        when (level) {
            "level0" -> level0 = levelValue
            "level1" -> level1 = levelValue
            "level2" -> level2 = levelValue
            "level3" -> level3 = levelValue
            "level4" -> level4 = levelValue
            "level5" -> level5 = levelValue
            "level6" -> level6 = levelValue
            "level7" -> level7 = levelValue
            "level8" -> level8 = levelValue
            else -> error("Error! level $level does not exist")
        }
    }

}
