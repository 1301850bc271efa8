/*
 * Turns ODT annotations into document comments, reading them either from a streaming XmlReader or
 * from an already parsed annotation model. Both paths collect creator, date and paragraph text,
 * then share one storing step that builds a ZWComment with plain and rich text. A top-level
 * annotation goes into the document's comment map and opens a comment field on its paragraph. A
 * reply is attached to its parent comment instead. annotationIdMap links annotation names to
 * generated comment ids, so a top-level annotation must be processed before its annotation end and
 * before any reply naming it.
 */
package com.zoho.writer.conversion.odtImport.propertyFillers

import com.zoho.writer.conversion.getRandomString
import com.zoho.writer.conversion.odtImport.OdtImportLogger
import com.zoho.writer.conversion.odtImport.OdtToZdocConversion
import com.zoho.writer.conversion.odtImport.model.OdtAnnotation
import com.zoho.writer.conversion.odtImport.model.OdtAnnotationEnd
import com.zoho.writer.conversion.odtImport.model.OdtInlineNode
import com.zoho.writer.conversion.odtImport.model.OdtLineBreak
import com.zoho.writer.conversion.odtImport.model.OdtParagraph
import com.zoho.writer.conversion.odtImport.model.OdtSpace
import com.zoho.writer.conversion.odtImport.model.OdtSpan
import com.zoho.writer.conversion.odtImport.model.OdtTab
import com.zoho.writer.conversion.odtImport.model.OdtTextContent
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.styles.ZWFieldType
import com.zoho.writer.docTree.styles.comments.ZWComment
import com.zoho.writer.docTree.styles.comments.ZWComments
import com.zoho.writer.docTree.styles.comments.ZWRichText
import com.zoho.writer.docTree.styles.comments.ZWRichTextContent
import com.zoho.writer.docTree.styles.comments.ZWRichTextMark
import com.zoho.writer.docTree.styles.comments.ZWRichTextParagraph
import com.zoho.writer.ds.ZWMap
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import nl.adaptivity.xmlutil.EventType
import nl.adaptivity.xmlutil.XmlReader

class OdtAnnotationPropertyFiller(private val conversionObj: OdtToZdocConversion) {

    private val logger: OdtImportLogger = conversionObj.logger
    /**
     * Incremented once per annotation, replies included, before storing is attempted, and used as
     * the comment sequence number.
     */
    private var commentCounter = 0

    /**
     * Upper bound on the number of spaces one space element can expand to.
     */
    private val MAX_SPACE_COUNT = 10000

    /**
     * Maps an annotation's name to its generated comment id; only top-level annotations are
     * registered, so a reply whose parent-name names another reply finds no parent.
     */
    val annotationIdMap = mutableMapOf<String, String>()
    /**
     * Keyed by comment id and holds top-level comments only; replies look up their parent here to
     * attach themselves.
     */
    private val commentObjectMap = mutableMapOf<String, ZWComment>()

    /**
     * Expects the reader positioned on the annotation's start tag, since attributes are read
     * before advancing, and leaves it on the annotation's end tag.
     */
    suspend fun processAnnotation(reader: XmlReader, paragraph: ZWParagraph) {
        val annotationName = getAttributeValue(reader, "name")
        val parentName = getAttributeValue(reader, "parent-name")
        // Only the exact string "true" marks the comment resolved; a missing or differently
        // spelled attribute means unresolved.
        val isResolved = getAttributeValue(reader, "resolved") == "true"

        val commentId = getRandomString(10)
        commentCounter++

        var creator: String? = null
        var date: String? = null
        val plainTexts = mutableListOf<String>()
        val wwParagraphs = mutableListOf<ZWRichTextParagraph>()

        // Child elements are consumed by the helpers, so the first end tag at or above this depth
        // is the annotation's own closing tag.
        val startDepth = reader.depth
        while (reader.hasNext()) {
            val event = reader.next()
            when (event) {
                EventType.START_ELEMENT -> {
                    when (reader.localName) {
                        "creator" -> creator = readTextContent(reader)
                        "date" -> date = readTextContent(reader)
                        "p" -> {
                            val (text, wwPara) = readFormattedParagraph(reader)
                            // Paragraphs ending in `: "..."` are dropped from both plain and rich
                            // text.
                            if (!isLibreOfficeReplyQuote(text)) {
                                plainTexts.add(text)
                                wwParagraphs.add(wwPara)
                            }
                        }
                        else -> skipElement(reader)
                    }
                }
                else -> {}
            }
            if (event == EventType.END_ELEMENT && reader.depth <= startDepth) {
                break
            }
        }

        // Only top-level annotations pass the paragraph, so replies never open a comment field.
        storeAndLinkComment(
            commentId, annotationName, parentName, creator, date,
            plainTexts, wwParagraphs, isResolved,
            if (parentName == null) paragraph else null
        )
    }

