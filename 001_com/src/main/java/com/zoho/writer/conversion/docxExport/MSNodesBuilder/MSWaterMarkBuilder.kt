/*
 * Builds VML shapes for Word watermarks from document-tree objects. For a text watermark, a shape
 * is filled from the text box style, then given fixed id, type and spid values. A text path is
 * then attached, carrying the text and colour of the matching text box section. For an image
 * watermark, the shape becomes the only child of the given pict and gets an image-data child
 * pointing at a relationship ID. That ID is returned so the caller can tie the image to it. Errors
 * while building a text watermark are printed and swallowed, so a partly filled shape can still be
 * returned.
 */
package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import com.zoho.writer.conversion.docxExport.MSConstant.WATERMARK
import com.zoho.writer.conversion.docxExport.PropertyFiller.MSImageWaterMarkFiller
import com.zoho.writer.conversion.docxExport.PropertyFiller.MSTextBoxPropertyFiller
import com.zoho.writer.conversion.docxExport.util.ExportUtil
import com.zoho.writer.conversion.export.PropertyFiller.MSWaterMarkPropertyFiller
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeImageData
import com.zoho.writer.conversion.mswModel.word.MSFallBackShapeTextPath
import com.zoho.writer.conversion.mswModel.word.MSPict
import com.zoho.writer.conversion.mswModel.word.MSShape
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.utils.getLatestRID
import com.zoho.writer.docTree.nodes.Image
import com.zoho.writer.docTree.nodes.ZWFloatObj
import com.zoho.writer.docTree.nodes.ZWMetaSection
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.nodes.ZWTextBoxSection
import com.zoho.writer.docTree.styles.ZWTextBoxStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.ds.ZWDoublyLinkedList

class MSWaterMarkBuilder {

    fun createTextWaterMark(zwFloatObj: ZWFloatObj,zwMetaSection: ZWDoublyLinkedList<ZWMetaSection>,index:Int,zwDefaults :ZWDefaults): MSShape {
        val msShapeBuilder = MSShapeBuilder()
        val msShape = msShapeBuilder.createMSShape()
        try {
            // A style that is not ZWTextBoxStyle throws here; the catch below then returns the
            // shape with only what createMSShape set.
            val style = zwFloatObj.style as ZWTextBoxStyle
            val msTextBoxPropertyFiller = MSTextBoxPropertyFiller(zwDefaults)
            msTextBoxPropertyFiller.convertToMSWMProperty(style, msShape)
            // Runs after the style filler, so these fixed values win over anything the filler
            // wrote to the same fields.
            addTextWaterMarkDefaults(msShape)
            addWaterMarkText(msShape, index, zwMetaSection, zwFloatObj)
        }catch (e: Exception) {
            e.printStackTrace()
        }
        return  msShape
    }

    fun createImageWaterMark(zwImage:Image, msPict: MSPict, msRelationships: MSRelationships):String{
        val msShapeBuilder = MSShapeBuilder()
        val msShape = msShapeBuilder.createMSShape()
        // Replaces any existing children of msPict, so the pict holds exactly this one shape.
        msPict.msPictChildNode = mutableListOf(msShape)
        val msImageWatermarkPropertyFiller = MSImageWaterMarkFiller()
        msImageWatermarkPropertyFiller.convert(zwImage.style,msShape)
        addImageWaterMarkDefaults(msShape)
        // The same ID goes into the image data and is returned, keeping the shape reference and
        // the caller's relationship entry in step.
        val rid = getLatestRID(msRelationships)
        val msFallBackShapeImageData = MSFallBackShapeImageData(rid)
        msFallBackShapeImageData.title = WATERMARK.IMAGEWATERMARK.WATERMARK_IMAGE
        val op= zwImage.style.op;
        if(op != null){
            // Only an opacity strictly below 70 adds gain and black level: for example, op 50 sets
            // both, while op 70 or a null op leaves them unset.
            if(op < 70.0F){
                msFallBackShapeImageData.gain = WATERMARK.IMAGEWATERMARK.GAIN
                msFallBackShapeImageData.blackLevel = WATERMARK.IMAGEWATERMARK.BLACKLEVEL
            }
        }
        msShape.children.add(msFallBackShapeImageData)
        return rid
    }
    fun addTextWaterMarkDefaults( msShape: MSShape){
        msShape.apply {
            id = WATERMARK.TEXTWATERMARK.ID
            type = WATERMARK.TEXTWATERMARK.TYPE
            // Every text watermark gets this same spid string.
            spid =  "_x0000_s1027"
        }
    }
    fun addImageWaterMarkDefaults( msShape: MSShape){
        msShape.apply {
            id = WATERMARK.IMAGEWATERMARK.ID
            type = WATERMARK.IMAGEWATERMARK.TYPE
        }
    }
    /**
     * Scans every meta section for text box sections whose style sid equals the float object's
     * style id. Each ZWText in each of their paragraphs overwrites the text path string and the
     * shape's fill colour, so the last run wins. For example, runs "DRAFT" then "COPY" leave
     * "COPY" with COPY's colour.
     */
    fun addWaterMarkText(msShape: MSShape,index:Int, zwMetaSection: ZWDoublyLinkedList<ZWMetaSection>,zwFloatObj:ZWFloatObj){
        try {
            val msTextPath = MSFallBackShapeTextPath()
            // The text path is attached before the search, so it stays on the shape even if no
            // section matches or an exception follows.
            msShape.children?.add(msTextPath)

            // find the text box section that belongs to this float object and take its text
            zwMetaSection.forEachIndexed { index, zwSection ->
                if (zwSection is ZWTextBoxSection) {
                    if (zwSection.style.sid == zwFloatObj.style.id) {
                        val children = zwSection.children
                        children.forEachIndexed { index, zwLeaf ->
                            if (zwLeaf is ZWParagraph) {
                                zwLeaf.children.forEach { zwRun ->
                                    if (zwRun is ZWText) {
                                        msTextPath.textPathString = zwRun.text
                                        val msWaterMarkPropertyFiller = MSWaterMarkPropertyFiller()
                                        msWaterMarkPropertyFiller.fillProps(msTextPath, zwLeaf)
                                        val color = zwRun.style.fgc

                                        // A run without fgc sets fillcolor to null, clearing a
                                        // colour an earlier run had set.
                                        msShape.fillcolor = color?.let {  "#"+ExportUtil().convertRGBToHex(it) }

                                    }

                                }

                            }
                        }

                    }
                }
            }
        }catch (e: Exception){
            // Anything set before the failure stays on the shape, and createTextWaterMark still
            // returns it.
            e.printStackTrace()
        }
    }

}
