/*
 * Produces the instruction text that goes inside Word field runs: form-field keywords, hyperlink
 * targets, auto fields such as page or date, and mail-merge fields. Auto-field names go through
 * one string table, and merge data goes through a type switch on its info object. Both paths end
 * as strings wrapped in MSInstrText. All functions sit on the companion, so callers need no
 * instance, and none of them keep state. A separate helper renders a stored last-modified value as
 * display text.
 */
package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import com.zoho.writer.ZWDateTime
import com.zoho.writer.ZWDateTimeOptions
import com.zoho.writer.conversion.mswModel.word.MSInstrText
import com.zoho.writer.docTree.nodes.ZWFieldCharacter
import com.zoho.writer.docTree.styles.CommonMMInfo
import com.zoho.writer.docTree.styles.MMInfo
import com.zoho.writer.docTree.styles.MMInfoAutoNumber
import com.zoho.writer.docTree.styles.MMInfoBarcode
import com.zoho.writer.docTree.styles.MMInfoCheckbox
import com.zoho.writer.docTree.styles.MMInfoDate
import com.zoho.writer.docTree.styles.MMInfoGeneral
import com.zoho.writer.docTree.styles.MMInfoImage
import com.zoho.writer.docTree.styles.MMInfoImageList
import com.zoho.writer.docTree.styles.MMInfoLink
import com.zoho.writer.docTree.styles.MMInfoList
import com.zoho.writer.docTree.styles.MMInfoMap
import com.zoho.writer.docTree.styles.MMInfoNumber
import com.zoho.writer.docTree.styles.MMInfoQRcode
import com.zoho.writer.docTree.styles.ZWAutoFieldDateStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldType
import com.zoho.writer.docTree.styles.ZWCommonFieldStyle
import com.zoho.writer.docTree.styles.ZWMergeFieldStyle

