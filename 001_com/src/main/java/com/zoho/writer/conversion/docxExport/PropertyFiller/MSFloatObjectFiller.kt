/*
 * Turns a floating object (chart, barcode, QR code, widget or mail-merge field) into a PNG image
 * node for DOCX export. convertToImage fetches the image bytes named by the style's src through
 * ZDocBeanUtil and wraps them in a ZWImage. It then copies size, opacity, margins, position, wrap
 * and borders onto the image style. Last, it calls addleftOverStyles for the alt text and crop
 * rectangle that only some style types carry.
 */
package com.zoho.writer.conversion.docxExport.PropertyFiller

import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.docxExport.util.ZDocBeanUtil
import com.zoho.writer.docTree.nodes.ZWFloatObj
import com.zoho.writer.docTree.nodes.ZWImage
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.styles.ZWBarcodeStyle
import com.zoho.writer.docTree.styles.ZWChartStyle
import com.zoho.writer.docTree.styles.ZWFloatObjImageStyle
import com.zoho.writer.docTree.styles.ZWFloatObjStyle
import com.zoho.writer.docTree.styles.ZWMMBarcodeFieldStyle
import com.zoho.writer.docTree.styles.ZWMMImageFieldStyle
import com.zoho.writer.docTree.styles.ZWMMQRCodeFieldStyle
import com.zoho.writer.docTree.styles.ZWMMWidgetStyle
import com.zoho.writer.docTree.styles.ZWQRCodeStyle
import com.zoho.writer.docTree.styles.ZWWidgetStyle

class MSFloatObjectFiller(zwNode: ZWParagraph) {

    var zwParagraph = zwNode

    suspend fun convertToImage(node: ZWFloatObj, zDocBeanUtil: ZDocBeanUtil): ZWImage? {
        val style = node.style
        // Starts as an empty array, not null, so a style matching no branch still yields an image
        // with zero bytes; only a lookup returning null gives no image.
        var imgBytes: ByteArray? = ByteArray(0)
        when (style) {
            is ZWChartStyle -> imgBytes = zDocBeanUtil.getImageByName(style.src)
            is ZWBarcodeStyle -> imgBytes = zDocBeanUtil.getImageByName(style.src)
            is ZWQRCodeStyle -> imgBytes = zDocBeanUtil.getImageByName(style.src)
            is ZWWidgetStyle -> imgBytes = zDocBeanUtil.getImageByName(style.src)
            is ZWMMBarcodeFieldStyle -> imgBytes = zDocBeanUtil.getImageByName(style.src)
            is ZWMMQRCodeFieldStyle -> imgBytes = zDocBeanUtil.getImageByName(style.src)
            is ZWMMImageFieldStyle -> {
                // A mail-merge image field may have no src; then the empty array stays and an
                // empty image is built.
                style.src?.let {
                    imgBytes = zDocBeanUtil.getImageByName(it)
                }
            }
            is ZWMMWidgetStyle -> imgBytes = zDocBeanUtil.getImageByName(style.src)

        }
        // The zero width and height given here are replaced below by the float object's ht and
        // wid.
        val imageObj = if (imgBytes != null)  ZWImage(imgBytes!!,0F,0F, "png") else null


        //add default image styles
        try {
            // Any exception while copying is logged, and the partly styled image is still
            // returned.
            style.ht.let { imageObj?.style?.ht = it }
            style.wid.let { imageObj?.style?.wid = it }
            style.op?.let { imageObj?.style?.op = it }
            style.mb?.let { imageObj?.style?.mb = it }
            style.ml?.let { imageObj?.style?.ml = it }
            style.mr?.let { imageObj?.style?.mr = it }
            style.mt?.let { imageObj?.style?.mt = it }
            style.positionH?.let { imageObj?.style?.positionH = it }

            style.positionV?.let { imageObj?.style?.positionV = it }
            style.wrapType?.let { imageObj?.style?.wrapType = it }
            style.borders?.let { imageObj?.style?.borders = it }
            (style as? ZWFloatObjImageStyle)?.let { it.lockAspectRatio?.let { imageObj?.style?.lockAspectRatio = it } }
        }catch (e: Exception){
            Logger.e("KMP_Export_Docx::Exception while processing FloatObject styles",e)
        }
        // Runs outside the try, so exceptions thrown here reach the caller.
        addleftOverStyles(style,imageObj)
        return imageObj
    }

    /**
     * A null image turns each assignment into a no-op, and style types other than these three
     * leave the image unchanged.
     */
    fun addleftOverStyles(zwFloatObjStyle: ZWFloatObjStyle, image: ZWImage?) {
        when (zwFloatObjStyle) {
            is ZWBarcodeStyle -> {
                zwFloatObjStyle.alt?.let { image?.style?.alt = it }
                zwFloatObjStyle.cropRect?.let { image?.style?.cropRect = it }
            }
            is ZWQRCodeStyle ->{
                zwFloatObjStyle.alt?.let { image?.style?.alt = it }
                zwFloatObjStyle.cropRect?.let { image?.style?.cropRect = it }
            }

            is ZWChartStyle ->{
                zwFloatObjStyle.alt?.let { image?.style?.alt = it }
                zwFloatObjStyle.cropRect?.let { image?.style?.cropRect = it }
            }

        }
    }

}
