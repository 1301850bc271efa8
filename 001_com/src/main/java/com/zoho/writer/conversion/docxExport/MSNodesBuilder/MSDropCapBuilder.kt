/*
 * Turns a drop-cap shape into Word frame settings on a paragraph. It reads the shape's right
 * margin and drop-cap data, replaces the paragraph's properties with a new frame property, and
 * then hands the paragraph, shape and font map to MSDropcapPropertyFiller for the rest.
 */
package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import com.zoho.writer.conversion.docxExport.PropertyFiller.MSDropcapPropertyFiller
import com.zoho.writer.conversion.docxExport.util.ExportUtil
import com.zoho.writer.conversion.mswModel.word.MSFrameProperty
import com.zoho.writer.conversion.mswModel.word.MSParagraph
import com.zoho.writer.conversion.mswModel.word.MSParagraphProperty
import com.zoho.writer.conversion.mswModel.word.MSValue
import com.zoho.writer.docTree.nodes.ZWShape
import com.zoho.writer.docTree.styles.ZWDropCapShapeData
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults

class MSDropCapBuilder(fonts : MutableMap<String, ByteArray>) {
    var fontMap: MutableMap<String, ByteArray> = fonts

    fun create(para: MSParagraph, zwShape: ZWShape, zwDefault: ZWDefaults) {
        // These defaults apply when the shape has no margin or no drop-cap data: no horizontal
        // space, zero lines, and an in-text drop anchored to the text.
        var hspace = "0"
        var linestodrop =0
        var dropCapType = "drop"
        var hanchor = "text"

        val exportUtil = ExportUtil()
        val mr = zwShape.style.mr
        if(mr !=null) {
            hspace = exportUtil.inchesToDxa(mr)
        }
        if(zwShape.style.shapeData is ZWDropCapShapeData){
            val dropCapData =  zwShape.style.shapeData as ZWDropCapShapeData
            // A null dropcapData or line count throws here rather than falling back to 0.
            linestodrop = dropCapData.dropcapData?.linestodrop!!
            // A MARGIN type places the letter in the margin and anchors it horizontally to the
            // page; any other type keeps the in-text drop.
            if(dropCapData.dropcapData?.type == "MARGIN"){
                dropCapType = "margin"
                hanchor = "page"
            }
        }
        val msParaProp = MSParagraphProperty()
        // Assigning a fresh property object discards any paragraph properties set earlier.
        para.msParagraphProperty = msParaProp
        msParaProp.msFrameProperty = MSFrameProperty(wrap = "around", vAnchor = "text", dropCap = dropCapType, lines = linestodrop.toString(),hAnchor = hanchor,hSpace = hspace.toDouble())
        msParaProp.msTextAlignment = MSValue(msVal = "baseline")
        MSDropcapPropertyFiller(zwDefault).fillProps(para,zwShape,fontMap)

}
}
