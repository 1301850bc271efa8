/*
 * Turns ODT text field markup into Writer document-tree nodes and appends them to a given
 * paragraph. There are two entry points. processFieldElement reads a raw text:* element from an
 * XmlReader, consuming its text up to the matching end tag, and routes by local name.
 * processFieldFromModel routes already-parsed OdtFieldNode models by their type. Both return false
 * for fields they do not know, so the caller can fall back to other handling. The handlers share
 * conversionObj's bookmark id map, its style store's date formats and its logger, and fixed
 * date/time models go through a separate path that stamps the stored value.
 */
package com.zoho.writer.conversion.odtImport.propertyFillers

import com.zoho.writer.conversion.getRandomString
import com.zoho.writer.conversion.odtImport.OdtImportLogger
import com.zoho.writer.conversion.odtImport.OdtToZdocConversion
import com.zoho.writer.conversion.odtImport.model.OdtAuthorNameField
import com.zoho.writer.conversion.odtImport.model.OdtBookmarkRefField
import com.zoho.writer.conversion.odtImport.model.OdtChapterField
import com.zoho.writer.conversion.odtImport.model.OdtCreationDateField
import com.zoho.writer.conversion.odtImport.model.OdtCreationTimeField
import com.zoho.writer.conversion.odtImport.model.OdtCreatorField
import com.zoho.writer.conversion.odtImport.model.OdtDatabaseDisplayField
import com.zoho.writer.conversion.odtImport.model.OdtDateField
import com.zoho.writer.conversion.odtImport.model.OdtFieldNode
import com.zoho.writer.conversion.odtImport.model.OdtFileNameField
import com.zoho.writer.conversion.odtImport.model.OdtInitialCreatorField
import com.zoho.writer.conversion.odtImport.model.OdtModificationDateField
import com.zoho.writer.conversion.odtImport.model.OdtModificationTimeField
import com.zoho.writer.conversion.odtImport.model.OdtNoteRefField
import com.zoho.writer.conversion.odtImport.model.OdtPageCountField
import com.zoho.writer.conversion.odtImport.model.OdtPageNumberField
import com.zoho.writer.conversion.odtImport.model.OdtSubjectField
import com.zoho.writer.conversion.odtImport.model.OdtTimeField
import com.zoho.writer.conversion.odtImport.model.OdtTitleField
import com.zoho.writer.conversion.utils.msDateToZWDate
import com.zoho.writer.docTree.nodes.ZWAutoFieldAuthor
import com.zoho.writer.docTree.nodes.ZWAutoFieldDate
import com.zoho.writer.docTree.nodes.ZWAutoFieldFileName
import com.zoho.writer.docTree.nodes.ZWAutoFieldPageNo
import com.zoho.writer.docTree.nodes.ZWAutoFieldPageNoCount
import com.zoho.writer.docTree.nodes.ZWCrossReferenceField
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWTextMergeField
import com.zoho.writer.docTree.styles.MMInfo
import com.zoho.writer.docTree.styles.ZWAutoFieldReferenceInfo
import com.zoho.writer.docTree.styles.ZWAutoFieldType
import com.zoho.writer.docTree.styles.ZWCrossReferenceFieldStyle
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import nl.adaptivity.xmlutil.EventType
import nl.adaptivity.xmlutil.XmlReader

/**
 * Handles ODT auto-field (content XML text:* elements) parsing and conversion to ZWAutoField nodes.
 */
class OdtAutoFieldFiller(private val conversionObj: OdtToZdocConversion) {

    /**
     * Taken once from conversionObj at construction, so every handler logs into the same
     * conversion logger.
     */
    private val logger: OdtImportLogger = conversionObj.logger