    /**
     * Closes the comment range opened for the same annotation name; a missing name or a name never
     * registered is ignored.
     */
    fun processAnnotationEnd(reader: XmlReader, paragraph: ZWParagraph) {
        val name = getAttributeValue(reader, "name")
        if (name != null) {
            val commentId = annotationIdMap[name]
            if (commentId != null) {
                paragraph.createFieldEnd(ZWFieldType.comment, commentId)
            }
        }
    }

    /**
     * Appends every text and CDATA event until the element's own end tag, so text of nested
     * elements is concatenated too.
     */
    private fun readTextContent(reader: XmlReader): String {
        val sb = StringBuilder()
        val startDepth = reader.depth
        while (reader.hasNext()) {
            val event = reader.next()
            when (event) {
                EventType.TEXT, EventType.CDSECT -> sb.append(reader.text)
                else -> {}
            }
            if (event == EventType.END_ELEMENT && reader.depth <= startDepth) break
        }
        return sb.toString()
    }

    /**
     * Builds plain text and rich content in parallel; each run of text gets marks from the
     * innermost open span's style only, not merged with outer spans.
     */
    private fun readFormattedParagraph(reader: XmlReader): Pair<String, ZWRichTextParagraph> {
        val plainSb = StringBuilder()
        val contents = mutableListOf<ZWRichTextContent>()
        // A span with no style-name pushes null, so text directly inside it gets no marks even
        // when an enclosing span is styled.
        val styleStack = ArrayDeque<String?>()
        val startDepth = reader.depth

        while (reader.hasNext()) {
            val event = reader.next()
            when (event) {
                EventType.START_ELEMENT -> {
                    when (reader.localName) {
                        "span" -> {
                            val styleName = getAttributeValue(reader, "style-name")
                            styleStack.addLast(styleName)
                        }
                        "s" -> {
                            val countStr = getAttributeValue(reader, "c")
                            // A missing or non-numeric count means one space; for example c="3"
                            // yields three spaces.
                            val spaceCount = countStr?.toIntOrNull() ?: 1
                            val ch = spaceRun(spaceCount)
                            plainSb.append(ch)
                            contents.add(ZWRichTextContent(null, ch))
                        }
                        "tab" -> {
                            plainSb.append("\t")
                            contents.add(ZWRichTextContent(null, "\t"))
                        }
                        "line-break" -> {
                            plainSb.append("\n")
                            contents.add(ZWRichTextContent(null, "\n"))
                        }
                    }
                }
                EventType.END_ELEMENT -> {
                    if (reader.localName == "span") {
                        if (styleStack.isNotEmpty()) styleStack.removeLast()
                    }
                    // Checked after popping, so a nested span's end tag, being deeper, never stops
                    // the loop.
                    if (reader.depth <= startDepth) break
                }
                // Whitespace reported as ignorable is still kept as text.
                EventType.TEXT, EventType.CDSECT, EventType.IGNORABLE_WHITESPACE -> {
                    val text = reader.text
                    if (text.isNotEmpty()) {
                        val styleName = styleStack.lastOrNull()
                        val marks = resolveMarksFromStyleName(styleName)
                        plainSb.append(text)
                        contents.add(ZWRichTextContent(marks.ifEmpty { null }, text))
                    }
                }
                else -> {}
            }
        }

        return Pair(plainSb.toString(), ZWRichTextParagraph(contents))
    }

    /**
     * Returns milliseconds since the epoch, treating the wall-clock time as UTC with no offset
     * applied; fractional seconds are cut off, and any shape or number failure yields 0.
     */
    private fun parseOdtDate(dateTimeStr: String): Long {
        return try {
            val cleaned = dateTimeStr.trim().removeSuffix("Z")
            val parts = cleaned.split("T")
            if (parts.size != 2) return 0L
            val datePart = parts[0].split("-")
            val timePart = parts[1].split(":")
            if (datePart.size != 3 || timePart.size < 2) return 0L
            val year = datePart[0].toInt()
            val month = datePart[1].toInt()
            val day = datePart[2].toInt()
            val hour = timePart[0].toInt()
            val minute = timePart[1].toInt()
            val second = if (timePart.size > 2) timePart[2].split(".")[0].toInt() else 0
            val days = daysSinceEpoch(year, month, day)
            // For example days = 1, 02:03:04 gives 86400 + 7200 + 180 + 4 = 93784 seconds,
            // returned as 93784000 ms.
            val totalSeconds = days * 86400L + hour * 3600L + minute * 60L + second
            totalSeconds * 1000L
        } catch (e: Exception) {
            0L
        }
    }

