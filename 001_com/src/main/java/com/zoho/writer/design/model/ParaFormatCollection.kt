/*
 * Resolves the effective paragraph style at a document index by layering, lowest first, a cached
 * design style picked by heading level, any table-theme paragraph styles, list styles and the raw
 * format at that index. updateCache must supply the design styles, keyed like "h0" or "h2", before
 * getParaFormat runs.
 */
package com.zoho.writer.design.model

import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWParentNode
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.styles.ZWComputedParaStyle
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.utils.DocUtil
import com.zoho.writer.utils.ListUtils
import com.zoho.writer.utils.TableUtil
import com.zoho.writer.docTree.nodes.endIndex

class ParaFormatCollection {
    var cachedComputedParaFormats: ZWMap<String, ZWDefaultParaStyle>? = null
    val paraStylePrefixChar = "h"
    /**
     * Fallback id "h0", used for paragraphs whose raw format carries no heading level.
     */
    val defaultParaStyle = "${paraStylePrefixChar}0"

    fun updateCache(formats: ZWMap<String, ZWDefaultParaStyle>) {
        cachedComputedParaFormats = formats
    }

    fun getParaFormatFromCache(charStyleId: String): ZWStyle? {
        return cachedComputedParaFormats?.get(charStyleId)
    }

    fun getParaFormat(idx: Int, document: ZWDocument, currentNode: ZWParagraph? = null): ZWStyle {
        var scanIndex = idx
        val paraNode: ZWParentNode<*>? = currentNode ?: document.getParentInternal("para", idx)
        // When idx is not on a newline, the table-theme lookup uses the paragraph's end index,
        // while the raw format is still read at idx.
        if (document.getCharAt(idx) != "\n" && paraNode != null) {
            scanIndex = paraNode.endIndex
        }
        var style = document.docApi?.getRawFormatAt(idx)?.clone()
        // A heading level hd of 2 gives the id "h2"; any other style, or no style, gives "h0".
        val styleId = if (style is ZWParaStyle && style.hd != null) {
            paraStylePrefixChar + style.hd
        } else defaultParaStyle
        var defStyle = getParaFormatFromCache(styleId)
        val section: ZWSection? = paraNode?.section
        val styleInTableTheme = if (paraNode != null && section != null)
            TableUtil.getParaStylesFromTableTheme(scanIndex, paraNode as ZWParagraph, section) else null
        // Paragraphs inside a themed table take the table theme's paragraph styles on top of the design style
        if (styleInTableTheme != null) {
            defStyle = DocUtil.getMergedComputedParaStyle(defStyle!!, styleInTableTheme) as ZWComputedParaStyle
        }
        defStyle?.tc?.clear()
        // List paragraphs first combine the list definition found through ls_data with their own
        // format, falling back to that format alone.
        if (style is ZWListParaStyle) {
            val listFormat = ListUtils.getListParaStyles(document, style.ls_data) ?: style
            style = DocUtil.getMergedComputedParaStyle(listFormat, style)
        }
        // The raw format overrides the base style; with no raw format, the base style is returned
        // as is.
        if (style != null) {
            style = DocUtil.getMergedComputedParaStyle(defStyle!!, style) as ZWComputedParaStyle
        } else {
            style = defStyle!!
        }
        return style
    }
}
