package com.zoho.writer.conversion

import com.zoho.writer.conversion.mswModel.word.MSAbstractNum
import com.zoho.writer.conversion.mswModel.word.MSNumbering
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.docTree.styles.bodyFormat.ListObj
import com.zoho.writer.docTree.styles.bodyFormat.ListObject
import com.zoho.writer.ds.ZWMap

// Converts the list abstract of a DOCX numbering definition into a ListObject, building each level
// from its MSLvl entries and keeping picture bullets on the list object.
class DocxToZdocConversion : DocumentImport {

    suspend fun processListAbstract(msAbstractNum: MSAbstractNum?, msNumbering: MSNumbering,
                                    msNumberingRelationships: MSRelationships?, listObj: ListObj) : ListObject {
        var listLevels = ListObject()
        // A missing abstract yields an empty ListObject and leaves listObj untouched.
        if (msAbstractNum == null) {
            return listLevels
        }

        val numPicBullets = listObj.numPicBullets ?: ZWMap()

        val abstractId = msAbstractNum.msAbstractNumID
        val multiLevelType = msAbstractNum.msMultiLevelType

        val singleLevel = multiLevelType?.msVal == "singleLevel"
        if (singleLevel) {
            listLevels = appendDummyListLevel()
        }

        val msLvlList = msAbstractNum.msLvl
        if (msLvlList != null) {
            for (msLvl in msLvlList) {
                // Key is "level" plus msILvl, e.g. msILvl 2 gives "level2". A later entry with the
                // same msILvl overwrites an earlier one, or a dummy level from
                // appendDummyListLevel.
                val zwLevelId = "level${msLvl.msILvl}"
                val zwListLevel = getZWListLevel(msLvl, msNumbering, msNumberingRelationships, numPicBullets)
                listLevels[zwLevelId] = zwListLevel
            }
        }

        // Written back only when non-empty, so a list without picture bullets leaves
        // listObj.numPicBullets unchanged, including when it was null.
        if(!numPicBullets.isEmpty()){
            listObj.numPicBullets = numPicBullets
        }

        return listLevels
    }
}
