/*
 * Flattens a ZWDocument tree into a ZDoc. The output is one content string, in which sections,
 * paragraphs, tables, rows, cells, fields and inline objects are written as text or control
 * characters, plus a zwStyles list whose entries line up with those characters. getZDoc drives the
 * walk through addAllSections, which visits content, header, footer and then meta sections. Each
 * section passes through addSection, addZWNodes, addParagraph or addTable/addRow/addCell, and
 * addRuns/addText, all appending to the same StringBuilder and style list. The walk also changes
 * the document: it adjusts heading spacing, pushes table borders and padding onto cells, creates
 * header, footer, note and text-box sections, collects images and records named-range offsets,
 * which getZDoc then turns into delta-encoded JSON. createDefaultBodyFormat builds a separate
 * ZWDefaults from a built-in JSON literal.
 */
package com.zoho.writer.docTree

import com.zoho.writer.docTree.nodes.Image
import com.zoho.writer.docTree.nodes.ZWAutoField
import com.zoho.writer.docTree.nodes.ZWAutoFieldEnd
import com.zoho.writer.docTree.nodes.ZWAutoFieldEndStyle
import com.zoho.writer.docTree.nodes.ZWBodyStyle
import com.zoho.writer.docTree.nodes.ZWBookmark
import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWEndNote
import com.zoho.writer.docTree.nodes.ZWEndNoteSection
import com.zoho.writer.docTree.nodes.ZWFieldCharacter
import com.zoho.writer.docTree.nodes.ZWFillableField
import com.zoho.writer.docTree.nodes.ZWFillableFieldCommon
import com.zoho.writer.docTree.nodes.ZWFloatObj
import com.zoho.writer.docTree.nodes.ZWFootNote
import com.zoho.writer.docTree.nodes.ZWFootNoteSection
import com.zoho.writer.docTree.nodes.ZWGroupShape
import com.zoho.writer.docTree.nodes.ZWHr
import com.zoho.writer.docTree.nodes.ZWHyperLink
import com.zoho.writer.docTree.nodes.ZWImageField
import com.zoho.writer.docTree.nodes.ZWLeaf
import com.zoho.writer.docTree.nodes.ZWLineBreak
import com.zoho.writer.docTree.nodes.ZWLink
import com.zoho.writer.docTree.nodes.ZWList
import com.zoho.writer.docTree.nodes.ZWMergeField
import com.zoho.writer.docTree.nodes.ZWMultiLineTextField
import com.zoho.writer.docTree.nodes.ZWNameRangeEnd
import com.zoho.writer.docTree.nodes.ZWNameRangeStart
import com.zoho.writer.docTree.nodes.ZWNamedRange
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRangeEnd
import com.zoho.writer.docTree.nodes.ZWRangeStart
import com.zoho.writer.docTree.nodes.ZWRow
import com.zoho.writer.docTree.nodes.ZWRun
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.nodes.ZWShape
import com.zoho.writer.docTree.nodes.ZWTab
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.nodes.ZWTag
import com.zoho.writer.docTree.nodes.ZWTagEndStyle
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.nodes.ZWTextBox
import com.zoho.writer.docTree.nodes.ZWTextField
import com.zoho.writer.docTree.nodes.ZWToc
import com.zoho.writer.docTree.nodes.ZWTocEnd
import com.zoho.writer.docTree.nodes.ZWTocFieldChar
import com.zoho.writer.docTree.nodes.ZWTocStart
import com.zoho.writer.docTree.nodes.ZWWidget
import com.zoho.writer.docTree.styles.ZWAutoDocSequenceStyle
import com.zoho.writer.docTree.styles.ZWFieldStyle
import com.zoho.writer.docTree.styles.ZWFieldStyleWithType
import com.zoho.writer.docTree.styles.ZWFieldType
import com.zoho.writer.docTree.styles.ZWFooterType
import com.zoho.writer.docTree.styles.ZWHeaderType
import com.zoho.writer.docTree.styles.ZWLinkStyle
import com.zoho.writer.docTree.styles.ZWMergeFieldStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.ZWTableEndStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWDoublyLinkedList
import com.zoho.writer.utils.Utils

import java.util.Locale

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addAllStrings
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import kotlinx.serialization.json.addJsonObject

/**
 * Runs in a fixed order: it sorts the image z-indexes, serializes all sections, and only then
 * reads namedRanges, because the section walk is what fills namedRanges, images and metaSections.
 * The returned ZDoc carries the defaults, the optional range JSON, the style list and the content
 * string; its other constructor arguments are constants.
 */
suspend fun ZWDocument.getZDoc(): ZDoc {
    val defaultBodyFormat = zwBody.defaults

    val zwStyles = ZWArrayList<ZWStyle>()
    // Must run before addAllSections, because the image branch of addRuns replaces each image's
    // z-index with its 1-based position in this sorted list; for example [40, 5, 12] sorts to [5,
    // 12, 40], and an image with z-index 12 gets 2.
    imageZIndex.sort()
    // Most appends in the serializers below are paired with one zwStyles entry, so a position in
    // this text matches the same position in the style list; named ranges and dummy range starts
    // add to neither.
    val contentString = StringBuilder()
    // Named ranges met during the walk are passed to addNamedRange with the content length at that
    // moment, so their indices are character offsets into contentString.
    addAllSections(zwStyles, contentString, this)

    // Cleared only after the walk, so it does not affect how sections are serialized.
    defaultBodyFormat.customFont = ""

    if (userInfo.isNotEmpty()) {
        docProps.IMPORT_USERNAME = userInfo
    }

    // Maps each start's style id to the generated id written with it, so the matching end can
    // write the same id; an end finds its id only when its start was visited earlier in the
    // iteration over namedRanges.
    val namedRangeIdToRandomStringMap = mutableMapOf<String, String>()
    // Each entry stores its offset relative to the previous named range position
    val ranges = buildJsonObject {
        putJsonArray("namedRange") {
            // lastIndex and r carry across all entries, and r is recomputed for every item, so
            // several items at one offset get r = 0 after the first; for example, a start at 5 and
            // an end at 12 give r values 5 and then 7.
            var lastIndex = 0
            var r = 0
            // namedRanges is destructured as (offset, items) pairs; r is negative whenever an
            // offset is smaller than the one visited before it.
            namedRanges.forEach { (index, arr) ->
                arr.forEach {
                    r = (index - lastIndex)
                    lastIndex = index
                    // For a start or end item, this r object is followed by that item's own "as"
                    // object; an item of any other type writes only the r object.
                    addJsonObject {
                        put("r", r)
                    }
                    if (it is ZWNameRangeStart) {
                        // The generated 12-character id is written next to the encoded style and
                        // stored under the style's own id, which stays only a lookup key.
                        val randomId = Utils.getRandomString(12)
                        namedRangeIdToRandomStringMap[it.style.id] = randomId

                        addJsonObject {
                            putJsonObject("as") {
                                put("start", Json.Default.encodeToJsonElement(it.style))
                                put("id", randomId)
                            }
                        }
                    } else if (it is ZWNameRangeEnd) {
                        addJsonObject {
                            putJsonObject("as") {
                                putJsonArray("end") {
                                    // An end lists only the property names of its encoded style,
                                    // not their values.
                                    addAllStrings((Json.Default.encodeToJsonElement(it.style) as JsonObject).keys)
                                }
                                // Reuses the id stored by the matching start, so start and end
                                // share one id in the output.
                                put("id", namedRangeIdToRandomStringMap[it.style.id])
                            }
                        }
                    }
                }
            }
        }
    }
    // Re-keys the same entries the other way round; for example, name1 -> z1 stores
    // userInfos["z1"] = UserData("name1"), and a repeated zuid overwrites the earlier entry.
    userInfo.forEach { (name, zuid) ->
        docProps.userInfos[zuid] = UserData(name)
    }
    // The range JSON is passed as null when no named range was recorded, since its array is then
    // empty.
    return ZDoc(
        0,
        1,
        14,
        defaultBodyFormat,
        if (ranges["namedRange"]?.jsonArray.isNullOrEmpty()) null else ranges,
        true,
        zwStyles,
        emptyList(),
        contentString.toString()
    )
}

