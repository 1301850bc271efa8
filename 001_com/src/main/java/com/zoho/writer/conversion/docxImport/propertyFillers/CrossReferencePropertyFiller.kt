/*
 * Turns a cross-reference field instruction, already split into words, into a cross-reference
 * field node. The words are scanned once: REF, NOTEREF or PAGEREF sets the field type, known
 * switches set flags, and \d takes the next word as separator text. Any other word without a
 * backslash becomes the reference id. The flags go into a reference info object on a style with a
 * new random id. Any exception inside the scan is logged and gives null, and a null word list also
 * gives null.
 */
package com.zoho.writer.conversion.docxImport.propertyFillers

import co.touchlab.kermit.Logger
import com.zoho.writer.docTree.nodes.ZWCrossReferenceField
import com.zoho.writer.docTree.styles.ZWAutoFieldReferenceInfo
import com.zoho.writer.docTree.styles.ZWAutoFieldType
import com.zoho.writer.docTree.styles.ZWCrossReferenceFieldStyle
import com.zoho.writer.utils.Utils

class  CrossReferencePropertyFiller {

    fun processCrossRefProps(words: List<String>?): ZWCrossReferenceField? {
        words?.let {
            var crossRefFieldType: ZWAutoFieldType = ZWAutoFieldType.ref
            // Two words are required, since this read happens before the try block and throws out
            // of the method on a shorter list.
            var refId = words[1]
            // Each flag stays null, not false, unless its switch appears.
            var isLinked: Boolean? = null
            var positionIndicator: Boolean? = null
            var isFormatted: Boolean? = null
            var isRelativeNumbering: Boolean? = null
            var isCurrentLevelNumbering: Boolean? = null
            var isAbsoluteNumbering: Boolean? = null
            var separatorText: String? = null
            var isTextDelimiter: Boolean? = null
            var index = 0
            try {
                // For example, "PAGEREF Target \h" sets the type to pageref, refId to "Target" and
                // isLinked to true.
                while (index < words.size) {
                    when (words[index]) {
                        "REF" -> {
                            crossRefFieldType = ZWAutoFieldType.ref
                        }
                        "NOTEREF" -> {
                            crossRefFieldType = ZWAutoFieldType.noteref
                        }
                        "PAGEREF" -> {
                            crossRefFieldType = ZWAutoFieldType.pageref
                        }
                        "\\f" -> {
                            isFormatted = true
                        }
                        "\\h" -> {
                            isLinked = true
                        }
                        "\\n" -> {
                            isCurrentLevelNumbering = true
                        }
                        "\\p" -> {
                            positionIndicator = true
                        }
                        "\\r" -> {
                            isRelativeNumbering = true
                        }
                        "\\t" -> {
                            isTextDelimiter = true
                        }
                        "\\w" -> {
                            isAbsoluteNumbering = true
                        }
                        "\\d" -> {
                            // the separator text is the word following the switch
                            separatorText = words.getOrNull(++index)
                        }
                        else -> if (!words[index].startsWith("\\") && !words[index].startsWith("\\*")) {
                            refId = words[index]
                        }
                    }
                    // After \d the index has already moved past the separator word, so this step
                    // skips it and it is never taken as refId.
                    index++
                }
                val crossReferenceInfo = ZWAutoFieldReferenceInfo(
                    refId,
                    isLinked,
                    positionIndicator,
                    isFormatted,
                    isRelativeNumbering,
                    isCurrentLevelNumbering,
                    isAbsoluteNumbering,
                    separatorText,
                    isTextDelimiter
                )
                val crossRefFieldStyle =
                    ZWCrossReferenceFieldStyle(ftype = crossRefFieldType, id = Utils.getRandomString(10))
                crossRefFieldStyle.referenceInfo = crossReferenceInfo
                // The node starts with empty content and carries only the style and its reference
                // info.
                return ZWCrossReferenceField(style = crossRefFieldStyle, content = "")
            } catch (e: Exception) {
                // After logging, control falls through to return null.
                Logger.e("KMP_Import_Docx:CROSSREFERENCE Exception while processing cross-reference field properties: ${e.message}")
            }
        }
        return null
    }
}
