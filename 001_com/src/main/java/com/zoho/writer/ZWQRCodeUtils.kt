/*
 * Gets a Base64 QR code from Platform and decodes it to raw bytes, returning null when Platform
 * returns null or decoding throws.
 */
package com.zoho.writer

import com.zoho.writer.docTree.styles.QRCodeInfo
import kotlin.io.encoding.Base64

object ZWQRCodeUtils {
    fun getQRCodeBase64(qrCodeInfo: QRCodeInfo): String? {
        return Platform.getQRCodeBase64(qrCodeInfo)
    }
    fun getQRCodePngBytes(qrCodeInfo: QRCodeInfo): ByteArray? {
        return try {
            getQRCodeBase64(qrCodeInfo)?.let {
                Base64.decode(it)
            }
        } catch (ex: Exception) {
            null
        }
    }
}