/**
 * Sets the output order: content sections first, then headers, then footers, then meta sections.
 * Note sections created while serializing the earlier sections are already in metaSections by the
 * time the last loop starts.
 */
private fun addAllSections(
    zwStyles: ZWArrayList<ZWStyle>,
    contentString: StringBuilder,
    zwDocument: ZWDocument
) {
    addContentSections(zwStyles, contentString, zwDocument)

    addHeaderSections(zwStyles, contentString, zwDocument)

    addFooterSections(zwStyles, contentString, zwDocument)

    zwDocument.metaSections.forEach {
        addSection(
            section = it,
            zwStyles = zwStyles,
            contentString = contentString,
            zwBodyStyle = it.bodyStyles,
            zwDocument = zwDocument
        )
    }

}


/**
 * Serializes one section: it registers the section's list formats in the shared defaults, writes
 * the section marker with the section style, and then writes the child nodes.
 */
fun addSection(
    section: ZWSection,
    zwStyles: ZWArrayList<ZWStyle>,
    contentString: StringBuilder,
    zwBodyStyle: List<ZWBodyStyle>,
    zwDocument: ZWDocument
) {
    // listFormat is the document-wide map; each ZWList body style is stored under its listId as a
    // string, so a later section with the same listId replaces the earlier format.
    val listJson = zwDocument.defaultBody.defaults.listFormat
    zwBodyStyle.forEach {
        if (it is ZWList) {
            listJson.put(it.listId.toString(), it.listFormatStyle)
        }
    }
    zwStyles.add(section.style)
    // Every section starts with this marker, which carries section.style; because it is written
    // first, contentString is never empty when addZWNodes checks its last character.
    contentString.append(
        '\u0003'
    )
    addZWNodes(section.children, zwStyles, contentString, zwDocument)
}

fun addContentSections(
    zwStyles: ZWArrayList<ZWStyle>,
    contentString: StringBuilder,
    zwDocument: ZWDocument
) {
    zwDocument.contentSections.forEachIndexed { index, zwSection ->
        if (index == 0) {
            // Only the first content section is given the fixed sid content_1; later content
            // sections keep the sid they already have.
            zwSection.style.sid = "content_1"
        }
        addSection(
            section = zwSection,
            zwStyles = zwStyles,
            contentString = contentString,
            zwBodyStyle = zwSection.bodyStyles,
            zwDocument = zwDocument
        )
    }
}

fun addFooterSections(
    zwStyles: ZWArrayList<ZWStyle>,
    contentString: StringBuilder,
    zwDocument: ZWDocument
) {
    // Either condition is enough: for example, if footer sections exist but footerIds is null,
    // default_footer is still created and the null is replaced by a new list.
    if (zwDocument.footerSections.isEmpty() || zwDocument.body.style.footerIds == null) {
        zwDocument.createFooterSection(
            footerType = ZWFooterType.Default,
            sId = "default_footer"
        )

        // The id list is replaced, not merged, so any earlier footer ids are dropped here.
        zwDocument.body.style.footerIds = mutableListOf("default_footer")
        // hf_type 1 also adds a first-page footer and appends its id after default_footer.
        if (zwDocument.body.style.hf_type == 1) {
            zwDocument.createFooterSection(
                footerType = ZWFooterType.first,
                sId = "firstPage_footer"
            )
            zwDocument.body.style.footerIds?.add("firstPage_footer")
        }
    }
    zwDocument.footerSections.forEach {
        addSection(
            section = it,
            zwStyles = zwStyles,
            contentString = contentString,
            zwBodyStyle = it.bodyStyles,
            zwDocument = zwDocument
        )
    }
}

fun addHeaderSections(
    zwStyles: ZWArrayList<ZWStyle>,
    contentString: StringBuilder,
    zwDocument: ZWDocument
) {
    // Follows the same rules as the footer case: no header sections or null headerIds leads to a
    // default header, plus a first-page header when hf_type is 1, and headerIds is replaced.
    if (zwDocument.headerSections.isEmpty() || zwDocument.body.style.headerIds == null) {
        zwDocument.createHeaderSection(
            headerType = ZWHeaderType.Default,
            sId = "default_header"
        )
        zwDocument.body.style.headerIds = mutableListOf("default_header")
        if (zwDocument.body.style.hf_type == 1) {
            zwDocument.createHeaderSection(
                headerType = ZWHeaderType.first,
                sId = "firstPage_header"
            )
            zwDocument.body.style.headerIds?.add("firstPage_header")
        }
    }
    zwDocument.headerSections.forEach {
        addSection(
            section = it,
            zwStyles = zwStyles,
            contentString = contentString,
            zwBodyStyle = it.bodyStyles,
            zwDocument = zwDocument
        )
    }
}


