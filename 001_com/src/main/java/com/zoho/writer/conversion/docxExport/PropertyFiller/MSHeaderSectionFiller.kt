/*
 * Maps a header section's hftype to the Word reference type "default", "first" or "even", and
 * copies its sid as the relationship id. Any unrecognised type falls back to "default".
 */
package com.zoho.writer.conversion.docxExport.PropertyFiller

import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.mswModel.word.MSReference
import com.zoho.writer.docTree.styles.ZWHeaderSectionStyle
import com.zoho.writer.docTree.styles.ZWHeaderType

class MSHeaderSectionFiller {

    /**
     * Every call uses this one object: each conversion changes and returns it, so a caller holding
     * an earlier result sees it overwritten.
     */
    var msReference = MSReference(null)

    fun convertToMSHeaderSectionProperty(
        headerSectionStyle: ZWHeaderSectionStyle,
    ): MSReference {
        try {
            headerSectionStyle.apply {
                if (hftype == ZWHeaderType.Default.value){
                    msReference.msType = "default"
                }
                else if (hftype == ZWHeaderType.first.value){
                    msReference.msType = "first"
                }
                else if (hftype == ZWHeaderType.even.value){
                    msReference.msType = "even"
                }
                else {
                    msReference.msType = "default"
                }
                msReference.msRId = sid
            }
        } catch (e: Exception) {
            // On failure the reference is returned with whatever fields were already set.
            Logger.e("KMP_Export_Docx::Exception while processing header section properties", e)
        }
        return msReference
    }
}
