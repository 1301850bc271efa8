/*
 * Builds the effective text style at a document index by layering several sources. It starts from
 * the raw format at the index, or a computed text style when that is missing or not of type
 * "text". It then merges in the character style from the cache held here. Last, it merges in the
 * text properties of the paragraph's heading-level format from the ParaFormatCollection cache.
 * updateCache must be called before character styles can be applied.
 */
package com.zoho.writer.design.model

import com.zoho.writer.docTree.nodes.getParent
import com.zoho.writer.docTree.nodes.getStyle
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWTabStyle
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.utils.DocUtil
import com.zoho.writer.utils.ZWComputedTextStyle

class TextFormatCollection(
    val paraFormatCollection: ParaFormatCollection
) {

    /**
     * Stays null until updateCache runs; until then every lookup misses and no character style is
     * merged.
     */
    private var cachedComputedTextFormats: ZWMap<String, ZWTextStyle>? = null

    fun updateCache(formats: ZWMap<String, ZWTextStyle>) {
        cachedComputedTextFormats = formats
    }

    fun getTextFormatFromCache(charStyleId: String): ZWTextStyle? {
        return cachedComputedTextFormats?.get(charStyleId)
    }

    fun getTextFormat(idx: Int, document: ZWDocument, currentNode: ZWLeafNode? = null) : ZWStyle {
        // The raw format is cloned so that the later merges and info reset do not change the style
        // object stored in the document.
        var textFormat: ZWStyle? = document.docApi?.getRawFormatAt(idx)?.clone__()
        if (textFormat == null || textFormat.type != "text") {
            textFormat = DocUtil.getTextStyle(document, idx)
        }
        // The caller's leaf node gives the paragraph directly; without it the enclosing
        // "paragraph" is looked up by index.
        val parentNode = currentNode?.getParent() ?: document.getParentInternal("paragraph", idx)
        val paraLevel = (parentNode?.getStyle() as? ZWParaStyle)?.hd ?: 0
        // A paragraph with no heading level maps to "h0"; level 2 maps to "h2".
        val paraFormatId = "h$paraLevel"
        val paraFormat = paraFormatCollection.getParaFormatFromCache(paraFormatId)
        var textPropertyOfParaFormat: ZWDefaultTextStyle? = (paraFormat as ZWDefaultParaStyle).textFormat
        if (textFormat is ZWDefaultTextStyle) {
            val charStyleId = textFormat.char_sty
            if (charStyleId != null) {
                val textPropertyOfCharFormat = getTextFormatFromCache(charStyleId)?.also {
                    // This clears info on the cached character style object itself, before it is
                    // merged.
                    it.info = null
                }
                if (textPropertyOfCharFormat != null) {
                    textFormat = DocUtil.mergeStyleObject(textPropertyOfCharFormat as ZWStyle, textFormat) as ZWTextStyle
                }
            }
        }
        // The paragraph's text properties are converted before the final merge; the serializer
        // depends on whether the current result is a ZWTabStyle.
        textPropertyOfParaFormat = textPropertyOfParaFormat?.toZWTextStyle() as ZWDefaultTextStyle?
        textFormat = DocUtil.mergeStyleObject(textPropertyOfParaFormat as ZWStyle, textFormat as ZWStyle,
            serializer = if (textFormat is ZWTabStyle) ZWComputedTextStyle.serializer() else ZWStyle.serializer()
        )
        return textFormat
    }
}