    /**
     * Processes a text:* auto-field element directly (XML path).
     * Routes to the appropriate handler based on the field local name.
     * Returns true if the field was recognized and handled.
     */
    fun processFieldElement(reader: XmlReader, zwParagraph: ZWParagraph): Boolean {
        // The name must be read before readXmlTextContent advances the reader, because afterwards
        // the reader sits on this element's end tag.
        val elementName = reader.localName
        // The whole element is consumed here, before the name is matched, so even when this method
        // returns false the caller cannot re-read the element's content.
        val displayText = readXmlTextContent(reader)
        when (elementName) {
            "page-number" -> processPageNumberField(displayText, zwParagraph)
            "page-count" -> processPageCountField(displayText, zwParagraph)
            "date" -> processDateField(displayText, zwParagraph, isTime = false, isAuto = true)
            "time" -> processDateField(displayText, zwParagraph, isTime = true, isAuto = true)
            "creation-date" -> processCreationDateField(displayText, zwParagraph, isTime = false)
            "creation-time" -> processCreationDateField(displayText, zwParagraph, isTime = true)
            "modification-date" -> processModificationDateField(displayText, zwParagraph, isTime = false)
            "modification-time" -> processModificationDateField(displayText, zwParagraph, isTime = true)
            "file-name" -> processFileNameField(displayText, zwParagraph)
            "author-name", "creator", "initial-creator" -> processAuthorField(displayText, zwParagraph)
            "chapter" -> {
                // Chapter, title and subject have no field node on this path and become plain
                // text; blank text adds nothing. Unlike the model path, the text is not trimmed
                // here.
                if (displayText.isNotBlank()) zwParagraph.createText(displayText)
            }
            "title", "subject" -> {
                if (displayText.isNotBlank()) zwParagraph.createText(displayText)
            }
            else -> return false
        }
        return true
    }

    /** Read text content between start/end element. */
    private fun readXmlTextContent(reader: XmlReader): String {
        // Expects the reader to be on the element's start tag; text from nested children is
        // gathered too, so <text:date>12<text:span>/03</text:span></text:date> yields "12/03".
        val sb = StringBuilder()
        val startDepth = reader.depth
        while (reader.hasNext()) {
            val event = reader.next()
            if (event == EventType.TEXT || event == EventType.CDSECT) {
                sb.append(reader.text)
            }
            // A nested end tag is deeper than startDepth and does not stop the loop; only the
            // element's own end tag (or a shallower one) does. If the stream runs out first,
            // whatever text was gathered is returned.
            if (event == EventType.END_ELEMENT && reader.depth <= startDepth) break
        }
        return sb.toString()
    }

    /**
     * Dispatches ODT auto-field model objects to the appropriate handler.
     * Returns true if the field was recognized and handled.
     */
    fun processFieldFromModel(field: OdtFieldNode, zwParagraph: ZWParagraph): Boolean = when (field) {
        is OdtPageNumberField -> { processPageNumberField(field.text, zwParagraph); true }
        is OdtPageCountField -> { processPageCountField(field.text, zwParagraph); true }
        is OdtDateField -> {
            // Only the exact string "true" selects the fixed path; null or any other value builds
            // a refreshing field. The fixed path also receives the stored dateValue, while the
            // other path uses just the style name.
            if (field.fixed == "true") processFixedDateField(field.text, zwParagraph, field.dateStyleName, field.dateValue)
            else processDateField(field.text, zwParagraph, isTime = false, isAuto = true, dateStyleName = field.dateStyleName)
            true
        }
        is OdtTimeField -> {
            if (field.fixed == "true") processFixedDateField(field.text, zwParagraph, field.timeStyleName, field.timeValue)
            else processDateField(field.text, zwParagraph, isTime = true, isAuto = true, dateStyleName = field.timeStyleName)
            true
        }
        is OdtCreationDateField -> {
            if (field.fixed == "true") processFixedDateField(field.text, zwParagraph, field.dateStyleName, field.dateValue)
            else processCreationDateField(field.text, zwParagraph, isTime = false, dateStyleName = field.dateStyleName)
            true
        }
        is OdtCreationTimeField -> {
            if (field.fixed == "true") processFixedDateField(field.text, zwParagraph, field.timeStyleName, field.timeValue)
            else processCreationDateField(field.text, zwParagraph, isTime = true, dateStyleName = field.timeStyleName)
            true
        }
        is OdtModificationDateField -> {
            if (field.fixed == "true") processFixedDateField(field.text, zwParagraph, field.dateStyleName, field.dateValue)
            else processModificationDateField(field.text, zwParagraph, isTime = false, dateStyleName = field.dateStyleName)
            true
        }
        is OdtModificationTimeField -> {
            if (field.fixed == "true") processFixedDateField(field.text, zwParagraph, field.timeStyleName, field.timeValue)
            else processModificationDateField(field.text, zwParagraph, isTime = true, dateStyleName = field.timeStyleName)
            true
        }
        is OdtFileNameField -> { processFileNameField(field.text, zwParagraph); true }
        is OdtAuthorNameField -> { processAuthorField(field.text, zwParagraph); true }
        is OdtCreatorField -> { processAuthorField(field.text, zwParagraph); true }
        is OdtInitialCreatorField -> { processAuthorField(field.text, zwParagraph); true }
        is OdtDatabaseDisplayField -> { processDatabaseDisplayField(field, zwParagraph); true }
        is OdtBookmarkRefField -> { processBookmarkRefField(field, zwParagraph); true }
        is OdtNoteRefField -> { processNoteRefField(field, zwParagraph); true }
        is OdtChapterField -> { processChapterField(field, zwParagraph); true }
        is OdtTitleField -> { processTitleField(field.text, zwParagraph); true }
        is OdtSubjectField -> { processTitleField(field.text, zwParagraph); true }
        else -> false
    }

