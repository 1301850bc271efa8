/*
 * Converts the numbering definitions of a DOCX document into the list styles of the document tree.
 * getZWListStyle first builds one standalone style for each abstract numbering that several lists
 * share. It then builds a style for each numbered list, which either points at one of those shared
 * styles or carries its own copy of its abstract definition. Per-level start and level overrides
 * are layered on top. One bullet-style map is passed to every applyListAbstract and getZWListLevel
 * call and is stored only after all lists are done, so anything those calls add to it is included.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.mswModel.word.MSNumbering
import com.zoho.writer.conversion.mswModel.word.getAbstract
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.docTree.styles.bodyFormat.ZWBulletStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWLevelListStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWListLevelOverride
import com.zoho.writer.docTree.styles.bodyFormat.ZWListLevelString
import com.zoho.writer.docTree.styles.bodyFormat.ZWListStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWStartOverride
import com.zoho.writer.ds.ZWMap

/**
 * Holds only the logger, which receives errors from level overrides that fail to convert. All
 * other state lives in local maps created for each call.
 */
class DocxToZdocConversion(private val conversionLogger: ConversionLogger) {

    /**
     * The returned map mixes three kinds of key: each list id, "1000" followed by the id of each
     * shared abstract, and the single key "bulletStyles".
     */
    suspend fun getZWListStyle(msNumbering: MSNumbering, msNumberingRelationships: MSRelationships?): ZWMap<String, ZWListStyle> {
        val listStyleMap = ZWMap<String, ZWListStyle>()
        val bulletStyles = ZWMap<String, String>()
        // Each abstract numbering in this collection gets one style of its own, so the lists that
        // use it can refer to it instead of each holding a copy.
        val commonAbstractNums = msNumbering.abstractNumUsedMoreThanOneList
        commonAbstractNums.forEach { abstractNum ->
            val abstractMap = ZWMap<String, Any?>()
            // applyListAbstract fills abstractMap in place and receives the shared bulletStyles
            // map.
            applyListAbstract(abstractNum, msNumbering, msNumberingRelationships, abstractMap, bulletStyles)
            // Tags this entry as a shared abstract so it can be told apart from the per-list
            // styles in the same map.
            abstractMap.put("type", ZWListLevelString("abstract"))
            // The key is "1000" followed by the abstract id, so abstract id "3" is stored under
            // "10003". The reference written below builds the same string.
            listStyleMap.put("1000" + abstractNum.msAbstractNumID, ZWLevelListStyle(abstractMap))
        }
        // This is the same collection, not a copy, and it is only read from here on.
        val updatedCommonAbstractNums = commonAbstractNums
        msNumbering.msNums.forEach { msNum ->
            val msNumId = msNum.msNumID
            // A list without an id skips the lookup, so abstractNum stays null.
            val abstractNum = msNumId?.let { msNumbering.getAbstractNum(it) }
            var listStyle = ZWMap<String, Any?>()
            var isCommonAbstract = false
            abstractNum?.msAbstractNumID?.let {
                // When the list's abstract is one of the shared ones, the list gets only a
                // reference to its key. Its definition is not copied.
                getAbstract(updatedCommonAbstractNums, it)?.let { map ->
                    listStyle.put("refAbstractNumId", ZWListLevelString("1000" + map.msAbstractNumID))
                    isCommonAbstract = true
                }
            }
            // Lists whose abstract is not shared, or was not found, get the abstract definition
            // written directly into their own style. abstractNum may be null at this point.
            if (!isCommonAbstract) {
                applyListAbstract(abstractNum, msNumbering, msNumberingRelationships, listStyle, bulletStyles)
            }
            // Overrides are read only for lists that have an id, and the block runs only when
            // getLvlOverride returns a non-null collection.
            msNumId?.let { msNumbering.getLvlOverride(it) }?.let {
                // Fresh default containers are made for each list. Only the levels named by an
                // override are changed, and the rest keep their defaults.
                val zwStartOverride = ZWStartOverride.getDefault()
                val zwListLevelOverride = ZWListLevelOverride.getDefault()
                var isStartOverrideAvailable = false
                var isListLevelOverrideAvailable = false
                it.forEach { levelOverride ->
                    // A failing override is logged and the remaining overrides are still processed
                    try {
                        // msVal is parsed as an Int. A non-numeric value throws here, before
                        // either flag is set, so the catch below skips only this override.
                        val startOverrideVal = levelOverride.startOverride?.msVal?.toInt()
                        // Both flags are set before ilvl is checked. An override whose ilvl falls
                        // outside "0" to "8" therefore still causes the container to be stored,
                        // even though no level in it changed.
                        if (startOverrideVal != null) {
                            isStartOverrideAvailable = true
                        }
                        if (levelOverride.lvl != null) {
                            isListLevelOverrideAvailable = true
                        }
                        // In below switch all blocks are same but assigned level value differ on level
                        when (levelOverride.ilvl) {
                            "0" -> {
                                if (startOverrideVal != null) {
                                    // For example, an override with ilvl "0" and start value "5"
                                    // makes level 0 of this list start at 5, while levels 1 to 8
                                    // keep their defaults.
                                    zwStartOverride.level0.startsWith = startOverrideVal
                                }
                                // The replacement level is converted with the same numbering,
                                // relationships and bullet map that applyListAbstract receives, so
                                // bullets defined in overrides land in the same shared map.
                                levelOverride.lvl?.let { lvl ->
                                    val listLevel = getZWListLevel(
                                        lvl,
                                        msNumbering,
                                        msNumberingRelationships,
                                        bulletStyles
                                    )
                                    zwListLevelOverride.level0 = listLevel
                                }
                            }
                            "1" -> {
                                if (startOverrideVal != null) {
                                    zwStartOverride.level1.startsWith = startOverrideVal
                                }
                                levelOverride.lvl?.let { lvl ->
                                    val listLevel = getZWListLevel(
                                        lvl,
                                        msNumbering,
                                        msNumberingRelationships,
                                        bulletStyles
                                    )
                                    zwListLevelOverride.level1 = listLevel
                                }
                            }
                            "2" -> {
                                if (startOverrideVal != null) {
                                    zwStartOverride.level2.startsWith = startOverrideVal
                                }
                                levelOverride.lvl?.let { lvl ->
                                    val listLevel = getZWListLevel(
                                        lvl,
                                        msNumbering,
                                        msNumberingRelationships,
                                        bulletStyles
                                    )
                                    zwListLevelOverride.level2 = listLevel
                                }
                            }
                            "3" -> {
                                if (startOverrideVal != null) {
                                    zwStartOverride.level3.startsWith = startOverrideVal
                                }
                                levelOverride.lvl?.let { lvl ->
                                    val listLevel = getZWListLevel(
                                        lvl,
                                        msNumbering,
                                        msNumberingRelationships,
                                        bulletStyles
                                    )
                                    zwListLevelOverride.level3 = listLevel
                                }
                            }
                            "4" -> {
                                if (startOverrideVal != null) {
                                    zwStartOverride.level4.startsWith = startOverrideVal
                                }
                                levelOverride.lvl?.let { lvl ->
                                    val listLevel = getZWListLevel(
                                        lvl,
                                        msNumbering,
                                        msNumberingRelationships,
                                        bulletStyles
                                    )
                                    zwListLevelOverride.level4 = listLevel
                                }
                            }
                            "5" -> {
                                if (startOverrideVal != null) {
                                    zwStartOverride.level5.startsWith = startOverrideVal
                                }
                                levelOverride.lvl?.let { lvl ->
                                    val listLevel = getZWListLevel(
                                        lvl,
                                        msNumbering,
                                        msNumberingRelationships,
                                        bulletStyles
                                    )
                                    zwListLevelOverride.level5 = listLevel
                                }
                            }
                            "6" -> {
                                if (startOverrideVal != null) {
                                    zwStartOverride.level6.startsWith = startOverrideVal
                                }
                                levelOverride.lvl?.let { lvl ->
                                    val listLevel = getZWListLevel(
                                        lvl,
                                        msNumbering,
                                        msNumberingRelationships,
                                        bulletStyles
                                    )
                                    zwListLevelOverride.level6 = listLevel
                                }
                            }
                            "7" -> {
                                if (startOverrideVal != null) {
                                    zwStartOverride.level7.startsWith = startOverrideVal
                                }
                                levelOverride.lvl?.let { lvl ->
                                    val listLevel = getZWListLevel(
                                        lvl,
                                        msNumbering,
                                        msNumberingRelationships,
                                        bulletStyles
                                    )
                                    zwListLevelOverride.level7 = listLevel
                                }
                            }
                            "8" -> {
                                if (startOverrideVal != null) {
                                    zwStartOverride.level8.startsWith = startOverrideVal
                                }
                                levelOverride.lvl?.let { lvl ->
                                    val listLevel = getZWListLevel(
                                        lvl,
                                        msNumbering,
                                        msNumberingRelationships,
                                        bulletStyles
                                    )
                                    zwListLevelOverride.level8 = listLevel
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // If getZWListLevel throws after a flag was set, the flag stays set. The
                        // container is still stored with whatever levels were filled before the
                        // failure.
                        conversionLogger.printError("LIST: Exception while processing level overrides", e)
                    }
                }
                // A container is attached only if at least one override supplied a value for it,
                // so lists without usable overrides get no override keys.
                if (isStartOverrideAvailable) {
                    listStyle.put("startOverride", zwStartOverride)
                }
                if (isListLevelOverrideAvailable) {
                    listStyle.put("levelOverride", zwListLevelOverride)
                }
            }
            // Lists without an id cannot be keyed and are dropped. Their abstract processing has
            // already run, though, and may have added entries to bulletStyles.
            if (msNumId != null) {
                listStyleMap.put(msNumId, ZWLevelListStyle(listStyle))
            }
        }
        // This entry shares the result map with list and abstract keys, so code reading the result
        // sees it among the styles.
        listStyleMap.put("bulletStyles", ZWBulletStyle(bulletStyles))
        return listStyleMap
    }

}
