/*
 * Adds a fixed subtype and an editable character limit to a field that has a value; setCharLimit
 * only assigns maxLength.
 */
package com.zoho.writer.docTree.styles

interface ZWFillableFieldInfoInterface : ZWFieldInfoWithValue {
    val subType: ZWFillableFieldSubtype
    var maxLength: Int

    fun setCharLimit(limit : Int) {
        maxLength = limit
    }

    override fun setFieldValue(value: String) {
        super.setFieldValue(value)
    }
}
