package com.zoho.writer.conversion

import com.zoho.writer.conversion.mswModel.word.MSAbstractNum
import com.zoho.writer.conversion.mswModel.word.MSNumbering
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.docTree.styles.bodyFormat.ZWBulletStyleValue
import com.zoho.writer.docTree.styles.bodyFormat.ZWListLevelStyle

class DocxToZdocConversion {

    /**
     * Converts every level of the abstract numbering definition and stores it in
     * [zwLvlListStyle] under the key "level" + its ilvl.
     */
    suspend fun applyListAbstract(
        msAbstractNum: MSAbstractNum?,
        msNumbering: MSNumbering,
        msNumberingRelationships: MSRelationships?,
        zwLvlListStyle: MutableMap<String, ZWListLevelStyle>,
        zwBulletStyle: MutableMap<String, ZWBulletStyleValue>,
    ) {
        // A missing abstract definition leaves both maps unchanged.
        if(msAbstractNum == null) return
        // A missing multi-level type counts as not single level.
        val singleLevel = msAbstractNum.msMultiLevelType?.msVal == "singleLevel"
        //Single level lists get a dummy zdoc level
        if(singleLevel) {
            addDummyLvl(zwLvlListStyle)
        }
        // A null level list adds nothing beyond the dummy level.
        msAbstractNum.msLvl?.forEach {msLvl ->
            val zwLevelId = "level" + msLvl.msILvl
            val zwLevel = getZWListLevel(msLvl, msNumbering,msNumberingRelationships, zwBulletStyle)
            // A later level with the same ilvl replaces the earlier entry, so duplicate ilvl
            // values keep only the last one.
            zwLvlListStyle.put(zwLevelId, zwLevel)
        }
    }
}
