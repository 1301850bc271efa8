/*
 * Builds the instruction text of RTF fields from the document model's field objects: hyperlinks,
 * automatic fields such as page numbers or dates, complex reference fields and form fields. Each
 * method returns a plain string or code and keeps no state, while the companion maps and the
 * quoting helper are shared by the methods that build instructions.
 */
package com.zoho.writer.conversion.documentConversion.zexport.dcModelToRtf.propertyFillers

import com.zoho.writer.conversion.documentConversion.model.inline.DCAutoField
import com.zoho.writer.conversion.documentConversion.model.inline.DCAutoFieldType
import com.zoho.writer.conversion.documentConversion.model.inline.DCField
import com.zoho.writer.conversion.documentConversion.model.inline.DCFieldType
import com.zoho.writer.conversion.documentConversion.model.inline.DCFormFieldType
import com.zoho.writer.conversion.documentConversion.model.inline.DCLinkType

class RtfFieldPropertyFiller {
    /**
     * A bookmark link gets the \l switch so the quoted target names a location inside the
     * document; every other link type, null included, is written as a plain quoted target.
     */
    fun hyperlinkInstruction(url: String, linkType: DCLinkType?): String {
        return if (linkType == DCLinkType.BOOKMARK) "HYPERLINK \\l ${url.quoted()}"
        else "HYPERLINK ${url.quoted()}"
    }

    fun autoFieldInstruction(field: DCAutoField): String {
        // The three user fields become DOCPROPERTY lookups; other types take their keyword from
        // AUTO_FIELD_KEYWORDS, where getValue throws for a type missing from the map, and a format
        // adds a \@ switch, e.g. DATE with "dd/MM" gives DATE \@ "dd/MM".
        return when (val prop = docPropertyName(field.fieldType)) {
            null -> {
                val keyword = AUTO_FIELD_KEYWORDS.getValue(field.fieldType)
                field.format?.let { "$keyword \\@ ${it.quoted()}" } ?: keyword
            }
            else -> "DOCPROPERTY $prop \\* MERGEFORMAT"
        }
    }

    fun fieldInstruction(field: DCField): String {
        // A non-empty stored instruction is used as is; otherwise the type's keyword is followed
        // by the target id when there is one, e.g. PAGE_REF with target bm1 gives PAGEREF bm1.
        return {
            if (field.instruction.isNotEmpty()) field.instruction
            else field.targetId?.let { "${COMPLEX_FIELD_KEYWORDS.getValue(field.fieldType)} $it" }
                ?: COMPLEX_FIELD_KEYWORDS.getValue(field.fieldType)
        }()
    }

    /**
     * Types not listed here return an empty string.
     */
    fun formFieldKeyword(type: DCFormFieldType): String {
        return when (type) {
            DCFormFieldType.CHECKBOX -> "FORMCHECKBOX"
            DCFormFieldType.DROPDOWN -> "FORMDROPDOWN"
            DCFormFieldType.TEXT, DCFormFieldType.NUMBER, DCFormFieldType.DATE -> "FORMTEXT"
            else -> ""
        }
    }

    /**
     * Text, number and date share code 0, which is also the result for any unlisted type.
     */
    fun formFieldTypeCode(type: DCFormFieldType): Int {
        return when (type) {
            DCFormFieldType.TEXT, DCFormFieldType.NUMBER, DCFormFieldType.DATE -> 0
            DCFormFieldType.CHECKBOX -> 1
            DCFormFieldType.DROPDOWN -> 2
            else -> 0
        }
    }

    /**
     * Wraps the string in double quotes and escapes inner quotes with a backslash, so a"b becomes
     * "a\"b".
     */
    private fun String.quoted(): String = "\"${replace("\"", "\\\"")}\""

    private fun docPropertyName(type: DCAutoFieldType): String? = when (type) {
        DCAutoFieldType.USER_FIRST_NAME -> "first_name"
        DCAutoFieldType.USER_LAST_NAME -> "last_name"
        DCAutoFieldType.USER_EMAIL -> "user_email"
        else -> null
    }

     companion object {
        private val AUTO_FIELD_KEYWORDS: Map<DCAutoFieldType, String> = mapOf(
            DCAutoFieldType.PAGE to "PAGE",
            DCAutoFieldType.PAGE_COUNT to "NUMPAGES",
            DCAutoFieldType.SECTION_PAGES to "SECTIONPAGES",
            DCAutoFieldType.DATE to "DATE",
            DCAutoFieldType.TIME to "TIME",
            DCAutoFieldType.CREATE_DATE to "CREATEDATE",
            DCAutoFieldType.SAVE_DATE to "SAVEDATE",
            DCAutoFieldType.PRINT_DATE to "PRINTDATE",
            DCAutoFieldType.EDIT_TIME to "EDITTIME",
            DCAutoFieldType.FILE_NAME to "FILENAME",
            DCAutoFieldType.AUTHOR to "AUTHOR",
            DCAutoFieldType.LAST_SAVED_BY to "LASTSAVEDBY",
            DCAutoFieldType.DOC_VERSION to "REVNUM",
        )
        /**
         * UNKNOWN maps to an empty keyword, so fieldInstruction then yields an empty string, or a
         * space and the target id.
         */
        private val COMPLEX_FIELD_KEYWORDS: Map<DCFieldType, String> = mapOf(
            DCFieldType.REF to "REF",
            DCFieldType.PAGE_REF to "PAGEREF",
            DCFieldType.NOTE_REF to "NOTEREF",
            DCFieldType.STYLE_REF to "STYLEREF",
            DCFieldType.SEQUENCE to "SEQ",
            DCFieldType.MERGE_FIELD to "MERGEFIELD",
            DCFieldType.MERGE_NEXT to "NEXT",
            DCFieldType.FORMULA to "=",
            DCFieldType.LINK to "LINK",
            DCFieldType.UNKNOWN to "",
        )
    }
}
