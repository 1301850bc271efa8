package com.zoho.writer.conversion

import com.zoho.writer.conversion.mswModel.word.MSNum
import com.zoho.writer.conversion.mswModel.word.MSNumbering
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.utils.getZWListLevelOverride
import com.zoho.writer.conversion.utils.getZWStartOverride
import com.zoho.writer.docTree.styles.bodyFormat.ListObj
import com.zoho.writer.docTree.styles.bodyFormat.ZWListNumsObj
import com.zoho.writer.docTree.styles.bodyFormat.ZWStartOverrideValue
import com.zoho.writer.ds.ZWMap

class DocxToZdocConversion : DocumentImport {
    private var strictResult: ZWStrictBlockResult? = null
    private var strictError: ConversionError? = null
    private var section: Section? = null
    private var sectionTracks: List<String>? = null

    private var attachmentRels: ZWMap = ZWMap()


    var headerSectionStyleIds: MutableList<String> = mutableListOf()
    var footerSectionStyleIds: MutableList<String> = mutableListOf()


    private lateinit var relationships: MSRelationships

    /**
     * Creates a ZWOL and assigns it to a ZWListObj based on the MsNum information
     */
    private suspend fun processListLevelOverride(
        msNum: MSNum,
        msNumbering: MSNumbering,
        msNumberingRelationships: MSRelationships,
        listObj: ListObj
    ) {


        // A num without an id, or with no level overrides in the numbering part, leaves listObj
        // unchanged.
        val numId = msNum.msNumID ?: return
        val msLvlOverrides = msNumbering.getLvlOverride(numId) ?: return
        // The nullable cast turns a missing nums entry into null rather than an exception, but an
        // entry of another type still throws ClassCastException.
        val zwNumListRef = listObj.nums?.get(msNum.msNumID) as ZWListNumsObj?
        val picBullets = listObj.numPicBullets ?: ZWMap()
        msLvlOverrides.forEach {
            val lvlOverrideId = it.ilvl
            // The start value is parsed for every override, whatever its level
            val zwStartOverride = it.startOverride?.msVal?.toInt()
            // Only ilvl strings "0" to "8" are handled; any other value, including a padded or
            // non-numeric one, matches no branch and its start and level overrides are both
            // dropped without error.
            when (it.ilvl) {
                "0" -> {
                    // The start override and the level definition are applied independently, so an
                    // override may carry either one, both or neither. For example, a startOverride
                    // val of "3" at ilvl "0" gives level0.startsWith = 3.
                    if (zwStartOverride != null) {
                        val zwStartOverrideValue = ZWStartOverrideValue()
                        zwStartOverrideValue.startsWith = zwStartOverride
                        zwNumListRef.getZWStartOverride().level0 = zwStartOverrideValue
                    }
                    // The override's own lvl replaces the whole level definition, resolved against
                    // the numbering part and its relationships.
                    it.lvl?.let { it1 ->
                        zwNumListRef.getZWListLevelOverride().level0 =
                            getZWListLevel(it1, msNumbering, msNumberingRelationships, picBullets)
                    }

                }
                "1" -> {
                    if (zwStartOverride != null) {
                        val zwStartOverrideValue = ZWStartOverrideValue()
                        zwStartOverrideValue.startsWith = zwStartOverride
                        zwNumListRef.getZWStartOverride().level1 = zwStartOverrideValue
                    }
                    it.lvl?.let { it1 ->
                        zwNumListRef.getZWListLevelOverride().level1 =
                            getZWListLevel(it1, msNumbering, msNumberingRelationships, picBullets)
                    }
                }
                "2" -> {
                    if (zwStartOverride != null) {
                        val zwStartOverrideValue = ZWStartOverrideValue()
                        zwStartOverrideValue.startsWith = zwStartOverride
                        zwNumListRef.getZWStartOverride().level2 = zwStartOverrideValue
                    }
                    it.lvl?.let { it1 ->
                        zwNumListRef.getZWListLevelOverride().level2 =
                            getZWListLevel(it1, msNumbering, msNumberingRelationships, picBullets)
                    }
                }
                "3" -> {
                    if (zwStartOverride != null) {
                        val zwStartOverrideValue = ZWStartOverrideValue()
                        zwStartOverrideValue.startsWith = zwStartOverride
                        zwNumListRef.getZWStartOverride().level3 = zwStartOverrideValue
                    }
                    it.lvl?.let { it1 ->
                        zwNumListRef.getZWListLevelOverride().level3 =
                            getZWListLevel(it1, msNumbering, msNumberingRelationships, picBullets)
                    }
                }
                "4" -> {
                    if (zwStartOverride != null) {
                        val zwStartOverrideValue = ZWStartOverrideValue()
                        zwStartOverrideValue.startsWith = zwStartOverride
                        zwNumListRef.getZWStartOverride().level4 = zwStartOverrideValue
                    }
                    it.lvl?.let { it1 ->
                        zwNumListRef.getZWListLevelOverride().level4 =
                            getZWListLevel(it1, msNumbering, msNumberingRelationships, picBullets)
                    }
                }
                "5" -> {
                    if (zwStartOverride != null) {
                        val zwStartOverrideValue = ZWStartOverrideValue()
                        zwStartOverrideValue.startsWith = zwStartOverride
                        zwNumListRef.getZWStartOverride().level5 = zwStartOverrideValue
                    }
                    it.lvl?.let { it1 ->
                        zwNumListRef.getZWListLevelOverride().level5 =
                            getZWListLevel(it1, msNumbering, msNumberingRelationships, picBullets)
                    }
                }
                "6" -> {
                    if (zwStartOverride != null) {
                        val zwStartOverrideValue = ZWStartOverrideValue()
                        zwStartOverrideValue.startsWith = zwStartOverride
                        zwNumListRef.getZWStartOverride().level6 = zwStartOverrideValue
                    }
                    it.lvl?.let { it1 ->
                        zwNumListRef.getZWListLevelOverride().level6 =
                            getZWListLevel(it1, msNumbering, msNumberingRelationships, picBullets)
                    }
                }
                "7" -> {
                    if (zwStartOverride != null) {
                        val zwStartOverrideValue = ZWStartOverrideValue()
                        zwStartOverrideValue.startsWith = zwStartOverride
                        zwNumListRef.getZWStartOverride().level7 = zwStartOverrideValue
                    }
                    it.lvl?.let { it1 ->
                        zwNumListRef.getZWListLevelOverride().level7 =
                            getZWListLevel(it1, msNumbering, msNumberingRelationships, picBullets)
                    }
                }
                "8" -> {
                    if (zwStartOverride != null) {
                        val zwStartOverrideValue = ZWStartOverrideValue()
                        zwStartOverrideValue.startsWith = zwStartOverride
                        zwNumListRef.getZWStartOverride().level8 = zwStartOverrideValue
                    }
                    it.lvl?.let { it1 ->
                        zwNumListRef.getZWListLevelOverride().level8 =
                            getZWListLevel(it1, msNumbering, msNumberingRelationships, picBullets)
                    }

                }
            }
        }
        // When listObj had no picture-bullet map, the fresh one is attached only if entries were
        // collected, so numPicBullets stays null for lists without picture bullets.
        if (!picBullets.isEmpty()) {
            listObj.numPicBullets = picBullets
        }
    }


}