/**
 * Serializes a node list (a section, cell or TOC body) and always writes at least one paragraph
 * mark: an empty list yields one empty paragraph, and a list with no direct ZWParagraph gets one
 * at the end. For example, a cell holding only a table becomes '\n', the table, '\n' (nothing
 * follows the table) and a final '\n'.
 */
fun addZWNodes(
    zwNodes: ZWDoublyLinkedList<ZWLeaf>,
    zwStyles: ZWArrayList<ZWStyle>,
    contentString: StringBuilder,
    zwDocument: ZWDocument,
) {
    // Set only by direct ZWParagraph children; lists, tables and TOC blocks do not count, so a
    // body holding only a list still gets a trailing empty paragraph.
    var isZWNodeAtLeastOnePara = false

    if (zwNodes.isEmpty()) {
        addEmptyPara(contentString, zwStyles)
        return
    }
    // Runs over the whole list before anything is written, because it changes sa and sb on heading
    // paragraphs that addParagraph then serializes.
    processContextualSpacing(zwNodes, zwDocument)

    zwNodes.forEach { zwNode ->
        if (zwNode is ZWParagraph) {
            isZWNodeAtLeastOnePara = true
            addParagraph(
                zwParagraph = zwNode,
                zwStyles = zwStyles,
                contentString = contentString,
                zwDocument = zwDocument
            )
        } else if (zwNode is ZWTocStart) {
            // Standalone TOC start and end nodes each write one field character with their own
            // style; the ZWToc branch writes both around its children.
            contentString.append(ZWTocFieldChar.start)
            zwStyles.add(zwNode.style)

        } else if (zwNode is ZWTocEnd) {
            contentString.append(ZWTocFieldChar.end)
            zwStyles.add(zwNode.style)

        } else if (zwNode is ZWToc) {
            // A TOC block is bracketed by the start and end field characters, and its style is
            // added once for each of them.
            contentString.append(ZWTocFieldChar.start)
            zwStyles.add(zwNode.style)
            addZWNodes(
                zwNodes = zwNode.children,
                zwStyles = zwStyles,
                contentString = contentString,
                zwDocument = zwDocument,
            )
            contentString.append(ZWTocFieldChar.end)
            zwStyles.add(zwNode.style)

        } else if (zwNode is ZWTable) {
            // Keeps a table from starting anywhere except right after a paragraph mark; after a
            // section or cell marker, a TOC character or another table's end, an empty paragraph
            // is inserted first.
            if (contentString.last() != '\n') {
                addEmptyPara(contentString, zwStyles)
            }
            addTable(
                zwTable = zwNode,
                zwStyles = zwStyles,
                contentString = contentString,
                zwDocument = zwDocument
            )
            // No trailing empty paragraph when a paragraph or a list follows the table
            if (zwNode.next !is ZWParagraph && zwNode.next !is ZWList) {
                addEmptyPara(contentString, zwStyles)
            }
        } else if (zwNode is ZWList) {
            // No marker is written for the list itself, only its item paragraphs, each with its
            // own paragraph mark.
            zwNode.children.forEach {
                addParagraph(
                    zwParagraph = it,
                    zwStyles = zwStyles,
                    contentString = contentString,
                    zwDocument = zwDocument
                )
            }
        } else if (zwNode is ZWHr) {
            // A horizontal rule '\r' always sits between paragraph marks. A bare '\n' with a
            // default ZWParaStyle is written before it unless a paragraph node comes just before,
            // and an empty paragraph follows unless a paragraph node comes next.
            if (zwNode.prev !is ZWParagraph) {
                zwStyles.add(ZWParaStyle())
                contentString.append('\n')
            }
            zwStyles.add(zwNode.style)
            contentString.append('\r')
            if (zwNode.next !is ZWParagraph) {
                addEmptyPara(contentString, zwStyles)
            }
        } else if (zwNode is ZWNamedRange) {
            // Named ranges write no character; only the current content length is recorded as
            // their offset.
            zwDocument.addNamedRange(
                contentString.length,
                zwNode
            )
        }
    }
    if (!isZWNodeAtLeastOnePara) {
        addEmptyPara(contentString, zwStyles)
    }
}

/**
 * Writes one paragraph mark with a new default ZWParaStyle, used wherever a structural rule needs
 * a paragraph boundary.
 */
fun addEmptyPara(
    contentString: StringBuilder,
    zwStyles: ZWArrayList<ZWStyle>
) {
    zwStyles.add(ZWParaStyle())
    contentString.append('\n')
}

/**
 * Removes the gap between adjacent headings of the same level when contextual spacing applies: the
 * earlier heading loses its space after (sa) and the later one its space before (sb). For example,
 * two consecutive level-2 headings whose style resolves to contextual spacing get sa = 0pt on the
 * first and sb = 0pt on the second, while a level-1 heading next to a level-2 heading is left
 * alone.
 */
fun processContextualSpacing(
    zwNodes: ZWDoublyLinkedList<ZWLeaf>,
    zwDocument: ZWDocument
) {
    zwNodes.forEach { zwNode ->
        if (zwNode is ZWParagraph) {
            // Only paragraphs with a heading level are checked; the level picks the defaults style
            // id, so hd = 3 looks up h3.
            zwNode.style.hd?.let { headingLevel ->
                val paraStyleContextualSpacing = zwDocument.defaultBody.defaults.getContextualSpacing(
                    paraStyle = zwNode.style,
                    styleId = "h$headingLevel",
                    processedStyleIds = mutableSetOf(),
                )
                if (paraStyleContextualSpacing) {
                    // Only direct siblings count, so a list, table or other node between two
                    // headings keeps their spacing.
                    val nextParagraph = zwNode.next
                    val prevParagraph = zwNode.prev

                    if (nextParagraph != null && nextParagraph is ZWParagraph && nextParagraph.style.hd != null) {
                        nextParagraph.style.hd?.let {
                            if (it == headingLevel) {
                                zwNode.style.sa = "0pt"
                            }
                        }
                    }
                    if(prevParagraph != null && prevParagraph is ZWParagraph && prevParagraph.style.hd != null) {
                        prevParagraph.style.hd?.let {
                            if (it == headingLevel) {
                                zwNode.style.sb = "0pt"
                            }
                        }
                    }

                }
            }
        }
    }
}
/**
 * Looks at the named defaults style only, with no basedOn chain and no paragraph override. It
 * returns true only when that style exists and its flag is explicitly true; a missing style, a
 * null flag or false all give false.
 */
