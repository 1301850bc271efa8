/*
 * Turns the split words of caption field instructions into document-tree field nodes.
 * processCaptionsProps reads the label from the second word and the switches after any \* word,
 * building a sequence caption. processCaptionChapterProps maps the second word through
 * CAPTIONS.styleRefMap to a style reference field, giving null when the word is unmapped. Both
 * return null for null words or on an exception, which they log.
 */
package com.zoho.writer.conversion.docxImport.propertyFiller

import co.touchlab.kermit.Logger

import com.zoho.writer.conversion.docxExport.MSConstant.CAPTIONS
import com.zoho.writer.conversion.utils.getSequenceNumericType
import com.zoho.writer.docTree.nodes.ZWCaptionField
import com.zoho.writer.docTree.nodes.ZWCaptionText
import com.zoho.writer.docTree.nodes.ZWStyleRefField
import com.zoho.writer.docTree.nodes.ZWStyleRefText
import com.zoho.writer.docTree.styles.CaptionFlags
import com.zoho.writer.docTree.styles.CaptionSequenceInfo
import com.zoho.writer.docTree.styles.StyleRefInfo
import com.zoho.writer.docTree.styles.ZWAutoFieldType
import com.zoho.writer.docTree.styles.ZWCaptionStyle
import com.zoho.writer.docTree.styles.ZWStyleRef
import com.zoho.writer.utils.Utils

class CaptionsPropertyFiller {
    fun processCaptionsProps(words: List<String>?, fieldContent: String = ""): ZWCaptionField? {
        try {
            if (words != null) {
                // words[1] is taken as the label, so a list shorter than two words throws, is
                // caught, and gives null.
                val captionLabel = words[1]
                // Default numbering, kept when no unrecognised word follows the switches.
                var captionNumbering: String = "arabic"
                var isRepeatPrevious = false
                var isHidden = false
                var captionRow: String? = null
                // For ["SEQ","Table","\*","ROMAN","\r","3"] the scan starts at "ROMAN", which sets
                // the numbering, and "3" becomes the start value. It is skipped as a numbering
                // word because it follows \r. Without a \* word, the field name and label are
                // scanned too.
                val indexOfStar = words.indexOf("\\*")
                // Every unrecognised word, other than the value after \r, goes to
                // getSequenceNumericType, so the last one sets the numbering.
                for (ind in (indexOfStar + 1) until words.size) {   // index is -1 when not found
                    val prop = words[ind]
                    when (prop) {
                        "\\C" -> isRepeatPrevious = true
                        "\\h" -> isHidden = true
                        "\\r" -> captionRow = words.getOrNull(ind + 1)
                        "\\s" -> {}
                        else -> if (words.getOrNull(ind - 1) != "\\r") captionNumbering = prop.getSequenceNumericType()
                    }
                }
                // startsWith is only set when \r had a following word; \r as the last word leaves
                // it unset.
                val captionFlags = CaptionFlags(repeat_previous = isRepeatPrevious, isHidden = isHidden)
                if (captionRow != null) {
                    captionFlags.startsWith = captionRow
                }
                val captionSequence = CaptionSequenceInfo(captionLabel, captionNumbering, captionFlags)
                // Each call gets a new random 10-character string from Utils.getRandomString for
                // this style.
                val captionStyle = ZWCaptionStyle(0, ZWAutoFieldType.sequence, Utils.getRandomString(10), captionSequence)
                // The displayed text is the fieldContent argument, empty by default.
                val captiontext = ZWCaptionText(content = fieldContent)
                val zwCaption = ZWCaptionField(style = captionStyle, fieldValue = captiontext)
                return zwCaption
            }
        } catch (e: Exception) {
            val messageString = "KMP_Import_Docx:CAPTIONS Exception while processing caption field properties: ${e.message}"
            // Errors are logged, not rethrown, and the method falls through to return null.
            Logger.e(tag = Logger.tag, messageString = messageString)
        }
        return null
    }

    fun processCaptionChapterProps(words: List<String>?): ZWStyleRefField? {
        try {
            var captionStyleRefs:String? = null
            if (words != null) {
                val captions_words_1 = words[1]
                captionStyleRefs = CAPTIONS.styleRefMap[captions_words_1]
            }
            // No style reference field is built when the style isn't mapped
            val captionRefInfo = captionStyleRefs?.let { StyleRefInfo(it) }

            val styleRefSpec = captionRefInfo?.let { ZWStyleRef(0, ZWAutoFieldType.styleref, styleref_info = it) }
            val zwCaption = styleRefSpec?.let {
                val captiontext = ZWStyleRefText(content = "")
                ZWStyleRefField(it, captiontext)
            }
            return zwCaption
        } catch (e: Exception) {
            val messageString = "KMP_Import_Docx:CAPTIONS Exception while processing caption chapter field properties: ${e.message}"
            Logger.e(tag = Logger.tag, messageString = messageString)
        }
        return null
    }
}
