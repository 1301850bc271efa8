/*
 * Multi-line text field run whose style holds the field's size and value; setValue stores the
 * whole string in the style's field info and adds one paragraph per line to the inherited content.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWMultiLineTextFieldInfo

class ZWMultiLineTextField(override val style: ZWTextBoxFieldStyle) : ZWMultilineTextFieldContent() {
    /**
     * Lets Java callers pass only fieldName; height and width share one unit.
     */
    @JvmOverloads
    constructor(
        fieldName: String,
        height: Float = 100f,
        width: Float = 300f,
        unit: String = "px"
    ) : this(ZWTextBoxFieldStyle(height, unit, width, unit, fieldInfo = ZWMultiLineTextFieldInfo(fieldName, "", 120, false)))

    override val type: String
        get() = "image"

    override var start: Int = 0
    override var end: Int = 0

    fun setValue(value: String) {
        // Each call appends and never clears: "a\nb" adds two paragraphs, and "" adds one empty
        // paragraph.
        val lines = value.lines()
        style.fieldInfo.setValue(value)
        lines.forEach {
            createParagraph().createText(it)
        }
    }
}