fun ZWDefaults.isStyleIsContextualSpacing(
    styleId: String,
): Boolean {
    val paraStyle = this.styles.para[styleId]
    if (paraStyle != null) {
        val isContextualSpacing = paraStyle.isContextualSpacing
        if (isContextualSpacing != null) {
            if (isContextualSpacing) {
                // Contextual spacing is explicitly enabled on this style
                return true
            }
        }
    }

    return false
}


/**
 * Resolves the flag in order: the paragraph's own setting, then the named style, then that style's
 * basedOn chain, recursively; when nothing in the chain sets it, the result is false. For example,
 * a null paragraph flag and a null h1 flag, with h1 based on h0 whose flag is true, give true; if
 * h0 also has no flag, the result is false.
 */
fun ZWDefaults.getContextualSpacing(
    paraStyle: ZWParaStyle,
    styleId: String,
    processedStyleIds: MutableSet<String>
): Boolean {
    val isContextualSpacing = paraStyle.isContextualSpacing
    if (isContextualSpacing != null) {
        return isContextualSpacing
    }

    // A style id missing from the defaults gives null here and so no basedOn, which ends the
    // recursion with false.
    val currParaStyle = this.styles.para[styleId]
    val basedOnStyleId = currParaStyle?.info?.basedOn


    if (currParaStyle != null) {
        val contextualSpacing = currParaStyle.isContextualSpacing
        if (contextualSpacing != null) {
            // An explicit setting on the style itself wins over the style it is based on
            return contextualSpacing
        }
    }
    processedStyleIds.add(styleId)
    var hasParaMarginFromBasedOn = false
    if (basedOnStyleId != null) {
        // The same paraStyle is passed down, and its own flag is already known to be null, so only
        // the based-on style and its ancestors decide the result.
        hasParaMarginFromBasedOn = getContextualSpacing(paraStyle, basedOnStyleId, processedStyleIds)
    }


    return hasParaMarginFromBasedOn
}


/**
 * Runs are written first and the paragraph style goes on the closing '\n', so a paragraph's
 * formatting sits at the end of its text; for example, the text "Hi" gives content "Hi\n" and
 * styles [run style, null, paragraph style].
 */
fun addParagraph(
    zwParagraph: ZWParagraph,
    zwStyles: ZWArrayList<ZWStyle>,
    contentString: StringBuilder,
    zwDocument: ZWDocument
) {
    zwParagraph.children.forEach { zwRun ->
        addRuns(
            zwRun,
            zwStyles,
            contentString,
            zwDocument
        )
    }
    zwStyles.add(zwParagraph.style)
    contentString.append('\n')
}

