/*
 * Holds the nine level settings of one list definition and lets callers reach them by name through
 * get and set. Comparison walks the names in ATTR_LIST.ALLOWED_LEVELS, and clone makes a deep copy
 * by a JSON round trip, which relies on the @Serializable annotation.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import com.zoho.writer.constants.ATTR_LIST
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.zwArrayListOf
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
class ListObject {
    /**
     * Each level starts as its own ZWListLevel(0) instance, so two new ListObjects share no level.
     */
    var level0:ZWListLevel = ZWListLevel(0)
    var level1: ZWListLevel= ZWListLevel(0)
    var level2:ZWListLevel= ZWListLevel(0)
    var level3:ZWListLevel = ZWListLevel(0)
    var level4:ZWListLevel = ZWListLevel(0)
    var level5:ZWListLevel = ZWListLevel(0)
    var level6:ZWListLevel = ZWListLevel(0)
    var level7:ZWListLevel = ZWListLevel(0)
    var level8:ZWListLevel = ZWListLevel(0)

    // Unknown level names yield a fresh default level
    operator fun get(level : String): ZWListLevel {
        // Returns the stored instance itself, so changes made through it change this ListObject;
        // changes made to the fresh level returned for an unknown name are lost.
        return when(level) {
            "level0" -> level0
            "level1" -> level1
            "level2" -> level2
            "level3" -> level3
            "level4" -> level4
            "level5" -> level5
            "level6" -> level6
            "level7" -> level7
            "level8" -> level8
            else -> ZWListLevel(0)
        }
    }

    /**
     * Unlike get, an unknown name throws IllegalStateException through error, so a misspelled name
     * never silently drops the value.
     */
    operator fun set(level : String, levelValue:ZWListLevel)  {
        when(level) {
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

    /**
     * Returns the names whose levels differ, in ALLOWED_LEVELS order; an empty list means every
     * checked level matched.
     */
    fun getDifferingLevels(listObj : ListObject) : ZWArrayList<String> {
        val differingLevels = zwArrayListOf<String>()
        ATTR_LIST.ALLOWED_LEVELS.forEach {
             if(!get(it).equals(listObj.get(it))) {
                 differingLevels.add(it)
             }
        }
        return differingLevels
    }

    /**
     * This is an overload taking a ListObject, not an override of Any.equals, so == and hash-based
     * collections still compare ListObjects by identity.
     */
    fun equals(listObj: ListObject) : Boolean{
        return ATTR_LIST.ALLOWED_LEVELS.all {
            get(it).equals(listObj.get(it))
        }
    }

    // Deep copy through a JSON round trip
    fun clone() : ListObject = Json.decodeFromString<ListObject>(Json.encodeToString(this))
}
