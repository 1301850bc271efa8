/*
 * Translates Writer document-tree field nodes (auto, cross-reference, merge and fillable) into DC
 * model field nodes. Each public convert method first builds a bare DC node from the node's style
 * and only then copies the node's rendered text and text style onto it, so a node must exist
 * before its value is applied. Auto-field styles branch on their ftype into DCAutoField or DCField
 * kinds, merge styles become merge instructions, and fillable styles become typed DCFormField
 * instances. The emit context is the only state held, and it is used solely to read the run text
 * style.
 */
package com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.converters

import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.inline.DCAutoField
import com.zoho.writer.conversion.documentConversion.model.inline.DCAutoFieldType
import com.zoho.writer.conversion.documentConversion.model.inline.DCField
import com.zoho.writer.conversion.documentConversion.model.inline.DCFieldType
import com.zoho.writer.conversion.documentConversion.model.inline.DCFormField
import com.zoho.writer.conversion.documentConversion.model.inline.DCFormFieldType
import com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.DcEmitContext
import com.zoho.writer.docTree.nodes.ZWAutoField
import com.zoho.writer.docTree.nodes.ZWCrossReferenceField
import com.zoho.writer.docTree.nodes.ZWFillableField
import com.zoho.writer.docTree.nodes.ZWMergeField
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.styles.MMInfoRequired
import com.zoho.writer.docTree.styles.ZWAutoDocSequenceFloatStyle
import com.zoho.writer.docTree.styles.ZWAutoDocSequenceInlineStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldDateStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldFormulaStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldPageNoCountStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldPageRefStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldType
import com.zoho.writer.docTree.styles.ZWCaptionStyle
import com.zoho.writer.docTree.styles.ZWCheckboxFieldInfo
import com.zoho.writer.docTree.styles.ZWCommonAutoFieldStyle
import com.zoho.writer.docTree.styles.ZWCommonFieldStyle
import com.zoho.writer.docTree.styles.ZWCommonFillableFieldStyle
import com.zoho.writer.docTree.styles.ZWCrossReferenceFieldStyle
import com.zoho.writer.docTree.styles.ZWDateFillableInfo
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWDropdownFieldInfo
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldInfo
import com.zoho.writer.docTree.styles.ZWMergeFieldStyle
import com.zoho.writer.docTree.styles.ZWNumberFillableFieldInfo
import com.zoho.writer.docTree.styles.ZWSelectionFieldInfo
import com.zoho.writer.docTree.styles.ZWStyleRef

/**
 * Converts Writer field nodes and field styles into DC field nodes.
 *
 * [convertAutoField] / [convertCrossReference] / [convertMergeField] / [convertFormField]
 * build the DC field from the node's style and then apply its rendered value.
 * [convertFieldStyle] maps a field style alone to its DC field node.
 */
internal class DcFieldConverter(private val ctx: DcEmitContext) {

    // ------------------------------------------------------------------
    // ZWDoc -> DCModel
    // ------------------------------------------------------------------

    fun convertAutoField(node: ZWAutoField): DCNode? {
        // A null from convertFieldStyle (an unlisted ftype or a non-field style) drops the whole
        // field from the output and skips value application.
        val field = convertFieldStyle(node.autoFieldStyle) ?: return null
        applyFieldValue(field, node.fieldValue)
        return field
    }

    fun convertCrossReference(node: ZWCrossReferenceField): DCNode? {
        // Cross-reference nodes go through the general style dispatch, so their DC type is chosen
        // by the style's ftype, not by the node class.
        val field = convertFieldStyle(node.style) ?: return null
        applyFieldValue(field, node.fieldValue)
        return field
    }

    fun convertMergeField(node: ZWMergeField): DCField {
        // Merge fields bypass convertFieldStyle and cannot yield null, since fromMergeFieldStyle
        // always returns a DCField.
        val field = fromMergeFieldStyle(node.fieldStyle)
        applyFieldValue(field, node.fieldValue)
        return field
    }

    fun convertFormField(node: ZWFillableField): DCFormField {
        // The node's fieldName is only a fallback, used when the style's own name is null or
        // empty.
        val field = fromFillableFieldStyle(node.style, node.fieldName)
        applyFieldValue(field, node.fieldValue)
        return field
    }

    /**
     * Applies a field's rendered value: the text is appended to the cached/result text
     * (form fields only take it when their value is blank) and the value's text style
     * becomes the field's run style. Date auto fields also refine their DC type from the
     * text style's class (createddate -> CREATE_DATE, lastmodifieddate -> SAVE_DATE).
     */
    fun applyFieldValue(field: DCNode, value: ZWText) {
        val cached = value.text
        (value.style as? ZWFieldTextStyle)?.cls?.let { refineDateKind(field, it) }
        val runStyle = ctx.style.readTextStyle(value.style as ZWDefaultTextStyle)
        when (field) {
            is DCAutoField -> {
                // Appended with += rather than assigned, so applying a value twice to the same
                // node accumulates the text.
                field.cachedText += cached
                field.style = runStyle
            }
            is DCField -> {
                field.resultText += cached
                field.style = runStyle
            }
            is DCFormField -> {
                // Keep an existing value; otherwise take the rendered text.
                if (field.value.isBlank()) field.value = cached
                field.style = runStyle
            }
        }
    }

