/*
 * Appends a cross-reference's target and switches to a field instruction. The existing instruction
 * value (null becomes empty) gets a space and the reference's refId, then one switch for each flag
 * that is true, in the fixed order \p, \h, \f, \r, \n, \w, \t; a null flag counts as false.
 * Example: value "REF", refId "_Ref5", with isLinked and isFormatted true, gives "REF _Ref5 \h
 * \f".
 */
package com.zoho.writer.conversion.docxExport.PropertyFiller

import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.mswModel.word.MSInstrText
import com.zoho.writer.docTree.styles.ZWCrossReferenceFieldStyle

class MSCrossReferencePropertyFiller {

    fun fillProps(msInstrText: MSInstrText, zwCrossReferenceFieldStyle: ZWCrossReferenceFieldStyle) {

        val referenceInfo = zwCrossReferenceFieldStyle.referenceInfo

        var value: String = msInstrText.value ?: ""
        try {
            // Without reference info nothing is appended, but the value is still written back, so
            // a null value becomes an empty string.
            if (referenceInfo != null) {
                // field code followed by the referenced bookmark name
                value = value + " " + referenceInfo.refId

                //\p
                referenceInfo.positionIndicator?.let { position ->
                    if (position) {
                        value = "$value \\p"
                    }
                }

                //\h
                referenceInfo.isLinked?.let { linked ->
                    if (linked) {
                        value = "$value \\h"
                    }
                }

                //\f
                referenceInfo.isFormatted?.let { formatted ->
                    if (formatted) {
                        value = "$value \\f"
                    }
                }
                //\r
                referenceInfo.isRelativeNumbering?.let { relative ->
                    if (relative) {
                        value = "$value \\r"
                    }
                }
                //\n
                referenceInfo.isCurrentLevelNumbering?.let { current ->
                    if (current) {
                        value = "$value \\n"
                    }
                }
                //\w
                referenceInfo.isAbsoluteNumbering?.let { absolute ->
                    if (absolute) {
                        value = "$value \\w"
                    }
                }
                //\t
                referenceInfo.isTextDelimiter?.let { textDelimiter ->
                    if (textDelimiter) {
                        value = "$value \\t"
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            Logger.e("KMP_Export_Docx::Exception in processing cross reference property", e)
        }
        // This assignment comes after the catch, so if a step throws, the text built up to that
        // point is stored.
        msInstrText.value = value
    }
}
