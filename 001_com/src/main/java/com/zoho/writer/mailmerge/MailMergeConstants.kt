/*
 * Collects the string keys, type names, action names, display symbols and integer source codes
 * that mail-merge code compares values against or looks entries up by. Top-level constants are
 * flat keys, and nested objects group related values so callers write, for example,
 * MailMergeConstants.FIELD_TYPE.TEXT. The checked symbols in CHECK_BOX and RADIO_BTN are also read
 * by MailMergeRecordUtil.isTrueValue.
 */
package com.zoho.writer.mailmerge

object MailMergeConstants {

     /**
      * Holds literal copies of FIELD_TYPE strings rather than references to them, so renaming a
      * FIELD_TYPE value leaves this array unchanged; it is a val array because const allows only
      * primitives and String.
      */
     val UNSUPPORTED_FLOATING_FIELD_TYPES = arrayOf("multiline", "richtext", "website", "imagelist", "list","matrix_choice")

    const val MMINFO = "mminfo"

    const val MMINFOS = "mminfos"

    const val FIELD_ID = "id"

    const val F_ID = "fid"

    const val FIELD_NAME = "display_name"

    const val SHORTEN_NAME ="shorten_name"

    const val GROUP_NAME = "groupname"

    const val DISPLAY_GROUP_NAME = "display_groupname"

    const val PARENT_ID = "parentid"

    const val MODULE = "module"

    const val DISPLAY_VALUE = "display_value"

    const val LINK_VALUE = "link_value"

    const val LIST_TYPE = "list_type"

    const val TYPE = "type"

    const val SUB_TYPE = "sub_type"

    const val CATEGORY = "category"

    const val VALUE_FORMAT = "value_format"

    const val FORMAT = "format"

    const val VALUE = "value"

    const val VALUES = "values"

    const val SYMBOL = "symbol"

    const val COUNTRY_CODE = "country_code"

    const val MAPPING = "mapping"

    const val COLUMN_HEADING = "column_heading"

    const val ROW_HEADING = "row_heading"

    const val MERGE_FIELD = "mergeField"

    const val BUILD_IN_FIELD = "buildInField"

    /**
     * NEXT and SEQUENCE are upper case, so a case-sensitive comparison keeps SEQUENCE apart from
     * FIELD_TYPE.SEQUENCE, which is "sequence".
     */
    const val NEXT = "NEXT"

    const val SEQUENCE = "SEQUENCE"

    const val DUMMY_IMAGE = "mm-image"

    const val CONDITION = "condition"

    const val BARCODE_INFO = "barcode_info"

    const val QRCODE_INFO = "qrcode_info"

    const val DATE_INFO = "date_info"

    const val DATE_LOCALE = "locale"

    const val DATE_TIMEZONE = "timezone"

    /**
     * Holds the same string as FORMAT, so the two names address one key.
     */
    const val DATE_FORMAT = "format"

    const val DATE_CUSTOM_FORMAT = "custom_format"

    const val PLACEHOLDER_SRC = "placeholder_src"

    const val URL_REGEX = "^((http|www\\.)+)"

    const val FILTER_DATA = "filter_data"

    const val GROUPBY = "groupby"

    const val PREFIX = "prefix"

    const val SUFFIX = "suffix"

    const val START_WITH = "start_with"

    const val ROW_COUNT = "row_count"

    const val COLUMN_COUNT = "column_count"

    const val AGGREGATE_SUBFORM = "aggregate_subform"

    const val COLUMN_REPEAT_RECORD_LIMIT = 20
    object FIELD_TYPE {

        const val TEXT = "text"

        const val MULTILINE = "multiline"

        const val RICHTEXT = "richtext"

        const val NUMBER = "number"

        const val DATE = "date"

        const val EMAIL = "email"

        const val WEBSITE = "website"

        const val IMAGE = "image"

        const val IMAGELIST = "imagelist"

        const val LIST = "list"

        const val CHECKBOX = "checkbox"

        const val BARCODE = "barcode"

        const val QRCODE = "qrcode"

        const val SEQUENCE = "sequence"

        const val WIDGET = "widget"

        const val MAP = "map"

        const val MATRIX_CHOICE = "matrix_choice"

        const val PAYMENT = "payment"

        const val FILE = "file"

        const val FOLDER = "folder"
    }

    object LIST_TYPES {

        const val HORIZONTAL = "horizontal"

        const val VERTICAL = "vertical"
    }

    object CATEGORIES {

        const val IMPORTED = "imported"

        const val CREATED = "created"
    }

    object FIELD_SUBTYPE {
        const val RADIO = "radio"
        const val CHECKBOX = "checkbox"
        const val DROPDOWN = "dropdown"
        const val TEXTBOX = "textbox"
    }

    object ACTION {

        const val PREVIEW = "preview"

        const val MERGE = "merge"

        const val STORE = "store"

        /**
         * Same string as FIELD_TYPE.EMAIL; the two sit in separate objects, so only the constant a
         * caller compares against tells them apart.
         */
        const val EMAIL = "email"

        const val SIGN = "sign"

        const val SAVEDATA = "savedata"

        const val DOWNLOAD = "download"

        const val INVOKE = "invoke"

        const val PRINT = "print"

        const val WEBHOOK = "webhook"

        const val FILL = "fill"

        const val ENVELOPE = "envelope"

        const val WORKFLOW = "workflow"
    }

    object CHECK_BOX {
        /**
         * uppercase() leaves this symbol unchanged, so isTrueValue matches it exactly when the
         * value is just this one character.
         */
        const val CHECKED = "☑"

        const val UNCHECKED = "☐"

        const val FONT = "DejaVu Sans"
    }

    object RADIO_BTN {
        const val CHECKED = "◉"

        const val UNCHECKED = "○"

        const val FONT = "DejaVu Sans"
    }

    object SOURCE {
        /**
         * Integer codes rather than strings; each name has a distinct value, so a code identifies
         * exactly one source.
         */
        const val CSV = 1 //Local Files

        const val REMOTE = 2 //Remote Files

        const val ZOHO_SHEET = 3

        const val ZOHO_CONTACTS = 4

        const val ZOHO_CRM = 5

        const val ZOHO_FORMS = 6

        const val ZOHO_PEOPLE = 7

        const val ZOHO_RECRUIT = 8

        const val ZOHO_FORMS_AUTOMATION = 10

        const val ZOHO_CREATOR = 11

        const val ZOHO_CRM_INWRITER = 12

        const val ZOHO_ORCHESTLY = 13

        const val ZOHO_BOOKS = 14

        const val ZOHO_DELUGE = 15

        const val ZOHO_BIGIN_AS_DATASOURCE = 16

        const val ZOHO_BIGIN = 17

        const val ZOHO_PROJECTS = 18

        const val ZOHO_INVOICE = 19
    }
}
