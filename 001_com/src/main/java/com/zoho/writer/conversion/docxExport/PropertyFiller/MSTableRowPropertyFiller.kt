/*
 * Turns a document row style into a Word row-property object, setting height, height rule,
 * alignment and the can't-split flag only where the style provides them. Height and rule share one
 * height object through updateOrCreateRowHeight, and an exception is logged with the partly filled
 * object returned.
 */
package com.zoho.writer.conversion.docxExport.PropertyFiller

import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.docxExport.MSConstant.TABLEPROPERTY
import com.zoho.writer.conversion.mswModel.word.MSTableRowHeight
import com.zoho.writer.conversion.mswModel.word.MSTableRowProperty
import com.zoho.writer.conversion.mswModel.word.MSValue
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.docTree.styles.ZWRowStyle

class MSTableRowPropertyFiller {
    fun convertToMSTableRowProperty(zwRowStyle: ZWRowStyle): MSTableRowProperty {
        val msTableRowProperty = MSTableRowProperty()
        try {

            // A height of "auto" is skipped, so only an explicit value such as "1in" is converted
            // to twips.
            zwRowStyle.ht?.takeIf { it != "auto" }?.let { ht ->
                val msTableRowHeight = updateOrCreateRowHeight(msTableRowProperty)
                msTableRowHeight.value = ConvertUtil.anyUnitToTwips(ht)
                msTableRowProperty.msTableRowHeight = msTableRowHeight
            }

            zwRowStyle.htRule?.let { htRule ->
                val msTableRowHeight = updateOrCreateRowHeight(msTableRowProperty)
                msTableRowHeight.hRule = htRule
                msTableRowProperty.msTableRowHeight = msTableRowHeight
            }

            zwRowStyle.al?.let { al ->
                msTableRowProperty.msJc = TABLEPROPERTY.JustificationMap[al]
            }

            // Only true sets the flag, while false or null leave it absent.
            zwRowStyle.cantsplit?.takeIf { it == true }?.let {
                msTableRowProperty.msCantSplit = MSValue("1")
            }
        } catch (e: Exception) {
            Logger.e("KMP_Export_Docx::Exception while processing table row properties", e)
        }
        return msTableRowProperty
    }

    fun updateOrCreateRowHeight(msTableRowProperty: MSTableRowProperty): MSTableRowHeight {
        // A new object is not attached here, so callers must assign the result back, as both
        // blocks above do.
        val msTableRowHeight = msTableRowProperty.msTableRowHeight ?: MSTableRowHeight()
        return msTableRowHeight
    }
}