    // ── Individual field processors ──────────────────────────────────────────

    private fun processPageNumberField(displayText: String, zwParagraph: ZWParagraph) {
        // The trimmed display text is stored as the node's shown value only when non-empty;
        // otherwise the node keeps whatever default text it was built with. Nodes are appended to
        // the end of the paragraph's children, so call order decides position.
        val autoField = ZWAutoFieldPageNo()
        val text = displayText.trim()
        if (text.isNotEmpty()) autoField.fieldValue.text = text
        zwParagraph.children.add(autoField)
        logger.printInfo("ODT field: text:page-number processed")
    }

    private fun processPageCountField(displayText: String, zwParagraph: ZWParagraph) {
        // Same pattern as the page number: an optional cached display text, then an append to the
        // paragraph.
        val autoField = ZWAutoFieldPageNoCount()
        val text = displayText.trim()
        if (text.isNotEmpty()) autoField.fieldValue.text = text
        zwParagraph.children.add(autoField)
        logger.printInfo("ODT field: text:page-count processed")
    }

    /**
     * Processes text:date and text:time fields as ZW auto-field date nodes,
     * with an optional data-style format reference.
     */
    private fun processDateField(
        displayText: String,
        zwParagraph: ZWParagraph,
        isTime: Boolean,
        isAuto: Boolean,
        dateStyleName: String? = null
    ) {
        val text = displayText.trim()
        // Every caller passes isAuto = true, giving isauto = 1; with false the node's default
        // isauto would be left untouched. isTime only changes the log message.
        val autoField = ZWAutoFieldDate().apply { if (isAuto) style.isauto = 1 }
        // Runs before the text is set and changes only the format, so the display text stays
        // exactly as the ODT stored it.
        applyDateFormat(autoField, dateStyleName)
        if (text.isNotEmpty()) autoField.fieldValue.text = text
        zwParagraph.children.add(autoField)
        logger.printInfo("ODT field: ${if (isTime) "text:time" else "text:date"} processed")
    }

    private fun processCreationDateField(
        displayText: String,
        zwParagraph: ZWParagraph,
        isTime: Boolean,
        dateStyleName: String? = null
    ) {
        val text = displayText.trim()
        // Creation date/time is marked isauto = 0, whereas the modification handler below sets 1;
        // apart from that and the log text, the two handlers are identical.
        val autoField = ZWAutoFieldDate().apply { style.isauto = 0 }
        applyDateFormat(autoField, dateStyleName)
        if (text.isNotEmpty()) autoField.fieldValue.text = text
        zwParagraph.children.add(autoField)
        logger.printInfo("ODT field: ${if (isTime) "text:creation-time" else "text:creation-date"} processed")
    }

