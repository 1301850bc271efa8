package com.zoho.writer.conversion.odtImport

import com.zoho.writer.conversion.DocumentImport
import com.zoho.writer.conversion.odtImport.model.OdtLineBreak
import com.zoho.writer.conversion.odtImport.model.OdtSerialList
import com.zoho.writer.conversion.odtImport.model.OdtSpace
import com.zoho.writer.conversion.odtImport.model.OdtSpan
import com.zoho.writer.conversion.odtImport.model.OdtTab
import com.zoho.writer.conversion.odtImport.model.OdtTextContent
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.styles.ZWLinkTextStyle
import com.zoho.writer.docTree.styles.ZWTextStyle

class OdtToZdocConversion : DocumentImport {

    // List handling
    private val listStack = mutableListOf<ListContext>()

    /**
     * Tracks if we're currently inside a TOC content paragraph.
     */
    private var isInsideToc = false

    /**
     * Helper function to process hyperlink span and create link-styled text.
     */
    private fun processHyperlinkSpanFromModel(
        span: OdtSpan,
        zwParagraph: ZWParagraph,
        baseStyle: ZWTextStyle?,
        linkType: Int,
        url: String?
    ) {
        // Create ZWLinkTextStyle with base styling
        val linkStyle = ZWLinkTextStyle(linkType = linkType).apply {
            // Set URL
            this.url = url
            // Set tooltip: empty for TOC links, URL for other links
            this.tooltip = if (this@OdtToZdocConversion.isInsideToc) "" else url

            // Apply base styling
            baseStyle?.let { base ->
                base.char_sty?.let { charStyle = it }
                // Only the base fields that are non-null are copied. Null fields leave the link
                // style's own values in place.
                base.ff?.let { fontFamily = it }
                base.size?.let { fontSize = it }
                base.fw?.let { fw = it }
                base.fs?.let { fs = it }
                base.fgc?.let { fgc = it }
                base.td?.let { td = it }
                base.bgc?.let { bgc = it }
            }
        }

        // Extract text from span and create text nodes
        span.children.forEach { child ->
            when (child) {
                is OdtTextContent -> {
                    // Empty text makes no node, so no zero-length styled run is added.
                    val text = child.text
                    if (text.isNotEmpty()) {
                        zwParagraph.createText(text).apply {
                            style = linkStyle
                        }
                    }
                }
                is OdtTab -> {
                    // Tabs and line breaks are created without the link style.
                    zwParagraph.createTab()
                }
                is OdtLineBreak -> {
                    zwParagraph.createLineBreak()
                }
                is OdtSpace -> {
                    // A space with no count stands for one space, so a count of 3 gives "   ". The
                    // spaces carry the link style so the link stays unbroken.
                    val count = child.count ?: 1
                    zwParagraph.createText(" ".repeat(count)).apply {
                        style = linkStyle
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Process OdtSerialList and create appropriate structure.
     */
    private suspend fun processListFromModel(list: OdtSerialList, section: ZWRoot, headerFooterFileName: String?) {
        // When the list has no style name of its own, it takes the style of the enclosing list, if
        // there is one.
        val styleName = list.styleName
        val xmlId = list.xmlId
        
        // Check if this list continues numbering from a previous list
        val shouldContinueNumbering = list.continueNumbering == "true"
        
        // Determine the effective list style
        val effectiveStyleName = styleName ?: listStack.lastOrNull()?.listStyleName
        
        // Determine level from the list stack depth
        val level = listStack.size + 1
        
        // Get startValue from first list item if available
        val firstItemStartValue = list.listItems.firstOrNull()?.startValue
        
        // Resolve numId using the property filler
        // Only resolve numId for top-level lists (when listStack is empty)
        val resolvedNumId = if (listStack.isEmpty()) {
            // Only a top-level list (empty stack) resolves a numId. Nested lists push null and
            // their level comes from stack depth, so a list inside one enclosing list gets level
            // 2.
            listPropertyFiller.resolveNumIdForListInstance(
                xmlId, 
                effectiveStyleName, 
                list.continueList, 
                shouldContinueNumbering,
                level,
                firstItemStartValue
            )
        } else {
            null
        }
        
        // Push list context
        listStack.add(
            ListContext(
                effectiveStyleName,
                level,
                shouldContinueNumbering,
                resolvedNumId
            )
        )
        
        // Process list items
        list.listItems.forEachIndexed { index, item ->
            processListItemFromModel(item, section, headerFooterFileName, effectiveStyleName, level, isFirstItem = index == 0)
        }
        
        // Process list header if present
        list.listHeader?.let { header ->
            processListHeaderFromModel(header, section, headerFooterFileName)
        }
        
        // Pop list context
        if (listStack.isNotEmpty()) {
            // The pop comes after the items and header so that lists nested inside items see this
            // context as their parent. The guard stops an empty stack from throwing.
            listStack.removeAt(listStack.lastIndex)
        }
    }
}
