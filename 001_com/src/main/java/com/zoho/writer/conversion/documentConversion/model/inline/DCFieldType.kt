/*
 * Lists the ten kinds a DCField can take as fieldType.
 */
package com.zoho.writer.conversion.documentConversion.model.inline

enum class DCFieldType {
    REF, PAGE_REF, NOTE_REF, STYLE_REF,
    SEQUENCE, MERGE_FIELD, MERGE_NEXT,
    FORMULA, LINK, UNKNOWN,
}