fun addRuns(
    zwRun: ZWRun,
    zwStyles: ZWArrayList<ZWStyle>,
    contentString: StringBuilder,
    zwDocument: ZWDocument
) {
    // Checked before ZWText because a ZWLink is passed to addText as a ZWText; with the branches
    // in the other order, links would be written as plain text.
    if (zwRun is ZWLink) {
        contentString.append('\u000e')
        // The opening marker gets a new link style holding the URL, and the closing marker gets a
        // ZWFieldStyle that refers back to that style's id.
        val linkStyle = ZWLinkStyle(url = zwRun.url, linkType = 1)
        zwStyles.add(linkStyle)
        addText(
            zwText = zwRun,
            zwStyles = zwStyles,
            contentString = contentString
        )
        contentString.append('\u000f')
        zwStyles.add(
            ZWFieldStyle(
                ref = linkStyle.id,
                type = "link"
            )
        )
    } else if (zwRun is ZWText) {
        addText(
            zwText = zwRun,
            zwStyles = zwStyles,
            contentString = contentString
        )
    } else if (zwRun is ZWTab) {
        contentString.append('\t')
        zwStyles.add(zwRun.style)
    } else if (zwRun is ZWFloatObj) {
        contentString.append('\u0013')
        zwStyles.add(zwRun.style)
    } else if (zwRun is Image) {
        // Replaces the z-index with the image's 1-based rank in the sorted imageZIndex list; a
        // value not found in the list gets -1 + 1 = 0, and nothing changes while the list is
        // empty.
        val imgAbsoluteStyle = zwRun.style
        val zindex = imgAbsoluteStyle.zindex
        if (zindex != null) {
            if (zwDocument.imageZIndex.isNotEmpty())
                imgAbsoluteStyle.zindex =
                    zwDocument.imageZIndex.indexOf(zindex) + 1
        }
        zwStyles.add(zwRun.style)
        zwDocument.images.add(
            zwRun
        )
        contentString.append('\u0013')
    } else if (zwRun is ZWLineBreak) {
        contentString.append('\u000b')
        zwStyles.add(zwRun.style)
    } else if (zwRun is ZWNamedRange) {
        zwDocument.addNamedRange(
            contentString.length,
            zwRun
        )
    } else if (zwRun is ZWRangeStart) {
        // Dummy range starts are skipped completely: no marker and no style.
        if (zwRun.fieldType != ZWFieldType.dummy) {
            zwStyles.add(zwRun.style)
            contentString.append('\u000e')
        }
    } else if (zwRun is ZWAutoFieldEnd) {
        zwStyles.add(zwRun.style)
        contentString.append('\u000f')
    } else if (zwRun is ZWRangeEnd) {
        zwStyles.add(zwRun.style)
        contentString.append('\u000f')
    } else if (zwRun is ZWFieldCharacter) {
        zwStyles.add(zwRun.style)
        contentString.append(zwRun.char)
    } else if (zwRun is ZWTag) {
        // Tag text is wrapped like a link; the closing entry is a ZWTagEndStyle built from the
        // tag's display type and id.
        contentString.append('\u000e')
        zwStyles.add(zwRun.style)
        addText(
            zwText = zwRun.child,
            zwStyles = zwStyles,
            contentString = contentString
        )
        contentString.append('\u000f')
        zwStyles.add(
            ZWTagEndStyle(
                zwRun.style.display_type,
                zwRun.style.id
            )
        )
    } else if (zwRun is ZWTextBox) {
        // The text box takes only a placeholder here; its body styles and children are copied into
        // a separate section created under the text box's style id, so its paragraphs are not
        // written at this position.
        contentString.append('\u0013')
        zwStyles.add(zwRun.style)
        zwDocument.createTextBoxSection(zwRun.style.id).apply {
            bodyStyles.addAll(zwRun.bodyStyles)
            children.addAll_2(zwRun.children.toList())
        }
    } else if (zwRun is ZWShape) {
        zwStyles.add(zwRun.style)
        contentString.append('\u0013')
    } else if (zwRun is ZWGroupShape) {
        zwStyles.add(zwRun.style)
        contentString.append('\u0013')
    }else if (zwRun is ZWMultiLineTextField) {
        contentString.append('\u0013')
        zwStyles.add(zwRun.style)
        // Handled like a text box, except that a field with no paragraphs calls createParagraph
        // before the paragraphs are copied.
        zwDocument.createTextBoxSection(zwRun.style.id).apply {
            if (zwRun.paragraphs.isEmpty()) {
                zwRun.createParagraph()
            }
            children.addAll_2(zwRun.paragraphs)
        }
    } else if (zwRun is ZWEndNote) {
        contentString.append('\u000e')
        contentString.append("#")
        contentString.append('\u000f')

        val linkStyle = ZWFieldStyle(
            ref = zwRun.style.id,
            type = "endnote"
        )
        zwStyles.add(linkStyle)
        zwStyles.add(zwRun.style)
        zwStyles.add(linkStyle)

        // The note body becomes a ZWEndNoteSection appended to metaSections, which addAllSections
        // serializes after all content, header and footer sections.
        ZWEndNoteSection(
            id = zwRun.style.id
        ).apply {
            children.addAll_2(zwRun.children.toList())
            zwDocument.metaSections.add(this)
        }
    } else if (zwRun is ZWWidget) {
        contentString.append('\u0013')
        zwStyles.add(zwRun.style)
    }
    else if(zwRun is ZWAutoField){
        contentString.append('\u000e')
        zwStyles.add(zwRun.style)
        // When isauto is 1, the value text is overwritten on the node with '#' before it is
        // written.
        if (zwRun.style.isauto == 1) {
            zwRun.fieldValue.text = "#"
        }
        addRuns(
            zwRun = zwRun.fieldValue,
            zwStyles = zwStyles,
            contentString = contentString,
            zwDocument = zwDocument,
        )
        contentString.append('\u000f')
        // The closing entry carries the field's id and ftype, so it differs from the style on the
        // opening marker.
        zwStyles.add(
            ZWAutoFieldEndStyle(
                ref = zwRun.style.id,
                fieldType = zwRun.style.ftype,
            )
        )
    }
    else if (zwRun is ZWBookmark) {
        zwStyles.add(zwRun.style)
        contentString.append(zwRun.fieldChar)
    }else if(zwRun is ZWFillableFieldCommon){
        contentString.append('\u000e')
        zwStyles.add(zwRun.style)
        if (zwRun is ZWFillableField) {
            if (zwRun.fieldValue.text.isBlank()) {
                zwRun.fieldValue.text = zwRun.style.name
            }
            addRuns(
                zwRun = zwRun.fieldValue as ZWRun,
                zwStyles = zwStyles,
                contentString = contentString,
                zwDocument = zwDocument,
            )
        }
        contentString.append('\u000f')
        zwStyles.add(
            ZWFieldStyle(
                ref = zwRun.style.id,
                type = "fillablefield"
            )
        )
    }else if(zwRun is ZWMergeField){
        contentString.append('\u000e')
        zwStyles.add(zwRun.style)
        // A nextrecord merge field shows '#' as its value; its closing entry still records the
        // nextrecord type.
        if (zwRun.style.ftype == "nextrecord") {
            zwRun.fieldValue.text = "#"
        }
        val fieldValue = zwRun.fieldValue
        addRuns(
            zwRun = fieldValue,
            zwStyles = zwStyles,
            contentString = contentString,
            zwDocument = zwDocument
        )
        contentString.append('\u000f')
        zwStyles.add(
            ZWFieldStyleWithType(
                fieldType = zwRun.style.ftype,
                ref = zwRun.style.id,
                type = "mergeField"
            )
        )
    }else if(zwRun is ZWImageField){
        contentString.append('\u0013')
        zwStyles.add(zwRun.style)

        // An image field is always written as a placeholder but is added to zwDocument.images only
        // when it has bytes.
        val barcodeBytes = zwRun.bytes
        if (barcodeBytes != null) {
            zwDocument.images.add(
                zwRun
            )
        }
    } else if(zwRun is ZWFootNote) {
        // Uses the same three-character reference and style order as an end note, but with type
        // "footnote" and a ZWFootNoteSection added to metaSections.
        contentString.append('\u000e')
        contentString.append("#")
        contentString.append('\u000f')

        val linkStyle = ZWFieldStyle(
            ref = zwRun.style.id,
            type = "footnote"
        )
        zwStyles.add(linkStyle)
        zwStyles.add(zwRun.style)
        zwStyles.add(linkStyle)

        ZWFootNoteSection(
            id = zwRun.style.id
        ).apply {
            children.addAll_2(zwRun.children.toList())
            zwDocument.metaSections.add(this)
        }
    } else if (zwRun is ZWHyperLink) {
        zwStyles.add(zwRun.style)
        contentString.append(zwRun.zwFieldChar)
    } else if(zwRun is ZWTextField){
        contentString.append('\u000e')
        zwStyles.add(zwRun.style)
        addText(
            zwText = zwRun.fieldValue,
            zwStyles = zwStyles,
            contentString = contentString,
        )
        contentString.append('\u000f')
        // ZWMergeFieldStyle and ZWAutoDocSequenceStyle fields end with a ZWFieldStyleWithType
        // carrying their field type (the enum name in the sequence case); any other style ends
        // with a plain ZWFieldStyle using the style's type.
        if (zwRun.style is ZWMergeFieldStyle || zwRun.style is ZWAutoDocSequenceStyle) {
            val fieldType = if (zwRun.style is ZWAutoDocSequenceStyle) {
                (zwRun.style as ZWAutoDocSequenceStyle).ftype.name
            } else {
                (zwRun.style as ZWMergeFieldStyle).ftype
            }
            zwStyles.add(
                ZWFieldStyleWithType(
                    fieldType = fieldType,
                    ref = zwRun.style.id,
                    type = "mergeField"
                )
            )
        } else {
            zwStyles.add(
                ZWFieldStyle(
                    ref = zwRun.style.id,
                    type = zwRun.style.type
                )
            )
        }
    }
}

