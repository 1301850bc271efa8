package com.zoho.writer

import com.zoho.writer.docTree.styles.QRCodeInfo
import com.zoho.writer.docTree.styles.QRTextValues
import javax.imageio.ImageIO
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import qrcode.QRCode

/**
 * Platform.getQRCodeBytes (and ZWQRCodeUtils on top of it) is out of the build with the model
 * (issue 3), so this makes the same call it hands on to: qrcode-kotlin's square QR code on white.
 */
class QRCodeTest {

    private fun qrCodeBytes(qrCodeInfo: QRCodeInfo): ByteArray =
        QRCode.ofSquares().withBackgroundColor(0xFFFFFFFF.toInt()).build(qrCodeInfo.values.getQRString()).renderToBytes()

    @Test
    fun qrCodeForATextAndForAnEmptyTextComesBackAsAnImage() {
        val img = ImageIO.read(qrCodeBytes(QRCodeInfo("text", QRTextValues("https://example.org/a"))).inputStream())
        assertEquals(img.width, img.height)
        assertTrue(img.width > 0)
        // An empty text still gives a (smallest) QR code, not an error or null.
        val empty = ImageIO.read(qrCodeBytes(QRCodeInfo("text", QRTextValues(""))).inputStream())
        assertTrue(empty.width in 1..img.width)
    }
}
