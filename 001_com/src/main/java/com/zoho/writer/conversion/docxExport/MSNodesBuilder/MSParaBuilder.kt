/*
 * Builds Word paragraph and bookmark model objects from document-tree nodes. createParagraph makes
 * a bare paragraph, and convertToMsParagraphProperty then fills in its property from the source
 * paragraph style, the body defaults and the font map. Bookmark start and end markers are
 * converted separately through MSBookmarkFiller.
 */
package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import com.zoho.writer.conversion.docxExport.PropertyFiller.MSBookmarkFiller
import com.zoho.writer.conversion.docxExport.PropertyFiller.MSParaPropertyFiller
import com.zoho.writer.conversion.mswModel.word.MSBody
import com.zoho.writer.conversion.mswModel.word.MSBookmarkEnd
import com.zoho.writer.conversion.mswModel.word.MSBookmarkStart
import com.zoho.writer.conversion.mswModel.word.MSParagraph
import com.zoho.writer.conversion.mswModel.word.MSParagraphProperty
import com.zoho.writer.docTree.nodes.ZWFieldCharacter
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.styles.PStyle
import com.zoho.writer.docTree.styles.ZWBookmarkStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults

class MSParaBuilder(fonts : MutableMap<String, ByteArray>) {

    /**
     * This is the same mutable map passed to the constructor, not a copy, and it is handed to
     * MSParaPropertyFiller on each property conversion.
     */
    var fontMap : MutableMap<String, ByteArray> = fonts

    fun createParagraph() : MSParagraph {
        // Starts with an empty property and no children; the real property is set later by
        // convertToMsParagraphProperty.
        val msParagraph: MSParagraph = MSParagraph(MSParagraphProperty() , mutableListOf())
        // attach the new paragraph to a fresh body
        val body = MSBody()
        body.msBodyChildNodes.add(msParagraph)
        return msParagraph
    }

    fun convertToMsParagraphProperty(msPara : MSParagraph , zwParagraph : ZWParagraph , zwDefaultBody : ZWDefaults){
        val zwParaStyle : ZWParaStyle = zwParagraph.getStyle()
        val msParaPropertyFiller = MSParaPropertyFiller()
        // The cast throws ClassCastException if the paragraph's style is not a PStyle.
        val msParaProperty =  msParaPropertyFiller.convertToMSParaProperty((zwParaStyle as PStyle) , zwDefaultBody , fontMap)
        msPara.msParagraphProperty = msParaProperty
        // The child list is replaced with a new empty one, so any runs added before this call are
        // dropped; call this before adding content.
        msPara.paraChildren = mutableListOf()
    }

    fun convertToMsBookmarkStart(node : ZWFieldCharacter) : MSBookmarkStart {
        val msBookmarkFiller = MSBookmarkFiller()
        // Throws ClassCastException unless the field character's style is a ZWBookmarkStyle; a new
        // filler is made on each call.
        val msBookmarkStart = msBookmarkFiller.convertToMSBookmarkStartProperty((node.getStyle() as ZWBookmarkStyle))
        return msBookmarkStart
    }

    fun convertToMsBookmarkEnd(node : ZWFieldCharacter) : MSBookmarkEnd {
        val msBookmarkFiller = MSBookmarkFiller()
        // Mirrors the start conversion and needs the same style type.
        val msBookmarkEnd = msBookmarkFiller.convertToMSBookmarkEndProperty((node.getStyle() as ZWBookmarkStyle))
        return msBookmarkEnd
    }

}
