/*
 * Contract for fields with a fixed subtype and an editable character limit.
 */
package com.zoho.writer.docTree.styles

interface ZWFillableFieldInfoInterface: ZWFieldInfoWithValue {
    val subType: ZWFillableFieldSubtype
    var maxLength: Int
    /**
     * This default implementation just overwrites maxLength, with no range check.
     */
    fun setCharLimit(limit: Int) {
        maxLength = limit
    }

}
