package com.zoho.writer.conversion.documentConversion.model.inline

import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.interfaces.DCInline
import com.zoho.writer.conversion.documentConversion.model.style.DCTextStyle

/**
 * A form field in the document.
 */
class DCFormField(
    var fieldType: DCFormFieldType
) : DCNode(), DCInline {

    /** Form field name. */
    var name: String? = null

    /** Display label / placeholder text. */
    var label: String = ""

    /** Current value (text fields). */
    var value: String = ""

    /** Default value. */
    var defaultValue: String? = null

    /** Help text / tooltip. */
    var helpText: String? = null

    /** Whether the field is enabled. */
    var enabled: Boolean = true

    /** Checkbox/radio checked state. */
    var checked: Boolean = false

    /** Dropdown selected index. */
    var selectedIndex: Int = 0

    /** Dropdown entries. */
    var entries: MutableList<String> = mutableListOf()

    /** Maximum length for text fields. */
    var maxLength: Int? = null

    /** Multi-line flag for text fields. */
    var multiline: Boolean = false

    /** Date/number format. */
    var format: String? = null

    /** Text style for display. */
    var style: DCTextStyle = DCTextStyle()

    /**
     * Copies every field except the children. Entries get a fresh list, so changing one field's
     * entries leaves the other's unchanged. Style is passed through copy() rather than assigned
     * directly.
     */
    override fun shallowCopy(): DCNode = DCFormField(fieldType).also {
        it.name = name
        it.label = label
        it.value = value
        it.defaultValue = defaultValue
        it.helpText = helpText
        it.enabled = enabled
        it.checked = checked
        it.selectedIndex = selectedIndex
        it.entries = entries.toMutableList()
        it.maxLength = maxLength
        it.format = format
        it.style = style.copy()
        it.multiline = multiline
    }
}