    // Converts a proleptic Gregorian date to the number of days since 1970-01-01.
    private fun daysSinceEpoch(year: Int, month: Int, day: Int): Long {
        var y = year
        var m = month
        // January and February are counted as months 13 and 14 of the previous year, so a leap day
        // falls at the end of the counted year.
        if (m <= 2) { y--; m += 12 }
        // Floor division, so negative years land in the era before rather than being truncated
        // toward zero.
        val era = if (y >= 0) y / 400 else (y - 399) / 400
        val yoe = y - era * 400
        // Day of year counted from March: m = 3 gives (0 + 2) / 5 = 0, while m = 13 gives (153 *
        // 10 + 2) / 5 = 306.
        val doy = (153 * (m + (if (m > 2) -3 else 9)) + 2) / 5 + day - 1
        // Adds one day per fourth year and removes one per hundredth within the 400-year cycle.
        val doe = yoe * 365 + yoe / 4 - yoe / 100 + doy
        return era * 146097L + doe - 719468L
    }

    /**
     * Same result as processAnnotation, built from the parsed model; only direct paragraph
     * children become comment text.
     */
    suspend fun processAnnotationFromModel(annotation: OdtAnnotation, paragraph: ZWParagraph) {
        val annotationName = annotation.name
        val parentName = annotation.parentName
        val isResolved = annotation.resolved == "true"

        val commentId = getRandomString(10)
        commentCounter++

        val creator = annotation.creator?.text
        val date = annotation.date?.text

        val plainTexts = mutableListOf<String>()
        val wwParagraphs = mutableListOf<ZWRichTextParagraph>()

        for (child in annotation.children) {
            if (child is OdtParagraph) {
                val plainSb = StringBuilder()
                val contents = mutableListOf<ZWRichTextContent>()
                // Starts with no inherited style, so top-level text carries no marks.
                extractInlineContent(child.children, plainSb, contents, null)
                val text = plainSb.toString()
                if (!isLibreOfficeReplyQuote(text)) {
                    plainTexts.add(text)
                    wwParagraphs.add(ZWRichTextParagraph(contents))
                }
            }
        }

        storeAndLinkComment(
            commentId, annotationName, parentName, creator, date,
            plainTexts, wwParagraphs, isResolved,
            if (parentName == null) paragraph else null
        )
    }

    /**
     * Recurses into spans; a span without its own style passes its parent's style down, unlike the
     * streaming reader.
     */
    private fun extractInlineContent(
        children: List<OdtInlineNode>, plainSb: StringBuilder,
        contents: MutableList<ZWRichTextContent>, parentStyleName: String?
    ) {
        for (child in children) {
            when (child) {
                is OdtTextContent -> {
                    val text = child.text
                    if (text.isNotEmpty()) {
                        plainSb.append(text)
                        val marks = resolveMarksFromStyleName(parentStyleName)
                        contents.add(ZWRichTextContent(marks.ifEmpty { null }, text))
                    }
                }
                is OdtTab -> {
                    plainSb.append("\t")
                    contents.add(ZWRichTextContent(null, "\t"))
                }
                is OdtLineBreak -> {
                    plainSb.append("\n")
                    contents.add(ZWRichTextContent(null, "\n"))
                }
                is OdtSpace -> {
                    val count = child.count ?: 1
                    val ch = spaceRun(count)
                    plainSb.append(ch)
                    contents.add(ZWRichTextContent(null, ch))
                }
                is OdtSpan -> {
                    val styleName = child.styleName ?: parentStyleName
                    extractInlineContent(child.children, plainSb, contents, styleName)
                }
                else -> {}
            }
        }
    }

