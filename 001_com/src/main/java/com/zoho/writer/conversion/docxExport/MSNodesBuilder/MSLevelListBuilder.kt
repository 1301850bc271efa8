/*
 * Converts list-level formatting from the ZW document model into the Word model's MSLvl and
 * MSLvlOverride objects for DOCX export. One overload builds a standalone level from a level id.
 * The other two walk the fixed level slots 0 through 8 of an override object and append entries to
 * an MSNum's override list: one kind carries full level formatting, the other only a start value.
 * All property filling goes through MSListLevelPropertyFiller, built on the same export object and
 * given its font map.
 */
package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import com.zoho.writer.conversion.docxExport.DocxExport
import com.zoho.writer.conversion.docxExport.PropertyFiller.MSListLevelPropertyFiller
import com.zoho.writer.conversion.mswModel.word.MSLvl
import com.zoho.writer.conversion.mswModel.word.MSLvlOverride
import com.zoho.writer.conversion.mswModel.word.MSNum
import com.zoho.writer.conversion.mswModel.word.MSValue
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.docTree.styles.bodyFormat.ZWListLevel
import com.zoho.writer.docTree.styles.bodyFormat.ZWListLevelOverride
import com.zoho.writer.docTree.styles.bodyFormat.ZWStartOverride

class MSLevelListBuilder (fonts: MutableMap<String, ByteArray>, docxExport: DocxExport) {

    /**
     * Every MSListLevelPropertyFiller this class creates is built on this same export object.
     */
    val zdocToDocExportObj = docxExport
    /**
     * Read once at construction, this map is passed to every fillProps call made by this builder.
     */
    var fontMap = zdocToDocExportObj.fontMap
    /**
     * Returns a new MSLvl whose level index is the digit-only form of msLevelId, with its
     * properties filled from zwListLevel and zwDefaults.
     */
    suspend fun convertToMSListLevelFormat(msLevelId: String,zwListLevel: ZWListLevel,zwDefaults: ZWDefaults): MSLvl {
        var msLevelId = msLevelId
        // Keep only the digits of the level id
        val pattern = Regex("[^0-9]+")
        msLevelId = pattern.replace(msLevelId, "")
        // For example, an id of "level5" becomes "5", which is both the level index here and the
        // id handed to the filler below.
        val msListLevel = MSLvl(
            msILvl = msLevelId
        )
        MSListLevelPropertyFiller(zdocToDocExportObj).fillProps(zwListLevel, msListLevel,msLevelId, zwDefaults = zwDefaults,fontMap)
        return msListLevel
    }

    /**
     * Adds one formatting override to msNum for each level slot of zwListLevelOverride that is
     * non-null, and skips the null slots.
     */
    suspend fun convertToMSListLevelFormat(zwListLevelOverride: ZWListLevelOverride,msNum:MSNum,zwDefaults: ZWDefaults) {
        // A single filler instance serves all nine slots.
        val msListLevelPropertyFiller = MSListLevelPropertyFiller(zdocToDocExportObj)
        if(zwListLevelOverride.level0 != null){
            val msListLevel = MSLvl(
                msILvl = "0"
            )
            msListLevelPropertyFiller.fillProps(zwListLevelOverride.level0!!,msListLevel,"0",zwDefaults,fontMap)
            // The start value is null because this entry overrides only the level's formatting.
            // Through the safe call, a null msLvlOverrides list means the filled level is dropped
            // and nothing is recorded.
            msNum.msLvlOverrides?.add(MSLvlOverride("0",null,msListLevel))
        }

        if(zwListLevelOverride.level1 != null){
            val msListLevel = MSLvl(
                msILvl = "1"
            )
            msListLevelPropertyFiller.fillProps(zwListLevelOverride.level1!!,msListLevel,"1",zwDefaults,fontMap)
            msNum.msLvlOverrides?.add(MSLvlOverride("1",null,msListLevel))
        }

        if(zwListLevelOverride.level2 != null){
            val msListLevel = MSLvl(
                msILvl = "2"
            )
            msListLevelPropertyFiller.fillProps(zwListLevelOverride.level2!!,msListLevel,"2",zwDefaults,fontMap)
            msNum.msLvlOverrides?.add(MSLvlOverride("2",null,msListLevel))
        }

        if(zwListLevelOverride.level3 != null){
            val msListLevel = MSLvl(
                msILvl = "3"
            )
            msListLevelPropertyFiller.fillProps(zwListLevelOverride.level3!!,msListLevel,"3",zwDefaults,fontMap)
            msNum.msLvlOverrides?.add(MSLvlOverride("3",null,msListLevel))
        }

        if(zwListLevelOverride.level4 != null){
            val msListLevel = MSLvl(
                msILvl = "4"
            )
            msListLevelPropertyFiller.fillProps(zwListLevelOverride.level4!!,msListLevel,"4",zwDefaults,fontMap)
            msNum.msLvlOverrides?.add(MSLvlOverride("4",null,msListLevel))
        }

        if(zwListLevelOverride.level5 != null){
            val msListLevel = MSLvl(
                msILvl = "5"
            )
            msListLevelPropertyFiller.fillProps(zwListLevelOverride.level5!!,msListLevel,"5",zwDefaults,fontMap)
            msNum.msLvlOverrides?.add(MSLvlOverride("5",null,msListLevel))
        }

        if(zwListLevelOverride.level6 != null){
            val msListLevel = MSLvl(
                msILvl = "6"
            )
            msListLevelPropertyFiller.fillProps(zwListLevelOverride.level6!!,msListLevel,"6",zwDefaults,fontMap)
            msNum.msLvlOverrides?.add(MSLvlOverride("6",null,msListLevel))
        }

        if(zwListLevelOverride.level7 != null){
            val msListLevel = MSLvl(
                msILvl = "7"
            )
            msListLevelPropertyFiller.fillProps(zwListLevelOverride.level7!!,msListLevel,"7",zwDefaults,fontMap)
            msNum.msLvlOverrides?.add(MSLvlOverride("7",null,msListLevel))
        }

        // Slots are checked in ascending order, so appended entries follow level index order 0 to
        // 8.
        if(zwListLevelOverride.level8 != null){
            val msListLevel = MSLvl(
                msILvl = "8"
            )
            msListLevelPropertyFiller.fillProps(zwListLevelOverride.level8!!,msListLevel,"8",zwDefaults,fontMap)
            msNum.msLvlOverrides?.add(MSLvlOverride("8",null,msListLevel))
        }
    }

