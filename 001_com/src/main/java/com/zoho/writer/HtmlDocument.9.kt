package com.zoho.writer

import com.zoho.writer.docTree.nodes.ZWBreak
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWHorizontalRule
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.nodes.ZWToc
import com.zoho.writer.docTree.nodes.ZWTof
import com.zoho.writer.docTree.styles.ZWDirection
import com.zoho.writer.docTree.styles.ZWNoteFormat
import com.zoho.writer.docTree.styles.ZWNoteProps
import com.zoho.writer.utils.NumberConversion
import kotlinx.html.HtmlBlockTag
import kotlinx.html.a
import kotlinx.html.br
import kotlinx.html.classes
import kotlinx.html.div
import kotlinx.html.hr
import kotlinx.html.id
import kotlinx.html.style
import kotlinx.html.sup

open class HtmlDocument(val mode: String) {

    /**
     * Holds ids of list rules already written to listStylesBuilder; OL and UL keys share this one
     * set.
     */
    private val listStylesSet: MutableSet<String> = mutableSetOf()

    private val listStylesBuilder: StringBuilder = StringBuilder()

    private fun addOLBodyStyles(node: ZWParagraph, listId: String, isHeadingList: Boolean, listPadding: String) {
        // Only mode "none" renders heading list items as their heading level (hd 2 gives "h2");
        // every other mode uses "p", and the CSS selector must match that tag.
        val listChildTag = if (mode == "none") {
            if (isHeadingList) "h${node.style.hd}" else "p"
        }
        else "p"

        // In right-to-left text the content sits left of the marker, so the gap goes on the
        // marker's left side.
        val paddingDirection = if (node.style.dir == ZWDirection.rtl) "padding-left" else "padding-right"

        val listCharStyle = "before"

        // Set.add returns false for an id already seen, so each list's rule is written once and
        // the first paragraph's number string and padding win for later items.
        if (listStylesSet.add(listId)) {
            val styleContent = """
                    #$listId::$listCharStyle {
                        content: '${node.paraProperties.listData?.listNumberString}';
                        height: 100%;
                        $paddingDirection: $listPadding;
                    }
                    #$listId $listChildTag {
                        margin: 0;
                        margin-top: auto;
                    }
                """.trimIndent()

            listStylesBuilder.append(styleContent)
        }
    }


    private fun addULBodyStyles(
        isImageList: Boolean,
        ulID: String,
        c: String,
        isRTL: Boolean,
        imageData: Triple<String, String, String>?,
        checkedClass: String? = null,
        listPadding: String
    ) {
        val paddingDirection = if (isRTL) "padding-left" else "padding-right"
        // Image lists are keyed per checked class ("default" when null), so checked and unchecked
        // items each get their own ::before rule under one list id.
        val styleKey = if (isImageList) "$ulID-${checkedClass ?: "default"}" else ulID

        if (listStylesSet.add(styleKey)) {
            val styleContent = if (isImageList) {
                // A missing imageData gives an empty src and a 14px by 14px box.
                val src = imageData?.first ?: ""
                val width = imageData?.second ?: "14px"
                val height = imageData?.third ?: "14px"
                val checkedClassSelector = if (checkedClass != null) ".$checkedClass" else ""
                val spacingProperty = if (isRTL) "margin-left" else "margin-right"

                """
                #$ulID{
                    list-style-type:none;
                }
                #$ulID > li$checkedClassSelector::before{
                    content: '';
                    display: inline-block;
                    width: $width;
                    height: $height;
                    $spacingProperty: $listPadding;
                    background-image: url('$src');
                    background-size: contain;
                    background-repeat: no-repeat;
                    vertical-align: text-bottom;
                }
            """.trimIndent()
            }
            else {
                """
                #$ulID{
                    list-style-type:none;
                }
                #$ulID > li::before {
                    content:'$c';
                    font-family: 'Arimo' !important;
                    $paddingDirection: $listPadding;
                } 
                """.trimIndent()
            }

            listStylesBuilder.append(styleContent)
        }
    }