/**
 * Writes a text run one character at a time: the first character carries the run style and each
 * later one a null entry, which keeps the style list aligned with the content. For example, "abc"
 * adds styles [style, null, null], while empty text adds no character and no style.
 */
fun addText(
    zwText: ZWText,
    zwStyles: ZWArrayList<ZWStyle>,
    contentString: StringBuilder
) {
    // The all-caps variant rewrites the node's own text in upper case; Locale.ROOT keeps the
    // result independent of the default locale, so there is no Turkish dotted I.
    if(zwText.style.fv == "all-caps"){
        zwText.text = zwText.text.uppercase(Locale.ROOT)
    }
    zwText.text.forEachIndexed { index, c ->
        if (index == 0) {
            zwStyles.add(zwText.style)
        } else {
            zwStyles.add(null)
        }
        contentString.append(c)
    }
}

fun addCell(
    zwCells: ZWDoublyLinkedList<ZWCell>,
    zwStyles: ZWArrayList<ZWStyle>,
    contentString: StringBuilder,
    zwDocument: ZWDocument
) {
    zwCells.forEach { zwCell ->
        zwStyles.add(zwCell.style)
        contentString.append('\u001c')
        addZWNodes(
            zwNodes = zwCell.children,
            zwStyles = zwStyles,
            contentString = contentString,
            zwDocument = zwDocument,
        )
    }
}

fun addRow(
    zwRows: ZWDoublyLinkedList<ZWRow>,
    zwStyles: ZWArrayList<ZWStyle>,
    contentString: StringBuilder,
    zwDocument: ZWDocument
) {
    zwRows.forEach { zwRow ->
        zwStyles.add(zwRow.style)
        contentString.append('\u0012')
        addCell(
            zwCells = zwRow.children,
            zwStyles = zwStyles,
            contentString = contentString,
            zwDocument = zwDocument
        )
    }
}

fun addTable(
    zwTable: ZWTable,
    zwStyles: ZWArrayList<ZWStyle>,
    contentString: StringBuilder,
    zwDocument: ZWDocument
) {
    addTableBorderStyleToCell(zwTable)
    zwStyles.add(zwTable.style)
    contentString.append('\u0010')
    addRow(
        zwRows = zwTable.children,
        zwStyles = zwStyles,
        contentString = contentString,
        zwDocument = zwDocument,
    )
    zwStyles.add(ZWTableEndStyle())
    contentString.append('\u0011')
}

/**
 * Copies table-level borders onto cells that do not set that side: outer borders go only to edge
 * cells, insideH to the top of non-first rows and the bottom of non-last rows, and insideV to the
 * right of non-last cells and the left of non-first cells. In a 2×2 table, cell (0,0) gets top and
 * left from the outer borders, bottom from insideH and right from insideV.
 */
fun addTableBorderStyleToCell(
    zwTable: ZWTable
) {
    val tableBorder = zwTable.style.borders
    val rowLastIndex = zwTable.children.lastIndex
    zwTable.children.forEachIndexed { rowIndex: Int, zwRow: ZWRow ->
        val columnLastIndex = zwRow.children.lastIndex
        zwRow.children.forEachIndexed { columnIndex: Int, zwCell: ZWCell ->
            tableBorder?.borderTop?.let {
                // Outer and inside rules never target the same side of the same cell, because the
                // outer rule needs the first or last row or column and the inside rule needs the
                // opposite; a one-row table gets only outer top and bottom.
                if (rowIndex == 0 && (zwCell.style.borders?.borderTop == null || zwCell.style.borders == null)) {
                    zwCell.style.borderTop = it
                }
            }
            tableBorder?.borderLeft?.let {
                if (columnIndex == 0 && (zwCell.style.borders?.borderLeft == null || zwCell.style.borders == null)) {
                    zwCell.style.borderLeft = it
                }
            }
            tableBorder?.borderRight?.let {
                if (columnIndex == columnLastIndex && (zwCell.style.borders?.borderRight == null || zwCell.style.borders == null)) {
                    zwCell.style.borderRight = it
                }
            }

            tableBorder?.borderBottom?.let {
                if (rowIndex == rowLastIndex && (zwCell.style.borders?.borderBottom == null || zwCell.style.borders == null)) {
                    zwCell.style.borderBottom = it
                }
            }

            tableBorder?.insideH?.let {
                if (rowIndex != 0 && (zwCell.style.borders?.borderTop == null || zwCell.style.borders == null)) {
                    zwCell.style.borderTop = it
                }
                if (rowIndex != rowLastIndex && (zwCell.style.borders?.borderBottom == null || zwCell.style.borders == null)) {
                    zwCell.style.borderBottom = it
                }
            }

            tableBorder?.insideV?.let {
                if (columnIndex != columnLastIndex && (zwCell.style.borders?.borderRight == null || zwCell.style.borders == null)) {
                    zwCell.style.borderRight = it
                }
                if (columnIndex != 0 && (zwCell.style.borders?.borderLeft == null || zwCell.style.borders == null)) {
                    zwCell.style.borderLeft = it
                }
            }

            // Table padding (pl, pb, pt, pr) acts as a default for cells whose own padding on that
            // side is null.
            zwTable.style.pl?.let {
                if (zwCell.style.pl == null) {
                    zwCell.style.pl = it
                }
            }

            zwTable.style.pb?.let {
                if (zwCell.style.pb == null) {
                    zwCell.style.pb= it
                }
            }
            zwTable.style.pt?.let {
                if (zwCell.style.pt== null) {
                    zwCell.style.pt= it
                }
            }
            zwTable.style.pr?.let {
                if (zwCell.style.pr == null) {
                    zwCell.style.pr= it
                }
            }
        }
    }
}

/**
 * Decodes a new ZWDefaults from the built-in literal on every call, so each caller gets its own
 * instance to change.
 */