class MSInstrTextBuilder {
    companion object {
        /**
         * Every plain form text field gets the same FORMTEXT keyword.
         */
        fun convertToMSInsertText(style: ZWCommonFieldStyle): MSInstrText {
            val msInstrTextValue = "FORMTEXT"
            return MSInstrText(msInstrTextValue)
        }

        fun convertToMSInstrCheckBox(): MSInstrText {
            val msInstrTextValue = "FORMCHECKBOX"
            return MSInstrText(msInstrTextValue)
        }

        fun convertToMSDropDown(): MSInstrText {
            val msInstrTextValue = "FORMDROPDOWN"
            return MSInstrText(msInstrTextValue)
        }

        /**
         * Uses the enum constant's name as the key into the string table, so autopno gives PAGE \*
         * MERGEFORMAT.
         */
        fun convertToMSInsertText(ftype: ZWAutoFieldType): MSInstrText {
            val msInstrTextValue = convertToMSInstrTextValue(ftype.name)
            return MSInstrText(msInstrTextValue)
        }

        /**
         * Only autodate receives the caller's date picture after the \@ switch. Any other type
         * ignores the format and gets the table's plain autodate entry, DATE \* MERGEFORMAT.
         */
        fun convertToInstrDate(ftype: ZWAutoFieldType, format: String): MSInstrText {
            if (ftype == ZWAutoFieldType.autodate) {
                return MSInstrText("DATE \\@ \"" + format + "\"" + "\\* MERGEFORMAT")
            } else {
                val msInstrTextValue = convertToMSInstrTextValue("autodate")
                return MSInstrText(msInstrTextValue)
            }
        }

        fun getLastModifiedFieldText(node: ZWFieldCharacter): String? {


            val commonFieldStyle = node.style as? ZWAutoFieldDateStyle ?: return null


            val lastModifiedTime =
                commonFieldStyle.value?.toDouble() ?: return null
            val timezone = commonFieldStyle.date_info.output.timezone
            val format = commonFieldStyle.date_info.output.format
            val locale = commonFieldStyle.date_info.output.locale


            val repTime =
                ZWDateTime(ZWDateTimeOptions(lastModifiedTime, timezone, locale = locale))
            val repValue = repTime.format(format)
            return repValue
        }

        /**
         * The merge style's mminfo must be non-null, or the call throws.
         */
        fun convertToMSInsertText(zwMergeTextFieldStyle: ZWMergeFieldStyle): MSInstrText {
            val msInstrTextValue = convertToMSInstrTextValue(zwMergeTextFieldStyle.mminfo!!)
            return MSInstrText(msInstrTextValue)
        }

        fun convertToMSInsertText(zwMergeTextFieldStyle: MMInfoGeneral): MSInstrText {
            val msInstrTextValue = convertToMSInstrTextValue(zwMergeTextFieldStyle)
            return MSInstrText(msInstrTextValue)
        }

        /**
         * A url x gives HYPERLINK "x". A null url, or the literal text HYPERLINK, leaves the bare
         * keyword with no target.
         */
        fun convertToMSInstrText(linkUrl: String?): MSInstrText {
            var msInstrTextValue = "HYPERLINK " + "\"" + linkUrl + "\""
            if (linkUrl == "HYPERLINK" || linkUrl == null)
                msInstrTextValue = "HYPERLINK"

            return MSInstrText(msInstrTextValue)
        }

        /**
         * Works like convertToMSInstrText but adds the \l switch, which makes the quoted target a
         * bookmark inside the document rather than an external address.
         */
        fun convertToMSInstrTextTOC(linkUrl: String?): MSInstrText {
            var msInstrTextValue = "HYPERLINK " + "\\l" + " \"" + linkUrl + "\""
            if (linkUrl == "HYPERLINK" || linkUrl == null)
                msInstrTextValue = "HYPERLINK"

            return MSInstrText(msInstrTextValue)
        }

        /**
         * Maps an internal field name to its Word field code. Both pageref and autopageref give
         * PAGEREF. Any name not listed falls through to the same AUTHOR \* MERGEFORMAT that
         * autoauthor gets.
         */
        fun convertToMSInstrTextValue(name: String): String {

            return when (name) {
                "sequence" -> {
                    "SEQ"
                }
                "ref" -> {
                    "REF"
                }
                "pageref" -> {
                    "PAGEREF"
                }
                "noteref" -> {
                    "NOTEREF"
                }
                "autopcnt" -> {
                    "NUMPAGES \\* MERGEFORMAT"
                }
                "autodate" -> {
                    "DATE \\* MERGEFORMAT"
                }
                "first_name" -> {
                    "DOCPROPERTY first_name \\* MERGEFORMAT"
                }
                "autopageref" -> {
                    "PAGEREF"
                }
                "autodocname" -> {
                    "FILENAME \\* MERGEFORMAT"
                }
                "autoauthor" -> {
                    "AUTHOR \\* MERGEFORMAT"
                }
                "autopno" -> {
                    "PAGE \\* MERGEFORMAT"
                }
                "styleref" -> {
                    "STYLEREF"
                }
                else -> {
                    "AUTHOR \\* MERGEFORMAT"
                }
            }
        }

        /**
         * Each listed info subtype produces the same instruction, so a display name Words gives
         * MERGEFIELD Words \* MERGEFORMAT. An info object matching none of the branches leaves
         * instrTxt at its starting empty string, so the result is empty rather than null.
         */
        fun convertToMSInstrTextValue(commonMMInfo: CommonMMInfo): String? {
            var instrTxt = ""
            when (commonMMInfo) {
                is MMInfo -> {
                    instrTxt = "MERGEFIELD " + commonMMInfo.display_name + " " + "\\* MERGEFORMAT"
                }
                is MMInfoNumber -> {
                    instrTxt = "MERGEFIELD " + commonMMInfo.display_name + " " + "\\* MERGEFORMAT"
                }
                is MMInfoDate -> {
                    instrTxt = "MERGEFIELD " + commonMMInfo.display_name + " " + "\\* MERGEFORMAT"
                }
                is MMInfoImage -> {
                    instrTxt = "MERGEFIELD " + commonMMInfo.display_name + " " + "\\* MERGEFORMAT"
                }
                is MMInfoImageList -> {
                    instrTxt = "MERGEFIELD " + commonMMInfo.display_name + " " + "\\* MERGEFORMAT"
                }
                is MMInfoList -> {
                    instrTxt = "MERGEFIELD " + commonMMInfo.display_name + " " + "\\* MERGEFORMAT"
                }
                is MMInfoBarcode -> {
                    instrTxt = "MERGEFIELD " + commonMMInfo.display_name + " " + "\\* MERGEFORMAT"
                }
                is MMInfoQRcode -> {
                    instrTxt = "MERGEFIELD " + commonMMInfo.display_name + " " + "\\* MERGEFORMAT"
                }
                is MMInfoCheckbox -> {
                    instrTxt = "MERGEFIELD " + commonMMInfo.display_name + " " + "\\* MERGEFORMAT"
                }
                is MMInfoAutoNumber -> {
                    instrTxt = "MERGEFIELD " + commonMMInfo.display_name + " " + "\\* MERGEFORMAT"
                }
                is MMInfoLink -> {
                    instrTxt = "MERGEFIELD " + commonMMInfo.display_name + " " + "\\* MERGEFORMAT"
                }
                is MMInfoMap -> {
                    instrTxt = "MERGEFIELD " + commonMMInfo.display_name + " " + "\\* MERGEFORMAT"
                }
            }

            return instrTxt
        }
    }
}
