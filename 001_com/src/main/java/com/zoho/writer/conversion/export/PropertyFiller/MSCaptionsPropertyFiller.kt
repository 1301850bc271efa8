package com.zoho.writer.conversion.export.PropertyFiller

import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.docxExport.MSConstant.CAPTIONPROPERTY
import com.zoho.writer.conversion.mswModel.word.MSInstrText
import com.zoho.writer.docTree.styles.ZWCaptionStyle

class MSCaptionsPropertyFiller {

    fun fillProps(msInstrText: MSInstrText, zwCaptionStyle: ZWCaptionStyle) {
        try {
            var value = msInstrText.value
            val caption = zwCaptionStyle.sequence_info?.label
            // A missing sequence_info or an unknown type gives null, which is written into the
            // field as "null".
            val type = CAPTIONPROPERTY.type[zwCaptionStyle.sequence_info?.type]
            value = "$value $caption\\*$type"
            msInstrText.value = value
        } catch (e: Exception) {
            Logger.e("KMP_Export_Docx::Exception in processing caption property", e)
        }
    }
}
