package com.zoho.writer.conversion.odtImport

import com.zoho.writer.conversion.DocumentImport
import com.zoho.writer.docTree.nodes.TreeNode
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWTocEnd
import com.zoho.writer.docTree.nodes.ZWTocStart
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.ZWTocEndStyle
import com.zoho.writer.docTree.styles.ZWTocStartStyle
import com.zoho.writer.ds.DLLNode
import com.zoho.writer.ds.ZWDoublyLinkedList
import nl.adaptivity.xmlutil.EventType
import nl.adaptivity.xmlutil.XmlReader

// This file shows part of the class OdtToZdocConversion. This part converts ODT list headers,
// sections and tables of contents, and reads element text, into the document tree.
// Members used here and declared elsewhere in the class:
//   suspend fun processBodyElement(reader: XmlReader, section: ZWRoot, headerFooterFileName: String)
//   fun applyParagraphStyle(zwParagraph: ZWParagraph, styleName: String?)
//   suspend fun processParagraphChildren(reader: XmlReader, zwParagraph: ZWParagraph, section: ZWRoot, headerFooterFileName: String)
//   fun skipElement(reader: XmlReader)
class OdtToZdocConversion : DocumentImport {

    private var isInsideToc: Boolean = false

    private suspend fun processListHeader(reader: XmlReader, section: ZWRoot, headerFooterFileName: String) {
        val depth = reader.depth
        while (reader.hasNext()) {

            val event = reader.next()
            if (event == EventType.START_ELEMENT) {
                when (reader.localName) {
                    "p", "h" -> {
                        val styleName = getAttributeValue(reader, "style-name")
                        val zwParagraph = section.createParagraph()
                        applyParagraphStyle(zwParagraph, styleName)
                        processParagraphChildren(reader, zwParagraph, section, headerFooterFileName)
                    }
                    else -> skipElement(reader)
                }
            }

            // Returning on the list header's own end tag leaves the reader positioned after it for
            // the caller.
            if (event == EventType.END_ELEMENT && reader.depth <= depth) return
        }
    }

    /**
     * 3. SECTION PROCESSING
     */
    private suspend fun processSection(reader: XmlReader, section: ZWRoot, headerFooterFileName: String) {
        val sectionName = getAttributeValue(reader, "name")
        val styleName = getAttributeValue(reader, "style-name")
        val depth = reader.depth
        while (reader.hasNext()) {
            val event = reader.next()
             if (event == EventType.START_ELEMENT) {

                 // Section children go into the same section root, not into a nested container.
                 processBodyElement(reader,section,headerFooterFileName);

            }

            if (event == EventType.END_ELEMENT && reader.depth <= depth) {
                break
            }
        }
    }