    /**
     * Needs no suspend because nothing is filled here: each non-null slot contributes only its
     * startsWith value, turned into text.
     */
    fun convertToMSListLevelFormat(zwStartOverride: ZWStartOverride,msNum:MSNum){
        if(zwStartOverride.level0 != null){
            // For example, startsWith 3 on level 2 gives MSLvlOverride("2", MSValue("3"), null).
            val msStartOverride = MSValue(zwStartOverride.level0!!.startsWith.toString())
            msNum.msLvlOverrides?.add(MSLvlOverride("0",msStartOverride,null))
        }

        if(zwStartOverride.level1 != null){
            val msStartOverride = MSValue(zwStartOverride.level1!!.startsWith.toString())
            msNum.msLvlOverrides?.add(MSLvlOverride("1",msStartOverride,null))
        }

        if(zwStartOverride.level2 != null){
            val msStartOverride = MSValue(zwStartOverride.level2!!.startsWith.toString())
            msNum.msLvlOverrides?.add(MSLvlOverride("2",msStartOverride,null))
        }

        if(zwStartOverride.level3 != null){
            val msStartOverride = MSValue(zwStartOverride.level3!!.startsWith.toString())
            msNum.msLvlOverrides?.add(MSLvlOverride("3",msStartOverride,null))
        }

        if(zwStartOverride.level4 != null){
            val msStartOverride = MSValue(zwStartOverride.level4!!.startsWith.toString())
            msNum.msLvlOverrides?.add(MSLvlOverride("4",msStartOverride,null))
        }

        if(zwStartOverride.level5 != null){
            val msStartOverride = MSValue(zwStartOverride.level5!!.startsWith.toString())
            msNum.msLvlOverrides?.add(MSLvlOverride("5",msStartOverride,null))
        }

        if(zwStartOverride.level6 != null){
            val msStartOverride = MSValue(zwStartOverride.level6!!.startsWith.toString())
            msNum.msLvlOverrides?.add(MSLvlOverride("6",msStartOverride,null))
        }

        if(zwStartOverride.level7 != null){
            val msStartOverride = MSValue(zwStartOverride.level7!!.startsWith.toString())
            msNum.msLvlOverrides?.add(MSLvlOverride("7",msStartOverride,null))
        }

        // If both override methods run on the same MSNum, a level index can appear in two entries,
        // one holding formatting and one holding the start value.
        if(zwStartOverride.level8 != null){
            val msStartOverride = MSValue(zwStartOverride.level8!!.startsWith.toString())
            msNum.msLvlOverrides?.add(MSLvlOverride("8",msStartOverride,null))
        }
    }
}