    private fun processModificationDateField(
        displayText: String,
        zwParagraph: ZWParagraph,
        isTime: Boolean,
        dateStyleName: String? = null
    ) {
        val text = displayText.trim()
        val autoField = ZWAutoFieldDate().apply { style.isauto = 1 }
        applyDateFormat(autoField, dateStyleName)
        if (text.isNotEmpty()) autoField.fieldValue.text = text
        zwParagraph.children.add(autoField)
        logger.printInfo("ODT field: ${if (isTime) "text:modification-time" else "text:modification-date"} processed")
    }

    private fun processFileNameField(displayText: String, zwParagraph: ZWParagraph) {
        // File name fields keep only the cached display text; the name itself is not taken from
        // conversionObj.
        val autoField = ZWAutoFieldFileName()
        val text = displayText.trim()
        if (text.isNotEmpty()) autoField.fieldValue.text = text
        zwParagraph.children.add(autoField)
        logger.printInfo("ODT field: text:file-name processed")
    }

    private fun processAuthorField(displayText: String, zwParagraph: ZWParagraph) {
        // Author name, creator and initial creator all map to this single node type, so which of
        // the three it was is not kept.
        val autoField = ZWAutoFieldAuthor()
        val text = displayText.trim()
        if (text.isNotEmpty()) autoField.fieldValue.text = text
        zwParagraph.children.add(autoField)
        logger.printInfo("ODT field: author/creator field processed")
    }

    /**
     * Maps ODT text:reference-format to ZW cross-reference field type.
     * - "page" → pageref
     * - anything else → ref
     */
    private fun bookmarkRefType(referenceFormat: String?): ZWAutoFieldType =
        when (referenceFormat) {
            "page" -> ZWAutoFieldType.pageref
            else -> ZWAutoFieldType.ref
        }

    private fun processBookmarkRefField(field: OdtBookmarkRefField, zwParagraph: ZWParagraph) {
        // A reference without a name is dropped entirely, including its display text.
        val refName = field.refName ?: return
        // Bookmark names are translated to ids recorded during conversion; an unknown name is used
        // as-is, e.g. "intro" missing from the map gives refId "intro".
        val refId = conversionObj.bookmarkIds[refName] ?: refName

        // Only "page" yields pageref. "direction" still yields ref but also sets the third
        // reference-info argument to true; every other format leaves it null.
        val ftype = bookmarkRefType(field.referenceFormat)
        val referenceInfo = ZWAutoFieldReferenceInfo(
            refId,
            true,
            if (field.referenceFormat == "direction") true else null
        )
        // Each call draws a new 10-character random id, so two references to the same bookmark get
        // different style ids.
        val fieldStyle = ZWCrossReferenceFieldStyle(ftype = ftype, id = getRandomString(10)).apply {
            this.referenceInfo = referenceInfo
        }
        // The trimmed ODT display text becomes the cross-reference's content, even when empty.
        val crossRef = ZWCrossReferenceField(style = fieldStyle, content = field.text.trim())
        zwParagraph.children.add(crossRef)
        logger.printInfo("ODT field: text:bookmark-ref ('$refName', format=${field.referenceFormat}) processed")
    }

    private fun processNoteRefField(field: OdtNoteRefField, zwParagraph: ZWParagraph) {
        // Note references resolve their name through the same bookmark id map and fall back to the
        // raw name the same way.
        val refName = field.refName ?: return
        val refId = conversionObj.bookmarkIds[refName] ?: refName

        val referenceInfo = ZWAutoFieldReferenceInfo(
            refId,
            true,
            if (field.referenceFormat == "direction") true else null
        )
        // The type is always noteref whatever the reference format; noteClass only reaches the log
        // line.
        val fieldStyle = ZWCrossReferenceFieldStyle(ftype = ZWAutoFieldType.noteref, id = getRandomString(10)).apply {
            this.referenceInfo = referenceInfo
        }
        val crossRef = ZWCrossReferenceField(style = fieldStyle, content = field.text.trim())
        zwParagraph.children.add(crossRef)
        logger.printInfo("ODT field: text:note-ref ('$refName', class=${field.noteClass}, format=${field.referenceFormat}) processed")
    }

