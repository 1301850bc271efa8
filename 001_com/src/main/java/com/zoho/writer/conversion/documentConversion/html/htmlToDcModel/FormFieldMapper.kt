package com.zoho.writer.conversion.documentConversion.html.htmlToDcModel

import com.fleeksoft.ksoup.nodes.Element
import com.zoho.writer.conversion.documentConversion.model.inline.DCFormField
import com.zoho.writer.conversion.documentConversion.model.inline.DCFormFieldType

/**
 * Maps interactive HTML form elements onto [DCFormField] inline containers.
 *
 * Carries the field name/label, checkbox and radio checked state, radio value,
 * date value/format, number value, text maxLength, dropdown entries and
 * selectedIndex, multiline for textareas, help text and the enabled flag.
 */
object FormFieldMapper {

    /** Set of HTML tag names that represent form controls. */
    val FORM_CONTROL_TAGS: Set<String> = setOf("input", "textarea", "select")

    /** Input `type` values that are not user-fillable and must be dropped. */
    private val NON_FILLABLE_INPUT_TYPES = setOf("hidden", "submit", "reset", "button", "image", "file")

    /**
     * Maps a single [element] to a [DCFormField], with an optional [labelText].
     * Returns `null` for non-form elements or non-fillable input types.
     */
    fun map(element: Element, labelText: String?): DCFormField? = when (element.normalName()) {
        "input" -> mapInput(element, labelText)
        "textarea" -> mapTextArea(element, labelText)
        "select" -> mapSelect(element, labelText)
        else -> null
    }

    private fun mapInput(element: Element, labelText: String?): DCFormField? {
        // A missing or blank type means text, and lowercasing lets "CHECKBOX" match the branches
        // below.
        val type = element.attr("type").trim().lowercase().ifEmpty { "text" }
        if (type in NON_FILLABLE_INPUT_TYPES) return null
        return when (type) {
            "checkbox" -> DCFormField(DCFormFieldType.CHECKBOX).apply {
                applyCommon(element, this, labelText, defaultLabel = "Check1")
                checked = element.hasAttr("checked")
            }
            "radio" -> DCFormField(DCFormFieldType.RADIO).apply {
                applyCommon(element, this, labelText, defaultLabel = "Radio1")
                checked = element.hasAttr("checked")
                value = element.attr("value").trim()
            }
            "date", "datetime-local", "time", "month", "week" -> DCFormField(DCFormFieldType.DATE).apply {
                applyCommon(element, this, labelText, defaultLabel = "Date1")
                value = element.attr("value").trim()
                format = dateFormatFor(type)
            }
            "number", "range" -> DCFormField(DCFormFieldType.NUMBER).apply {
                applyCommon(element, this, labelText, defaultLabel = "Number1")
                value = element.attr("value").trim()
            }
            // text, email, url, password, tel, search, color, and any unknown type
            else -> DCFormField(DCFormFieldType.TEXT).apply {
                applyCommon(element, this, labelText, defaultLabel = "Text1")
                // applyCommon already read maxlength, so size is only a fallback; size="20" with
                // no maxlength gives maxLength 20.
                if (maxLength == null) {
                    element.attr("size").trim().toIntOrNull()?.let { maxLength = it }
                }
                value = element.attr("value").trim()
            }
        }
    }

    private fun mapTextArea(element: Element, labelText: String?): DCFormField =
        DCFormField(DCFormFieldType.TEXT).apply {
            applyCommon(element, this, labelText, defaultLabel = "Text1")
            multiline = true
            value = element.wholeText().trim()
        }

    private fun mapSelect(element: Element, labelText: String?): DCFormField =
        DCFormField(DCFormFieldType.DROPDOWN).apply {
            applyCommon(element, this, labelText, defaultLabel = "Dropdown1")
            val options = element.select("option")
            var selectedIndex = 0
            options.forEachIndexed { index, option ->
                val text = option.wholeText().trim().ifEmpty { option.attr("value").trim() }
                entries.add(text)
                // If several options are marked selected, the last one wins; with none marked the
                // index stays 0.
                if (option.hasAttr("selected")) selectedIndex = index
            }
            // coerceIn throws on the empty range of an empty list, so a select with no options is
            // pinned to 0.
            this.selectedIndex = if (entries.isEmpty()) 0 else selectedIndex.coerceIn(entries.indices)
            // value is the selected entry's text, or empty when there are no options.
            value = entries.getOrNull(this.selectedIndex) ?: ""
        }

    /**
     * Applies the attributes shared across every field type: identity (name), the
     * display [DCFormField.label] (the given [labelText], else the field name /
     * placeholder / [defaultLabel]), `enabled`, `maxlength`, and `title`/`placeholder`
     * help text.
     */
    private fun applyCommon(
        element: Element,
        field: DCFormField,
        labelText: String?,
        defaultLabel: String,
    ) {
        val nameAttr = element.attr("name").trim()
        val idAttr = element.attr("id").trim()
        // Falls back to id when name is empty; with neither, name becomes null.
        val name = nameAttr.ifEmpty { idAttr }
        field.name = name.ifEmpty { null }

        // Label precedence is explicit label text, then name or id, then placeholder, then the
        // per-type default.
        field.label = when {
            !labelText.isNullOrBlank() -> labelText.trim()
            name.isNotEmpty() -> name
            element.attr("placeholder").isNotBlank() -> element.attr("placeholder").trim()
            else -> defaultLabel
        }

        // Any disabled attribute disables the field, whatever its value.
        field.enabled = !element.hasAttr("disabled")
        element.attr("maxlength").trim().toIntOrNull()?.let { field.maxLength = it }

        // title wins over placeholder, so a placeholder may end up as both label and help text.
        val help = element.attr("title").trim().ifEmpty { element.attr("placeholder").trim() }
        if (help.isNotEmpty()) field.helpText = help
    }

    /** Derives a calendar format string from the HTML date `type`. */
    private fun dateFormatFor(type: String): String = when (type) {
        "date" -> "M/d/yyyy"
        "datetime-local" -> "M/d/yyyy h:mm am/pm"
        "time" -> "h:mm am/pm"
        "month" -> "MMMM yyyy"
        "week" -> "M/d/yyyy"
        else -> "M/d/yyyy"
    }
}
