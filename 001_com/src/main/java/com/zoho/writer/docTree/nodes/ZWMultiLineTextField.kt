/*
 * Models a multiline text input field. Its value is kept in the style's field info and is also
 * turned into child paragraphs, one for each line.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWMultiLineTextFieldInfo

class ZWMultiLineTextField(override val style: ZWTextBoxFieldStyle) : ZWMultilineTextFieldContent() {
    override var start: Int = 0
    override var end: Int = 0
    override val type: String = "image"
    override val nodeContent: String = "\u0013"

    @JvmOverloads
    constructor(fieldName: String, height: Float = 100F, width: Float = 300F, unit: String = "px") : this(
        ZWTextBoxFieldStyle(
            height, unit, width, unit, ZWMultiLineTextFieldInfo(fieldName, "", 120, false)
        )
    )

    fun setValue(value: String) {
        // lines() splits on any line break, so "a\nb" creates two paragraphs, and an empty value
        // still creates one empty paragraph.
        val rows = value.lines()
        // The raw value, line breaks included, goes into the field info.
        this.style.fieldInfo.value = value
        rows.forEach { para ->
            this.createParagraph().createText(para)
        }

    }

    override fun clone(deep: Boolean): ZWMultiLineTextField {
        return this
    }
}
