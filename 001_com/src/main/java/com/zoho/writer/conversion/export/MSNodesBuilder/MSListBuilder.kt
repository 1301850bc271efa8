/*
 * Converts a document's list definitions into Word numbering entries: concrete nums, nine-level
 * abstract nums and picture bullets. processListFormat runs three passes in a fixed order: nums,
 * then abstract nums, then picture bullets. Every pass adds its results to the MSNumbering it is
 * given. A num whose abstract id starts with "#" gets a random numeric id, and its default
 * definition is converted right away under that id. Picture bullets also add an image relationship
 * to the numbering relationships and write the image bytes into the document held by the
 * DocxExport.
 */
package com.zoho.writer.conversion.export.MSNodesBuilder

import com.zoho.writer.conversion.docxExport.DocxExport
import com.zoho.writer.conversion.docxExport.MSDocxConstruction.MSWDocumentDocxFile
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSLevelListBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSPictBuilder
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSShapeBuilder
import com.zoho.writer.conversion.docxExport.util.ExportUtil
import com.zoho.writer.conversion.mswModel.word.MSAbstractNum
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeImageData
import com.zoho.writer.conversion.mswModel.word.MSLvl
import com.zoho.writer.conversion.mswModel.word.MSNum
import com.zoho.writer.conversion.mswModel.word.MSNumPicBullet
import com.zoho.writer.conversion.mswModel.word.MSNumbering
import com.zoho.writer.conversion.mswModel.word.MSValue
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationship
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.utils.getLatestRID
import com.zoho.writer.conversion.utils.ImportUtils
import com.zoho.writer.docTree.styles.bodyFormat.ListObj
import com.zoho.writer.docTree.styles.bodyFormat.ListObject
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.docTree.styles.bodyFormat.ZWListNumsObj
import com.zoho.writer.ds.ZWMap

import kotlin.random.Random

/**
 * The font map is handed to every MSLevelListBuilder created here. The document and the numbering
 * relationships are read from docxExportObj once, when the object is built, and are then shared by
 * all calls.
 */
class MSListBuilder(fonts: MutableMap<String, ByteArray>, docxExportObj: DocxExport) {
    var exportUtil = ExportUtil()
    var fontMap = fonts

    val docxExport = docxExportObj
    val mswDocument : MSWDocumentDocxFile = docxExport.msWordDocument
    val msRelationships : MSRelationships = docxExport.msNumberingRels

    /**
     * A null zwListFormat adds nothing. A null map inside it skips only that pass.
     */
    suspend fun processListFormat(zwListFormat : ListObj?, zwDefaultBodyFormat: ZWDefaults, msNumbering: MSNumbering){

        zwListFormat?.nums?.forEach { listMap ->
            processNums(listMap, zwListFormat?.defaultAbstractNums, zwDefaultBodyFormat,  msNumbering, docxExport)
        }

        zwListFormat?.abstractNums?.forEach { abstractMap ->
            processAbstractNums(abstractMap.key, abstractMap.value, zwDefaultBodyFormat, msNumbering, docxExport)
        }

        zwListFormat?.numPicBullets?.forEach { id ->
            processNumPicBullets(msNumbering, id.key, zwListFormat)
        }
    }


    /**
     * The map entry's key becomes the num id, and its value supplies the abstract reference and
     * any overrides. The result is appended to msNums even when no default definition was found
     * for a "#" reference.
     */
    suspend fun processNums(listMap : Map.Entry<String, ZWListNumsObj>, defaultAbstractNums : ZWMap<String, ListObject>?,
                            zwDefaultBodyFormat: ZWDefaults, msNumbering: MSNumbering, docxExport: DocxExport) {

        val listStyle = listMap.value
        var abstractNumID: String = listStyle.abstractNumId
        // Ids starting with "#" refer to default list definitions, which get a fresh numeric id
        if (listStyle.abstractNumId.startsWith("#")) {
            // The upper bound is exclusive, so the id always has eight digits, from 10000000 to
            // 99999999. For example, "#bullet" might become "48213907", and that value is then
            // used for both the new abstract num and the num's reference.
            abstractNumID = Random.nextInt(10000000, 100000000).toString()
            defaultAbstractNums?.get(listStyle.abstractNumId)?.let { agesJson ->
                processAbstractNums(abstractNumID, agesJson, zwDefaultBodyFormat, msNumbering, docxExport)
            }
        }

        val msNum = MSNum(MSValue(abstractNumID), listMap.key)

        val msLevelListCreation = MSLevelListBuilder(fontMap, docxExport)
        // startOverride is converted without the body defaults and levelOverride with them. Both
        // write into the same msNum, start override first.
        listStyle.startOverride?.let { it ->
            msLevelListCreation.convertToMSListLevelFormat(it , msNum)
        }
        listStyle.levelOverride?.let { it ->
            msLevelListCreation.convertToMSListLevelFormat(it, msNum, zwDefaultBodyFormat)
        }
        msNumbering.msNums.add(msNum)
    }

