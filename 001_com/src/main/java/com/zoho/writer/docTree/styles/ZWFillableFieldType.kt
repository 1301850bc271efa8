/*
 * Fillable field kinds; valueOf and name use these exact lowercase spellings.
 */
package com.zoho.writer.docTree.styles

enum class ZWFillableFieldType {
    textinput,
    radio,
    selectbox,
    checkbox,
    multiplechoice,
    fileUpload,
    date
}
