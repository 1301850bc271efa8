/*
 * Turns an image run into an MSDrawing: an MSImagePropertyFiller built from the body defaults
 * converts the image's style and the given relationship ID into the drawing's single child.
 */
package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import com.zoho.writer.conversion.docxExport.PropertyFiller.MSImagePropertyFiller
import com.zoho.writer.conversion.mswModel.word.MSDrawing
import com.zoho.writer.conversion.mswModel.word.MSDrawingChild
import com.zoho.writer.conversion.mswModel.word.MSParagraph
import com.zoho.writer.docTree.nodes.Image
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults

class MSDrawingBuilder {
    fun createMSDrawing(run: Image, msPara: MSParagraph,latestMSRelationshipID:String,zwBody: ZWDefaults):MSDrawing{
        val msImagePropertyFiller = MSImagePropertyFiller(zwBody)
        // A new filler is created on every call, and the relationship ID goes straight to it with
        // the style.
        val msDrawingChild = msImagePropertyFiller.convertToImageProperty(run.style,latestMSRelationshipID)
        return MSDrawing(msDrawingChild)
    }

}