    private fun HtmlBlockTag.visitZWEndNotes(document: ZWDocument) {
        // Nothing, not even the wrapper div, is emitted when there are no notes.
        if (document.endNoteList.isNotEmpty()) {

            div {
                // Each entry maps a section id to its note text; a section id with no section is
                // skipped without output.
                for (eid in document.endNoteList.keys) {

                    val m = document.endNoteList[eid]

                    if (m != null) {
                        for (sid in m.keys) {
                            val section = document.getSection(sid)
                            if (section != null) {
                                div {
                                    // The "ent_" id pairs with the "#sid" link below so the
                                    // reference and its note link to each other.
                                    id = "ent_" + sid
                                    val t = document.endNoteList[eid]?.get(sid)

                                    visitZWNode(section.children, document, block = {
                                        sup {
                                            a(href = "#$sid") { +(t ?: "") }
                                        }
                                    })

                                    // Clears floats so the next note starts below this one.
                                    div {
                                        style = "clear: both"
                                    }
                                }
                            }
                        }
                    }

                }

            }
        }
    }

    private fun HtmlBlockTag.visitZWFootNotes(document: ZWDocument) {
        if (document.footNoteList.isNotEmpty()) {

            div {

                for (fid in document.footNoteList.keys) {

                    val m = document.footNoteList[fid]

                    if (m != null) {
                        for (sid in m.keys) {
                            val section = document.getSection(sid)
                            if (section != null) {
                                div {
                                    id = "fnt_" + sid
                                    val t = document.footNoteList[fid]?.get(sid)
                                    visitZWNode(section.children, document, block = {
                                        sup {
                                            a(href = "#$sid") { +(t ?: "") }
                                        }
                                    })
                                    div {
                                        style = "clear: both"
                                    }
                                }
                            }
                        }
                    }

                }

            }
        }
    }

    private fun HtmlBlockTag.visitZWNode(
        nodes: List<ZWLeafNode>,
        document: ZWDocument,
        isTOC: Boolean = false,
        block: (HtmlBlockTag.() -> Unit)? = null // Passed to the first node when it is a paragraph
    ) {

        for ((idx, node) in nodes.withIndex()) {

            when (node) {
                is ZWParagraph -> {
                    // Properties are refreshed before the list is visited, so these two calls must
                    // stay in this order.
                    if (HtmlUtil.isListInternal(node)) {
                        node.updateParaProperties()
                        visitZWList(node)
                    } else {
                        // Only the node at index 0 receives block, and only if it is a plain
                        // paragraph; when the first node is a list or table, the note's back-link
                        // is not rendered.
                        if (idx == 0 && block != null) {
                            visitZWPara(node, document, isToc = isTOC, block = block)
                        } else {
                            visitZWPara(node, document, isToc = isTOC)
                        }
                    }
                }
                is ZWTable -> {
                    visitZWTable(node, document)
                }
                is ZWHorizontalRule -> {
                    hr {
                        classes = setOf("hr")
                        style = HtmlUtil.getHRStyle(node.style, document.style.theme, mode)
                    }
                }
                is ZWBreak -> {
                    br {
                        style = "break-after:page;"
                        classes = setOf(node.style.cls)
                    }
                }
                is ZWToc, is ZWTof -> {
                    // Contents of a TOC or TOF are rendered with isTOC set; block is not passed
                    // down.
                    visitZWNode((node as ZWRoot).children, document, isTOC = true)
                }
            }

        }

    }

    private fun getNoteText(number: Int, format: ZWNoteFormat): String = when (format) {
        ZWNoteFormat.num -> number.toString()
        ZWNoteFormat.alphacap -> NumberConversion.toAlpha(number)
        ZWNoteFormat.alphasml -> NumberConversion.toAlpha(number, true)
        ZWNoteFormat.romancap -> NumberConversion.toRoman(number)
        ZWNoteFormat.romansml -> NumberConversion.toRoman(number, true)
        // Every ZWNoteFormat has a branch here; a new format must be added here as well.
        ZWNoteFormat.chicago -> NumberConversion.toSymbol(number, ZWNoteProps.referenceChar)
    }
    
}
