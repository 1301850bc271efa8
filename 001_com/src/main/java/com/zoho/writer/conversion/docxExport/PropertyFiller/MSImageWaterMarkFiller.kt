/*
 * Builds the inline VML style string for an image watermark shape and stores it on the MSShape,
 * together with allowinCell set to false. Height and width pass through getWaterMarkImageDim.
 * Horizontal and vertical position entries are added only when the image style has them.
 */
package com.zoho.writer.conversion.docxExport.PropertyFiller

import co.touchlab.kermit.Logger

import com.zoho.writer.conversion.docxExport.util.ExportUtil
import com.zoho.writer.conversion.mswModel.word.MSShape
import com.zoho.writer.conversion.mswModel.word.MSTrueFalse
import com.zoho.writer.docTree.styles.ZWImageStyle

class MSImageWaterMarkFiller () {
    fun convert(zwImageStyle: ZWImageStyle, msShape: MSShape) {
        var imageStyle = "";
        val exportUtil = ExportUtil()
        with(zwImageStyle){
            try {
                imageStyle += "${"height:" + exportUtil.getWaterMarkImageDim(ht) + ";"}"
                imageStyle += "${"width:" + exportUtil.getWaterMarkImageDim(wid) + ";"}"

                positionH?.let {
                    imageStyle += "${"mso-position-horizontal:" + it.alignVal + ";"}"
                    imageStyle += "${"mso-position-horizontal-relative:" + it.from + ";"}"
                }

                positionV?.let {
                    imageStyle += "${"mso-position-vertical:" + it.alignVal + ";"}"
                    imageStyle += "${"mso-position-vertical-relative:" + it.from + ";"}"
                }

                // Absolute positioning and a fixed negative z-index follow the optional position
                // entries.
                imageStyle += "${"position:absolute;"}"
                imageStyle += "${"z-index:-251654144;"}"
            } catch (e : Exception) {
                Logger.e("KMP_Export_Docx::Exception while processing image watermark properties", e)
            }

        }
        // This is appended outside the try, so the shape still gets a style ending with this entry
        // even if an earlier step threw.
        imageStyle  += "mso-wrap-edited:f"
        with(msShape){
            style = imageStyle;
            allowinCell = MSTrueFalse.f;
        }
    }
}