    /**
     * Fields already typed CREATE_DATE or SAVE_DATE, and non-auto fields, are left alone; an
     * unrecognised cls keeps DATE. Example: an autodate field whose value style cls is
     * "createddate" ends up CREATE_DATE.
     */
    private fun refineDateKind(field: DCNode, cls: String) {
        if (field !is DCAutoField || field.fieldType != DCAutoFieldType.DATE) return
        when (cls) {
            "createddate" -> field.fieldType = DCAutoFieldType.CREATE_DATE
            "lastmodifieddate" -> field.fieldType = DCAutoFieldType.SAVE_DATE
        }
    }

    private fun fromAutoFieldStyle(style: ZWCommonAutoFieldStyle): DCNode? = when (style.ftype) {
        ZWAutoFieldType.autopno -> DCAutoField(DCAutoFieldType.PAGE)
        ZWAutoFieldType.autopcnt -> {
            // Only an exact value of 1 selects SECTION_PAGES; a style of another class (null) or
            // any other number, such as 0, gives PAGE_COUNT.
            val sectionPages = (style as? ZWAutoFieldPageNoCountStyle)?.sectionPages == 1
            DCAutoField(if (sectionPages) DCAutoFieldType.SECTION_PAGES else DCAutoFieldType.PAGE_COUNT)
        }
        ZWAutoFieldType.autodate -> dateField(style, DCAutoFieldType.DATE)
        ZWAutoFieldType.createddate -> dateField(style, DCAutoFieldType.CREATE_DATE)
        ZWAutoFieldType.lastmodifieddate -> dateField(style, DCAutoFieldType.SAVE_DATE)
        ZWAutoFieldType.autodocname -> DCAutoField(DCAutoFieldType.FILE_NAME)
        ZWAutoFieldType.autoauthor -> DCAutoField(DCAutoFieldType.AUTHOR)
        ZWAutoFieldType.autodocversion -> DCAutoField(DCAutoFieldType.DOC_VERSION)
        ZWAutoFieldType.first_name -> DCAutoField(DCAutoFieldType.USER_FIRST_NAME)
        ZWAutoFieldType.last_name -> DCAutoField(DCAutoFieldType.USER_LAST_NAME)
        ZWAutoFieldType.user_email -> DCAutoField(DCAutoFieldType.USER_EMAIL)
        ZWAutoFieldType.autopageref ->
            DCField(DCFieldType.PAGE_REF).apply { targetId = (style as? ZWAutoFieldPageRefStyle)?.bookmarkId }
        ZWAutoFieldType.autoformula ->
            DCField(DCFieldType.FORMULA).apply {
                // A missing formula yields an empty instruction rather than null.
                instruction = (style as? ZWAutoFieldFormulaStyle)?.formula ?: ""
            }
        // All three kinds share one builder, which looks at ftype again to choose REF, PAGE_REF or
        // NOTE_REF.
        ZWAutoFieldType.ref, ZWAutoFieldType.pageref, ZWAutoFieldType.noteref ->
            crossReferenceField(style)
        ZWAutoFieldType.sequence, ZWAutoFieldType.doc_sequence_number -> sequenceField(style)
        ZWAutoFieldType.styleref -> styleRefField(style)
        // unknownType still produces a placeholder UNKNOWN field, whereas any unlisted ftype
        // returns null and callers drop the field.
        ZWAutoFieldType.unknownType -> DCField(DCFieldType.UNKNOWN)
        else -> null
    }

    /**
     * Date field whose format prefers the output's non-empty custom_format and falls back
     * to the output's format; null when the style carries no output.
     */
    private fun dateField(style: ZWCommonAutoFieldStyle, type: DCAutoFieldType): DCAutoField =
        DCAutoField(type).apply {
            val output = (style as? ZWAutoFieldDateStyle)?.date_info?.output
            // Example: custom_format "" with format "dd/MM" gives "dd/MM"; custom_format "yyyy"
            // gives "yyyy" regardless of format.
            format = output?.custom_format?.takeIf { it.isNotEmpty() } ?: output?.format
        }

    private fun crossReferenceField(style: ZWCommonAutoFieldStyle): DCField {
        // The else branch covers ref, so a plain reference becomes REF.
        val type = when (style.ftype) {
            ZWAutoFieldType.pageref -> DCFieldType.PAGE_REF
            ZWAutoFieldType.noteref -> DCFieldType.NOTE_REF
            else -> DCFieldType.REF
        }
        return DCField(type).apply {
            // refId is read only from a ZWCrossReferenceFieldStyle; any other style class leaves
            // targetId null.
            targetId = (style as? ZWCrossReferenceFieldStyle)?.referenceInfo?.refId
        }
    }

