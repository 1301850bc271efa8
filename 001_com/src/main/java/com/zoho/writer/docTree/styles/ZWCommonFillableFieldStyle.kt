/*
 * Holds a fillable form field's editable settings; its two setters keep mandatory and disabled
 * from both being true at once.
 */
package com.zoho.writer.docTree.styles

interface ZWCommonFillableFieldStyle: ZWFillableFieldStyle{
    var name: String?
    val fillableFieldType: ZWFillableFieldType
    val zwFillableFieldInfo: ZWCommonFillableFieldInfo
    var mandatory: Boolean?
    var disabled: Boolean?
    var helpText: String?

    fun setMandatoryToFill(value: Boolean) {
        // Turning mandatory on clears disabled, but turning it off leaves disabled as it was, so a
        // read-only field stays read-only.
        if (value) {
            this.mandatory = true
            this.disabled = false
        } else {
            this.mandatory = false
        }
    }

    fun setReadOnly(value: Boolean) {
        if (value) {
            this.disabled = true;
            this.mandatory = false
        }else {
            this.disabled = false
        }
    }
}
