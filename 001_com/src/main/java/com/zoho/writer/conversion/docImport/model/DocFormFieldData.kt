package com.zoho.writer.conversion.docImport.model

/**
 * Form field data attached to a form field.
 */
data class DocFormFieldData(
    val iType: Int,
    val name: String,
    val checked: Boolean = false,
    val selectedIndex: Int = 0,
    val defaultText: String = "",
    val helpText: String = "",
    val dropdownEntries: List<String> = emptyList(),
    val hps: Int = 0
)