    private suspend fun storeAndLinkComment(
        commentId: String, annotationName: String?, parentName: String?,
        creator: String?, date: String?, plainTexts: List<String>,
        wwParagraphs: List<ZWRichTextParagraph>, isResolved: Boolean,
        paragraph: ZWParagraph?
    ) {
        val zWDocument = conversionObj.zWDocument

        // Paragraphs are joined with a newline for the plain text, while rich text keeps them as
        // separate paragraphs.
        val plainText = plainTexts.joinToString("\n")
        val richText = ZWRichText(wwParagraphs.toMutableList())

        try {
            // Falls back to "0" when there is no creator or the lookup yields null.
            val zuidId = creator?.let { zWDocument.getUserId(it) } ?: "0"
            val timeVal = date?.let { parseOdtDate(it) } ?: 0L
            // Resolves only through names registered by earlier top-level annotations, so the
            // parent must come first in document order.
            val parentCommentId = parentName?.let { annotationIdMap[it] }

            val comment = ZWComment(
                commentId, plainText, zuidId, timeVal,
                creator ?: "", richText = richText, parentId = parentCommentId ?: "",
                isResolved = isResolved, contentUpdatedAt = timeVal,
                deleted = false, commentSequenceNumber = commentCounter
            )

            // A reply is stored only in its parent's children and activity log, not in the
            // document's comment map or commentObjectMap; if the parent is not found, the reply is
            // logged and dropped.
            if (parentName != null) {
                val parentComment = parentCommentId?.let { commentObjectMap[it] }
                if (parentComment != null) {
                    parentComment.children[commentId] = comment
                    val activity = buildJsonObject {
                        put("commentId", commentId)
                        put("activityId", getRandomString(10))
                        put("time", timeVal)
                        put("zuidId", zuidId)
                        put("comment_sequence_number", commentCounter)
                        put("action", 1)
                    }
                    parentComment.activityLog.add(activity)
                    logger.printInfo("Reply comment '$commentId' added to parent '$parentCommentId'")
                } else {
                    logger.printError("Parent comment '$parentCommentId' not found for reply '$commentId'")
                }
            } else {
                // Registering the name lets a later annotation end close the field and lets
                // replies find this comment.
                if (annotationName != null) {
                    annotationIdMap[annotationName] = commentId
                }
                commentObjectMap[commentId] = comment
                zWDocument.commentIdMap[commentId] = commentId
                val commentsWrapper = zWDocument.comments
                // Starts a fresh map when the document has no comments yet, then rebuilds the
                // wrapper so its count matches the map size.
                val commentsMap = commentsWrapper?.comments ?: ZWMap()
                commentsMap[commentId] = comment
                zWDocument.comments = ZWComments(commentsMap, commentsMap.size)
                paragraph?.createFieldStart(ZWFieldType.comment, commentId)
                logger.printInfo("Annotation '$annotationName' processed as comment '$commentId'")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.printError("Exception processing annotation", e)
        }
    }

    private fun spaceRun(count: Int): String {
        // Negative counts give an empty string, and counts above the cap give 10000 spaces.
        return " ".repeat(count.coerceIn(0, MAX_SPACE_COUNT))
    }

    private fun isLibreOfficeReplyQuote(text: String): Boolean {
        val trimmed = text.trim()
        // For example `Reviewer: "..."` with surrounding whitespace matches, while text with
        // anything after the closing quote does not.
        return trimmed.endsWith(": \"...\"")
    }

    /**
     * Maps the resolved text properties to marks: underline and line-through count unless absent
     * or "none", and any background colour counts as highlight.
     */
    private fun resolveMarksFromStyleName(styleName: String?): List<ZWRichTextMark> {
        if (styleName.isNullOrBlank()) return emptyList()
        val props = conversionObj.styleStore.resolveTextProperties(styleName) ?: return emptyList()
        val marks = mutableListOf<ZWRichTextMark>()
        if (props.fontWeight == "bold") marks.add(ZWRichTextMark.bold)
        if (props.fontStyle == "italic") marks.add(ZWRichTextMark.italic)
        if (props.textUnderlineStyle != null && props.textUnderlineStyle != "none") marks.add(ZWRichTextMark.underLine)
        if (props.textLineThroughStyle != null && props.textLineThroughStyle != "none") marks.add(ZWRichTextMark.strikeThrough)
        if (props.backgroundColor != null) marks.add(ZWRichTextMark.highlight)
        return marks
    }

    /**
     * Model counterpart of processAnnotationEnd; it likewise ignores names that were never
     * registered.
     */
    fun processAnnotationEndFromModel(annotationEnd: OdtAnnotationEnd, paragraph: ZWParagraph) {
        val name = annotationEnd.name
        if (name != null) {
            val commentId = annotationIdMap[name]
            if (commentId != null) {
                paragraph.createFieldEnd(ZWFieldType.comment, commentId)
            }
        }
    }

    /**
     * Matches on local name only, ignoring namespace, and returns the first attribute that
     * matches.
     */
    private fun getAttributeValue(reader: XmlReader, localName: String): String? {
        for (i in 0 until reader.attributeCount) {
            if (reader.getAttributeLocalName(i) == localName) {
                return reader.getAttributeValue(i)
            }
        }
        return null
    }

    /**
     * Consumes everything up to and including the current element's end tag, discarding its
     * content.
     */
    private fun skipElement(reader: XmlReader) {
        val startDepth = reader.depth
        while (reader.hasNext()) {
            val event = reader.next()
            if (event == EventType.END_ELEMENT && reader.depth <= startDepth) break
        }
    }
}