    /**
     * 4. TABLE OF CONTENT
     */
    private suspend fun processTableOfContent(reader: XmlReader, section: ZWRoot, headerFooterFileName: String) {
        val depth = reader.depth
        var tocIndex = 0
        var phase = 0
        var parseEvent: EventType? = null
        var tocID : String? = null;
        // readBody: read the next event inside index-body
        // readTitle: read the next event inside index-title
        // closeToc: index-body has ended, so the TOC end node is added
        var readBody = false
        var readTitle = false
        var closeToc = false
        var tocdepth = 0
        var tocEvent :EventType? = null
        var indextitledepth = 0
        var indexTitleEvent: EventType? = null
        // Phase 0 reads children of the table of contents, phase 1 reads inside index-title, and
        // phase 2 reads inside index-body. Each pass of the loop handles one event.
        while (true) {
            // These flags are reset on every pass, so only the branch chosen on this pass takes
            // effect.
            readBody = false
            readTitle = false
            closeToc = false
            when (phase) {
                0 -> {
                    if(reader.hasNext()) { //table-of-content-source start
                        parseEvent = reader.next()
                        if (parseEvent == EventType.START_ELEMENT) {
                            when (reader.localName) {
                                "table-of-content-source" -> skipElement(reader)
                                "index-body" -> {
                                    // The index equals the current child count, so TocStart is
                                    // appended after everything already in the section.
                                    tocIndex = section.children.size
                                    val zwTocStart = ZWTocStart(0, 0, ZWTocStartStyle())
                                    // The TocEnd added later is built from this id, which pairs
                                    // the two markers.
                                    tocID = zwTocStart.style.getId()
                                    (section.children as ZWDoublyLinkedList<TreeNode>).insertAt(tocIndex,zwTocStart as DLLNode<TreeNode>)
                                    isInsideToc = true
                                    tocdepth = reader.depth
                                    //index-body start
                                    readBody = true
                                }

                                else -> skipElement(reader)
                            }
                        }
                    }
                    else return
                }

                1 -> {
                    //index-title start
                    if(indexTitleEvent == EventType.END_ELEMENT && reader.depth <= indextitledepth) {
                        phase=2
                        continue
                    }else readTitle = true
                }

                //index-body path
                else ->{
                    // An end event at or above the index-body depth means the body is finished.
                    if(tocEvent == EventType.END_ELEMENT && reader.depth <= tocdepth){
                        closeToc = true
                    }else readBody = true
                }
            }
            if(readBody){
                // If the stream ends inside index-body, the TOC is still closed, so a TocStart
                // always gets a matching TocEnd.
                if(!reader.hasNext()) closeToc = true
                else{
                    tocEvent = reader.next()
                    // Non-start events go back to phase 2, which checks whether the body has
                    // ended.
                    if(tocEvent != EventType.START_ELEMENT) {
                        phase = 2
                        continue
                    }
                    if (reader.localName != "index-title") {
                        processBodyElement(reader, section,headerFooterFileName)
                        phase = 2
                        continue
                    } else {
                        // Recorded so that phase 1 can tell when index-title closes and body
                        // reading can resume.
                        indextitledepth = reader.depth
                        readTitle = true
                    }
                }
            }
            if(readTitle) {
                if(reader.hasNext()) {
                    indexTitleEvent = reader.next()
                    phase = 1
                    if (indexTitleEvent == EventType.START_ELEMENT) {
                        processBodyElement(reader, section, headerFooterFileName)
                    }
                }
                else phase =2
                continue
            }
            if(closeToc) {
                isInsideToc = false;
                // Appended at the end of the section, after every node the body produced.
                val tocEndIndex = section.children.size
                (section.children as ZWDoublyLinkedList<TreeNode>).insertAt(tocEndIndex, ZWTocEnd(0, 0, ZWTocEndStyle(tocID)) as DLLNode<TreeNode>);
            }
            // After a TocEnd, parseEvent is still the index-body start event, so the loop goes
            // back to phase 0. It only leaves on the table of contents' own end tag or when the
            // stream runs out.
            if(parseEvent == EventType.END_ELEMENT && reader.depth <= depth)break
            else phase =0
        }
    }


    private fun readElementText(reader: XmlReader): String {
        val depth = reader.depth
        val sb = StringBuilder()
        while (reader.hasNext()) {
            when (reader.next()) {
                EventType.TEXT, EventType.CDSECT -> sb.append(reader.text)
                // Text from nested children is concatenated too. Whitespace is trimmed only at the
                // ends, so an empty element yields "".
                EventType.END_ELEMENT -> if (reader.depth <= depth) return sb.toString().trim()
                else -> {}
            }
        }
        return sb.toString().trim()
    }



    private fun extractTextContent(reader: XmlReader,zwParagraph: ZWParagraph,textStyle: ZWTextStyle? = null){
        val depth = reader.depth
        while (reader.hasNext()) {
            when (reader.next()) {

                EventType.TEXT, EventType.CDSECT ->{
                    val text = reader.text
                    // Each text or CDATA chunk becomes its own text node, and nested elements add
                    // flat runs. When a style is given, that same style object is assigned to
                    // every run.
                    if (text.isNotEmpty()) {
                        val zwText = zwParagraph.createText(text)
                        if(textStyle != null ) zwText.style = textStyle
                    }
                }
                EventType.END_ELEMENT -> if (reader.depth <= depth)return
                else -> {}
            }
        }

    }

    private fun getAttributeValue(reader: XmlReader, localName: String): String? {
        for (i in 0 until reader.attributeCount) {
            // Matches on local name only, ignoring namespace. The first matching attribute wins,
            // and null is returned when none matches.
            if (reader.getAttributeLocalName(i) == localName) return reader.getAttributeValue(i)
        }
        return null
    }

}