    private fun sequenceField(style: ZWCommonAutoFieldStyle): DCField =
        DCField(DCFieldType.SEQUENCE).apply {
            // The sequence name comes from a different place for each style class: the caption's
            // nullable label or the doc-sequence info's name; other classes give no name.
            val name = when (style) {
                is ZWCaptionStyle -> style.sequence_info?.label
                is ZWAutoDocSequenceInlineStyle -> style.sequenceInfo.name
                is ZWAutoDocSequenceFloatStyle -> style.sequenceInfo.name
                else -> null
            }
            // Example: name "Figure" gives "SEQ Figure"; a null or empty name gives the bare
            // "SEQ".
            instruction = if (name.isNullOrEmpty()) SEQ else "$SEQ $name"
        }

    private fun styleRefField(style: ZWCommonAutoFieldStyle): DCField =
        DCField(DCFieldType.STYLE_REF).apply {
            val linked = (style as? ZWStyleRef)?.styleref_info?.linked_style
            // Example: linked style "Heading 1" gives "STYLEREF Heading 1"; a missing style gives
            // the bare keyword.
            instruction = if (linked.isNullOrEmpty()) STYLE_REF else "$STYLE_REF $linked"
        }

    private fun fromMergeFieldStyle(style: ZWMergeFieldStyle): DCField {
        val isNextRecord = style.ftype == "nextrecord"
        // mm_fld wins when non-empty, then the MMInfoRequired id, then "". With neither, the
        // instruction becomes "MERGEFIELD " with a trailing space.
        val mergeFieldName = style.mm_fld.ifEmpty { (style.mminfo as? MMInfoRequired)?.id ?: "" }
        return DCField(if (isNextRecord) DCFieldType.MERGE_NEXT else DCFieldType.MERGE_FIELD).apply {
            // A next-record field carries no instruction; only its MERGE_NEXT type marks it.
            if (!isNextRecord) instruction = "$MERGE_FIELD $mergeFieldName"
        }
    }

    private fun fromFillableFieldStyle(style: ZWCommonFillableFieldStyle, fallbackName: String? = null): DCFormField {
        val info = style.zwFillableFieldInfo
        // when takes the first matching branch, so if one of the earlier info classes is also a
        // ZWFillableFieldInfo, its specific branch wins. An info of any other class gives a plain
        // TEXT field with no value or format.
        val field = when (info) {
            is ZWNumberFillableFieldInfo -> DCFormField(DCFormFieldType.NUMBER).apply {
                value = info.value
                format = info.numberFormat
            }
            is ZWDateFillableInfo -> DCFormField(DCFormFieldType.DATE).apply {
                // The date value is stored as its string form.
                value = info.value.toString()
                format = info.format
            }
            is ZWDropdownFieldInfo -> DCFormField(DCFormFieldType.DROPDOWN).apply {
                // Entries are appended in list order, and selectedIndex is copied unchecked
                // against the list size.
                info.list.forEach { entries.add(it) }
                selectedIndex = info.selectedIndex
            }
            is ZWCheckboxFieldInfo -> DCFormField(DCFormFieldType.CHECKBOX).apply {
                checked = info.checked
            }
            is ZWSelectionFieldInfo -> DCFormField(DCFormFieldType.CHECKBOX).apply {
                checked = info.checked
            }
            is ZWFillableFieldInfo -> DCFormField(DCFormFieldType.TEXT).apply {
                value = info.value
                format = info.format
            }
            else -> DCFormField(DCFormFieldType.TEXT)
        }
        (style.name?.takeIf { it.isNotEmpty() } ?: fallbackName?.takeIf { it.isNotEmpty() })?.let {
            // One non-empty name sets both name and label; when both the style name and the
            // fallback are null or empty, neither is set.
            field.name = it
            field.label = it
        }
        // disabled is inverted into enabled, and a null disabled or helpText leaves the field's
        // own default.
        style.disabled?.let { field.enabled = !it }
        style.helpText?.let { field.helpText = it }
        return field
    }

    /**
     * Maps a field style to its DC field node; null for styles that are not
     * auto, merge or fillable field styles.
     */
    fun convertFieldStyle(style: ZWCommonFieldStyle): DCNode? = when (style) {
        is ZWCommonAutoFieldStyle -> fromAutoFieldStyle(style)
        is ZWMergeFieldStyle -> fromMergeFieldStyle(style)
        is ZWCommonFillableFieldStyle -> fromFillableFieldStyle(style)
        else -> null
    }

    /**
     * Keywords that begin the instruction strings built above, with a name appended after a space
     * where there is one.
     */
    private companion object {
        const val SEQ = "SEQ"
        const val STYLE_REF = "STYLEREF"
        const val MERGE_FIELD = "MERGEFIELD"
        const val NEXT_RECORD = "nextrecord"
    }
}