    private fun processChapterField(field: OdtChapterField, zwParagraph: ZWParagraph) {
        // Chapter fields lose their field behaviour and keep only their trimmed display text; the
        // display attribute is only logged.
        val text = field.text.trim()
        if (text.isNotEmpty()) {
            zwParagraph.createText(text)
        }
        logger.printInfo("ODT field: text:chapter (display=${field.display}) processed as text")
    }

    private fun processTitleField(displayText: String, zwParagraph: ZWParagraph) {
        // Used for both title and subject models; an empty trimmed text still logs but adds
        // nothing.
        val text = displayText.trim()
        if (text.isNotEmpty()) {
            zwParagraph.createText(text)
        }
        logger.printInfo("ODT field: text:title/subject processed as text")
    }

    private fun processDatabaseDisplayField(fieldModel: OdtDatabaseDisplayField, zwParagraph: ZWParagraph) {
        val fallbackText = fieldModel.text.trim()
        // An explicit column name wins even if blank. Otherwise one guillemet pair and then one
        // angle-bracket pair are stripped from the shown text, e.g. "«City»" or "<City>" gives
        // "City".
        val columnName = fieldModel.columnName
            ?: fallbackText
                .removePrefix("«")
                .removeSuffix("»")
                .removePrefix("<")
                .removeSuffix(">")
        val fieldName = columnName.trim()

        // A blank explicit column name leads to the plain-text branch below, even when the shown
        // text held a usable name.
        if (fieldName.isNotEmpty()) {
            val mergeField = ZWTextMergeField(fieldName)
            // The shown value is always rebuilt as «name», so any other original display text is
            // replaced.
            mergeField.fieldValue.text = "«$fieldName»"
            (mergeField.style.mminfo as? MMInfo)?.apply {
                id = fieldName
                display_name = fieldName
            }
            zwParagraph.children.add(mergeField)
            logger.printInfo("ODT field: text:database-display processed as merge field '$fieldName'")
        } else if (fallbackText.isNotEmpty()) {
            zwParagraph.createText(fallbackText)
        }
    }

    /**
     * Applies a date format string from an ODT data style to [field]'s ZW date style.
     * Only patches the format; other style properties (isauto, etc.) are preserved.
     */
    private fun applyDateFormat(field: ZWAutoFieldDate, dateStyleName: String?) {
        // A null or blank style name, or one missing from the style store's date formats, leaves
        // the node's default format in place.
        if (dateStyleName.isNullOrBlank()) return
        val format = conversionObj.styleStore.dateFormats[dateStyleName] ?: return
        // The same format is written as both input and output format.
        field.style.date_info.input.format = format
        field.style.date_info.output.format = format
    }

    /**
     * Handles date/time fields with fixed="true".
     * Creates a non-auto date field whose text style carries the fixed timestamp,
     * or the field's style id when no date value is available.
     */
    private fun processFixedDateField(
        displayText: String,
        zwParagraph: ZWParagraph,
        dateStyleName: String?,
        dateValue: String?
    ) {
        val text = displayText.trim()
        // Unlike the other handlers, the node comes from the paragraph's createAutoFieldDate and
        // is not added with children.add here; this path writes no log line.
        val autoField = zwParagraph.createAutoFieldDate()
        // Fixed values must not refresh, so isauto is forced to 0 whatever createAutoFieldDate
        // set.
        autoField.style.isauto = 0
        applyDateFormat(autoField, dateStyleName)
        // A null or blank dateValue skips conversion and leaves the timestamp null.
        val timestamp = if (dateValue.isNullOrBlank()) null else dateValue.msDateToZWDate(null)
        // The text style's second argument is the converted timestamp as a string, or the node's
        // own style id when there is no timestamp.
        autoField.fieldValue.style = ZWFieldTextStyle("autodate", timestamp?.toString() ?: autoField.style.id)
        if (text.isNotEmpty()) autoField.fieldValue.text = text
    }
}
