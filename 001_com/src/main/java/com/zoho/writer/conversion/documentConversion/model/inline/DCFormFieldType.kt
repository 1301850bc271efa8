package com.zoho.writer.conversion.documentConversion.model.inline

/**
 * Kind of a form field.
 */
enum class DCFormFieldType {
    /**
     * CHECKBOX and RADIO use checked; DROPDOWN uses entries and selectedIndex.
     */
    TEXT, CHECKBOX, RADIO, DROPDOWN, NUMBER, DATE
}
