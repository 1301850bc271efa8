package com.zoho.writer.conversion.docImport.model

/**
 * Represents a field with its begin, separator and end positions.
 * Supports nested fields.
 */
data class DocField(
    val type: DocFieldType,
    val instruction: String,
    val resultText: String,
    /** Position of field begin char */
    val beginIndex: Int,
    /** Position of field separator char, -1 if no separator */
    val separatorIndex: Int = -1,
    /** Position of field end char, -1 if incomplete field */
    val endIndex: Int = -1,
    /** Nested fields within this field */
    val nested: List<DocField> = emptyList(),
    /** Form field data, if any */
    val formFieldData: DocFormFieldData? = null
) {
    /** Whether this field has a separator marking instruction/result boundary */
    val hasSeparator: Boolean get() = separatorIndex >= 0

    /** Whether this field has a complete begin/end pair */
    val isComplete: Boolean get() = endIndex >= 0

    /** Instruction range (exclusive of the begin char) -- content between begin and separator/end */
    val instructionRange: IntRange
        get() = (beginIndex + 1) until when {
            // The separator wins over the end: begin 10, separator 15, end 30 gives instruction
            // 11..14.
            hasSeparator -> separatorIndex
            // With no separator, the instruction runs to the end char. An incomplete field gets an
            // open range up to Int.MAX_VALUE, so the range is not bounded by the text.
            isComplete -> endIndex
            else -> Int.MAX_VALUE
        }

    /** Result range (exclusive of the separator char) -- content between separator and end */
    val resultRange: IntRange?
        get() = if (hasSeparator) {
            (separatorIndex + 1) until when {
                // With the numbers above, the result is 16..29. An incomplete field again runs to
                // Int.MAX_VALUE.
                isComplete -> endIndex
                else -> Int.MAX_VALUE
            }
        } else null

    /** Whether this is a form field (FORMCHECKBOX, FORMTEXT, FORMDROPDOWN) */
    val isFormField: Boolean get() = type == DocFieldType.FORMCHECKBOX ||
            type == DocFieldType.FORMTEXT ||
            type == DocFieldType.FORMDROPDOWN
}