    /**
     * The key goes through removeAsh before it becomes the abstract id. Levels 0 through 8 are
     * always converted, in order, so every abstract num gets exactly nine levels, whatever the
     * source holds.
     */
    suspend fun processAbstractNums(key: String, value : ListObject, zwDefaultBodyFormat: ZWDefaults, msNumbering: MSNumbering, docxExport: DocxExport) {

        val msLevelListCreation = MSLevelListBuilder(fontMap, docxExport)
        val msAbstractmNum = MSAbstractNum(msAbstractNumID = exportUtil.removeAsh(key))
        val listLevel = value
        val listOfMSLevelList = mutableListOf<MSLvl>()
        listOfMSLevelList.add(msLevelListCreation.convertToMSListLevelFormat("0", listLevel.level0, zwDefaultBodyFormat))
        listOfMSLevelList.add(msLevelListCreation.convertToMSListLevelFormat("1", listLevel.level1, zwDefaultBodyFormat))
        listOfMSLevelList.add(msLevelListCreation.convertToMSListLevelFormat("2", listLevel.level2, zwDefaultBodyFormat))
        listOfMSLevelList.add(msLevelListCreation.convertToMSListLevelFormat("3", listLevel.level3, zwDefaultBodyFormat))
        listOfMSLevelList.add(msLevelListCreation.convertToMSListLevelFormat("4", listLevel.level4, zwDefaultBodyFormat))
        listOfMSLevelList.add(msLevelListCreation.convertToMSListLevelFormat("5", listLevel.level5, zwDefaultBodyFormat))
        listOfMSLevelList.add(msLevelListCreation.convertToMSListLevelFormat("6", listLevel.level6, zwDefaultBodyFormat))
        listOfMSLevelList.add(msLevelListCreation.convertToMSListLevelFormat("7", listLevel.level7, zwDefaultBodyFormat))
        listOfMSLevelList.add(msLevelListCreation.convertToMSListLevelFormat("8", listLevel.level8, zwDefaultBodyFormat))

        msAbstractmNum.msLvl = listOfMSLevelList
        msNumbering.msAbstractNums.add(msAbstractmNum)
    }

    /**
     * A VML picture is built: a 96pt square shape whose image data points at a relationship id.
     * The bullet is kept only if the source list has an image for this key.
     */
    private suspend fun processNumPicBullets(msNumbering: MSNumbering, key: String, listObj: ListObj?){
        val msNumPicBullet = MSNumPicBullet()
        val numPicBulletSize = msNumbering.msNumPicBullets.size
        msNumPicBullet.numPicBulletId = key
        val msPict = MSPictBuilder().createPict()
        val msShape = MSShapeBuilder().createMSShape()
        msShape.style = "height:96.0pt;width:96.0pt"
        msShape.type = "#_x0000_t75"
        val msShapeImageData = MSFallBackShapeImageData()
        // The id is derived from how many picture bullets are already registered. With two
        // registered, this one gets "rId3". It is counted separately from the id that
        // fillNumberingRels gets from getLatestRID.
        msShapeImageData.relid = "rId" + (numPicBulletSize + 1)
        msShapeImageData.title = ""
        msShape.children.add(msShapeImageData)
        msPict.msPictChildNode = mutableListOf(msShape)
        msNumPicBullet.msPict = msPict

        val zwPicBullet = listObj?.numPicBullets?.get(key)

        // The picture bullet is only registered when it has an image source
        zwPicBullet?.img?.src?.let { id ->
            val zDocBeanUtil = docxExport.zDocBeanUtil
            // The image bytes are fetched by the raw source name. The normalized name is the
            // relationship target, and only its last path segment is used as the image file name
            // in the document.
            val imageByte = zDocBeanUtil.getImageByName(id)
            val imageName = ImportUtils.getNormalizedImageName(id)
            val finalName = imageName.substringAfterLast("/")
            fillNumberingRels(msRelationships, imageName)
            mswDocument.appendImage(finalName, imageByte)
            msNumbering.msNumPicBullets.add(msNumPicBullet)
        }
    }

    /**
     * Appends an image-type relationship whose id comes from getLatestRID on the same relationship
     * set, so it follows whatever ids the set already holds.
     */
    private fun fillNumberingRels(msNumberingRelationship: MSRelationships, target : String) {
        val latestRID = getLatestRID(msNumberingRelationship)
        val type = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image"
        val msRelationship = MSRelationship(latestRID, target, type)
        msNumberingRelationship.msRelationship.add(msRelationship)
    }
}
