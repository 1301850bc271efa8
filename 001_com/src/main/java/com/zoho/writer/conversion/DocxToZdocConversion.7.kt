package com.zoho.writer.conversion

import com.zoho.writer.conversion.mswModel.word.MSNumbering
import com.zoho.writer.conversion.mswModel.word.MSStyles
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.docTree.styles.bodyFormat.ListObj
import com.zoho.writer.docTree.styles.bodyFormat.ListObject
import com.zoho.writer.docTree.styles.bodyFormat.ZWListNumsObj
import com.zoho.writer.ds.ZWMap

// This file shows part 7 of 10 of the class DocxToZdocConversion. This part builds the
// list style for a numbering definition: it walks the numbering instances, resolves their
// abstract numbers, and fills in the list levels and number entries.
// Members of the class used here, declared in other parts:
//   private suspend fun processListLevelOverride(msNum: MSNum, msNumbering: MSNumbering,
//           msNumberingRelationships: MSRelationships?, listObj: ListObj)
//   processListAbstract (by name only)
class DocxToZdocConversion : DocumentImport {
    private var msStyles: MSStyles? = null

    suspend fun getZWListStyle(msNumbering: MSNumbering, msNumberingRelationships: MSRelationships?): ListObj {
        val listObj = ListObj()
        var msAbsNumId: String? = null

        for (msNum in msNumbering.msNums) {
            val zwNumsMap = listObj.nums ?: ZWMap<String, ZWListNumsObj>().also { listObj.nums = it }
            var msAbstractNum = msNum.msNumID?.let { msNumbering.getAbstractNum(it) }

            // A numId already in the map is skipped whole, level overrides included, so only its
            // first occurrence is used.
            if (zwNumsMap.containsKey(msNum.msNumID)) {
                continue
            }

            // Check abstractnum link
            val msStyleLinkId = msAbstractNum?.numStyleLink?.msVal
            // A numStyleLink sends the lookup through the named style's own numId. If that style
            // or its numId is absent, the abstract found by this num is kept.
            if (msStyleLinkId != null) {
                val listAbsStyle = msStyles?.getStyle(msStyleLinkId)
                val lauchedType = listAbsStyle?.msParagraphProperty?.msNumPr?.numId?.msVal
                if (lauchedType != null) {
                    msAbstractNum = msNumbering.getAbstractNum(lauchedType)
                }
            }

            val msAbsNumID = msAbstractNum?.msAbstractNumID
            if (msAbstractNum != null && msAbsNumID != null) {
                msAbsNumId = msAbsNumID

                val abstractNums = listObj.abstractNums
                    ?: ZWMap<String, ListObject>().also { listObj.abstractNums = it }

                // Several nums can share one abstract, so it is built only once.
                if (!abstractNums.contains(msAbsNumId)) {
                    val listObject: ListObject =
                        processListAbstract(msAbstractNum, msNumbering, msNumberingRelationships, listObj)
                    abstractNums.put(msAbsNumId, listObject)
                }
                val numListsObj = ZWListNumsObj(msAbsNumId)
                // A num without an id gets no entry, so the duplicate check never skips it.
                msNum.msNumID?.let { zwNumsMap.put(it, numListsObj) }
            }

            // Overrides run even when no abstract number resolved.
            processListLevelOverride(msNum, msNumbering, msNumberingRelationships, listObj)
        }
        return listObj
    }

}