fun createDefaultBodyFormat(): ZWDefaults {

    // Every heading style except h0 names h0 as both basedOn and next, and h0 names no basedOn, so
    // getContextualSpacing climbs at most one level above such a style under these defaults.
    val zwDefaultBodyFormatJson =       "{" +
        "\"autolist\":\"1\"," +
        "\"cloudupload_recent\":\"false\"," +
        "\"onboard_msg_version\":\"0.0\"," +
        "\"language\":\"en-US\"," +
        "\"type\":\"body\"," +
        "\"AUDIO\":\"1\"," +
        "\"SOUNDPREF\":\"xylo\"," +
        "\"wq_improperwordchoices\":\"true\"," +
        "\"view\":\"Page View\"," +
        "\"mm_initiate_email\":\"true\"," +
        "\"grammar\":\"true\"," +
        "\"autosmartquotes\":0," +
        "\"un\":\"in\"," +
        "\"mm_remove_blankparas\":true," +
        "\"hideruler\":\"false\"," +
        "\"smarttoolbar\":\"0\"," +
        "\"bannerver\":\"0.9\"," +
        "\"pgbrk\":\"1\"," +
        "\"comm\":\"1\"," +
        "\"autoendash\":\"false\"," +
        "\"wq_informalwriting\":\"false\"," +
        "\"autocaps_correct\":\"0\"," +
        "\"styleUIInfo\":" +
        "{" +
        "\"shape\":{}," +
        "\"para\":" +
        "{" +
        "\"h0\":{\"status\":\"visible\"}," +
        "\"h1\":{\"status\":\"visible\"}," +
        "\"h2\":{\"status\":\"visible\"}," +
        "\"h3\":{\"status\":\"semihidden\",\"showWhenUsed\":\"h2\"}," +
        "\"h4\":{\"status\":\"semihidden\",\"showWhenUsed\":\"h3\"}," +
        "\"h5\":{\"status\":\"semihidden\",\"showWhenUsed\":\"h4\"}," +
        "\"h6\":{\"status\":\"semihidden\",\"showWhenUsed\":\"h5\"}," +
        "\"h7\":{\"status\":\"semihidden\",\"showWhenUsed\":\"h6\"}," +
        "\"h8\":{\"status\":\"semihidden\",\"showWhenUsed\":\"h7\"}," +
        "\"h9\":{\"status\":\"semihidden\",\"showWhenUsed\":\"h8\"}," +
        "\"h101\":{\"status\":\"visible\"}," +
        "\"h102\":{\"status\":\"visible\"}," +
        "\"h103\":{\"status\":\"visible\"}," +
        "\"h104\":{\"status\":\"visible\"}," +
        "\"h105\":{\"status\":\"visible\"}," +
        "\"h106\":{\"status\":\"visible\"}" +
        "}," +
        "\"char\":{}," +
        "\"table\":{}" +
        "}," +
        "\"styles\":" +
        "{" +
        "\"shape\":{}," +
        "\"para\":" +
        "{" +
        "\"h0\":{\"ls\":1.2,\"al\":0,\"sa\":\"0pt\",\"textFormat\":{\"ff\":\"zwminor\",\"fgc\":\"zwdark1\",\"size\":\"12\"},\"info\":{\"next\":\"h0\"}}," +
        "\"h1\":{\"ls\":1,\"al\":0,\"sa\":\"10pt\",\"textFormat\":{\"ff\":\"zwmajor\",\"fw\":\"bold\",\"fgc\":\"zwdark1/95\",\"size\":\"24\"},\"info\":{\"next\":\"h0\",\"basedOn\":\"h0\"}}," +
        "\"h2\":{\"ls\":1.2,\"al\":0,\"sa\":\"8pt\",\"textFormat\":{\"ff\":\"zwmajor\",\"fw\":\"bold\",\"fgc\":\"zwdark1\",\"size\":\"18\"},\"info\":{\"next\":\"h0\",\"basedOn\":\"h0\"}}," +
        "\"h3\":{\"ls\":1.2,\"al\":0,\"sa\":\"8pt\",\"textFormat\":{\"ff\":\"zwmajor\",\"fw\":\"bold\",\"fgc\":\"zwdark1\",\"size\":\"16\"},\"info\":{\"next\":\"h0\",\"basedOn\":\"h0\"}}," +
        "\"h4\":{\"ls\":1.2,\"al\":0,\"sa\":\"8pt\",\"textFormat\":{\"ff\":\"zwmajor\",\"fw\":\"bold\",\"fgc\":\"zwdark1\",\"size\":\"14\",\"fs\":\"italic\"},\"info\":{\"next\":\"h0\",\"basedOn\":\"h0\"}}," +
        "\"h5\":{\"borders\":{\"border-top\":{\"color\":\"zwdark1\",\"width\":\"0px\",\"type\":\"solid\",\"space\":\"1px\"},\"border-right\":{\"color\":\"zwdark1\",\"width\":\"0px\",\"type\":\"solid\",\"space\":\"5px\"},\"border-left\":{\"color\":\"zwdark1\",\"width\":\"0px\",\"type\":\"solid\",\"space\":\"5px\"},\"border-bottom\":{\"color\":\"zwdark1\",\"width\":\"0px\",\"type\":\"solid\",\"space\":\"1px\"}},\"ls\":1.3,\"al\":0,\"sa\":\"8pt\",\"textFormat\":{\"ff\":\"zwmajor\",\"fgc\":\"zwlight1\",\"size\":\"12\"},\"bgc\":\"zwdark1/75\",\"info\":{\"next\":\"h0\",\"basedOn\":\"h0\"}}," +
        "\"h6\":{\"ls\":1.2,\"al\":0,\"sa\":\"6pt\",\"textFormat\":{\"ff\":\"zwmajor\",\"td\":\"underline\",\"fgc\":\"zwdark1\",\"size\":\"11\",\"fs\":\"italic\"},\"info\":{\"next\":\"h0\",\"basedOn\":\"h0\"}}," +
        "\"h7\":{\"textFormat\":{\"ff\":\"zwmajor\",\"fgc\":\"zwaccent1*50\",\"size\":10.5,\"fs\":\"italic\"},\"sb\":\"2.0pt\",\"info\":{\"next\":\"h0\",\"basedOn\":\"h0\"}}," +
        "\"h8\":{\"textFormat\":{\"ff\":\"zwmajor\",\"fw\":\"bold\",\"fgc\":\"zwdark2\",\"size\":\"10.5\"},\"sb\":\"2.0pt\",\"info\":{\"next\":\"h0\",\"basedOn\":\"h0\"}}," +
        "\"h9\":{\"textFormat\":{\"ff\":\"zwmajor\",\"fw\":\"bold\",\"fgc\":\"zwdark2\",\"size\":\"10.5\",\"fs\":\"italic\"},\"sb\":\"2.0pt\",\"info\":{\"next\":\"h0\",\"basedOn\":\"h0\"}}," +
        "\"h101\":{\"ls\":1,\"al\":0,\"sa\":\"18pt\",\"textFormat\":{\"ff\":\"zwmajor\",\"cs\":\"-0.5pt\",\"fw\":\"bold\",\"fgc\":\"zwaccent1*75\",\"size\":\"36\"},\"info\":{\"next\":\"h0\",\"basedOn\":\"h0\"}}," +
        "\"h102\":{\"ls\":1,\"al\":0,\"sa\":\"24pt\",\"sb\":\"12pt\",\"textFormat\":{\"ff\":\"zwminor\",\"fw\":\"bold\",\"fgc\":\"rgb(64,64,64)\",\"size\":\"12\",\"fs\":\"italic\"},\"info\":{\"next\":\"h0\",\"basedOn\":\"h0\"}}," +
        "\"h103\":{\"borders\":{\"border-top\":{\"key\":\"10px\",\"space\":\"10px\"},\"border-left\":{\"color\":\"zwaccent1*75\",\"width\":\"4px\",\"type\":\"solid\",\"space\":\"10px\"},\"border-bottom\":{\"key\":\"10px\",\"space\":\"10px\"}},\"ls\":1.3,\"al\":0,\"sa\":\"18pt\",\"textFormat\":{\"ff\":\"zwminor\",\"fgc\":\"zwdark1\",\"size\":\"12\"},\"bgc\":\"zwaccent1/20\",\"info\":{\"next\":\"h0\",\"basedOn\":\"h0\"}}," +
        "\"h104\":{\"mr\":\"0.85in\",\"borders\":{\"border-left\":{\"color\":\"zwaccent1\",\"width\":\"3px\",\"type\":\"solid\"}},\"ls\":1.25,\"textFormat\":{\"ff\":\"zwmajor\",\"fgc\":\"zwaccent1\",\"size\":\"14\"},\"sb\":\"5.0pt\",\"ml\":\"0.85in\",\"info\":{\"next\":\"h0\",\"basedOn\":\"h0\"}}," +
        "\"h105\":{\"textFormat\":{\"ff\":\"zwmajor\",\"fgc\":\"zwaccent1\",\"size\":\"11\",\"fs\":\"italic\"},\"info\":{\"next\":\"h0\",\"basedOn\":\"h0\"}}," +
        "\"h106\":{\"ls\":1,\"textFormat\":{},\"info\":{\"next\":\"h0\",\"basedOn\":\"h0\"}}" +
        "}," +
        "\"char\":" +
        "{" +
        "\"1\":{\"fgc\":\"zwdark1/25\",\"fs\":\"italic\"}," +
        "\"2\":{\"fs\":\"italic\"}," +
        "\"3\":{\"fw\":\"bold\",\"fs\":\"italic\"}," +
        "\"4\":{\"fw\":\"bold\"}," +
        "\"5\":{\"fv\":\"small-caps\",\"td\":\"underline\",\"fgc\":\"zwdark1/25\"}," +
        "\"6\":{\"fv\":\"small-caps\",\"td\":\"underline\",\"cs\":\"0.25pt\",\"fw\":\"bold\"}," +
        "\"7\":{\"fv\":\"small-caps\",\"fw\":\"bold\"}" +
        "}," +
        "\"name\":\"Default\"," +
        "\"table\":{}" +
        "}," +
        "\"wq_noninclusivelanguage\":\"false\"," +
        "\"bgc\":\"rgb(255, 255, 255)\"," +
        "\"show_non_printing_char\":\"false\"," +
        "\"ds_pref\":\"1\"," +
        "\"mm_complete_email\":\"true\"," +
        "\"wq_wordyphrases\":\"true\"," +
        "\"autoemdash\":\"false\"," +
        "\"tc_isEnabled\":\"false\"," +
        "\"autocaps\":\"0\"," +
        "\"autocorrects\":{}," +
        "\"theme\":" +
        "{" +
        "\"color\":" +
        "{" +
        "\"accent6\":\"rgb(70,171,198)\"," +
        "\"accent4\":\"rgb(136,139,163)\"," +
        "\"accent5\":\"rgb(244,126,47)\"," +
        "\"accent2\":\"rgb(232,166,0)\"," +
        "\"accent3\":\"rgb(127,198,93)\"," +
        "\"accent1\":\"rgb(68,125,226)\"," +
        "\"hlink\":\"rgb(204,153,0)\"," +
        "\"dark2\":\"rgb(26,58,42)\"," +
        "\"dark1\":\"rgb(0,0,0)\"," +
        "\"light1\":\"rgb(255,255,255)\"," +
        "\"name\":\"Default\"," +
        "\"light2\":\"rgb(223,227,229)\"," +
        "\"folHlink\":\"rgb(150,150,150)\"" +
        "}," +
        "\"font\":" +
        "{" +
        "\"minor\":{\"latin\":\"Roboto\"}," +
        "\"major\":{\"latin\":\"Roboto\"}," +
        "\"name\":\"Default\"" +
        "}," +
        "\"fmtScheme\":{}" +
        "}," +
        "\"custom_font\":\"{}\"," +
        "\"sp\":\"true\"," +
        "\"autocaps_days\":\"0\"," +
        "\"DocType\":\"GENERIC\"," +
        "\"cc\":\"1\"," +
        "\"sp_ignorenumbered\":\"true\"," +
        "\"NotifyRule\":\"4\"," +
        "\"autolink\":\"0\"," +
        "\"autocomplete\":\"0\"," +
        "\"wq_rephrasablesentences\":\"true\"," +
        "\"showchatbar\":\"false\"," +
        "\"savver\":\"1\"," +
        "\"sp_ignoreuppercase\":\"true\"," +
        "\"tps\":\"0.5in\"," +
        "\"sp_ignoremixedcase\":\"true\"," +
        "\"colsp\":\"0.5in\"," +
        "\"pasteOptions\":\"0\"" +
        "}"

    // ignoreUnknownKeys lets the literal carry keys that ZWDefaults does not declare; without it,
    // kotlinx.serialization throws on the first such key.
    val json = Json {
        ignoreUnknownKeys = true
    }

    val defaultBody = json.decodeFromString<ZWDefaults>(zwDefaultBodyFormatJson)
    return defaultBody
}
