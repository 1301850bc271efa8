/*
 * Checks that Platform turns a text QR code into a square PNG with both dark and light pixels, and
 * that ZWQRCodeUtils gives the same bytes.
 */
package com.zoho.writer

import com.zoho.writer.docTree.styles.QRCodeInfo
import com.zoho.writer.docTree.styles.QRTextValues
import javax.imageio.ImageIO
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertNotNull
import kotlin.test.assertTrue

class QRCodeTest {

    @Test
    fun qrCodeOfATextIsASquarePng() {
        val info = QRCodeInfo("text", QRTextValues("https://example.com/n3html"))
        val bytes = assertNotNull(Platform.getQRCodeBytes(info))
        val image = assertNotNull(ImageIO.read(bytes.inputStream()))
        assertEquals(image.width, image.height)
        // Takes the low byte (blue channel) of every pixel: below 128 counts as dark, above 128 as
        // light.
        val pixels = (0 until image.width).flatMap { x -> (0 until image.height).map { y -> image.getRGB(x, y) and 0xff } }
        assertTrue(pixels.any { it < 128 } && pixels.any { it > 128 })
        // ZWQRCodeUtils goes through Platform's Base64 form and back to the same PNG.
        assertContentEquals(bytes, ZWQRCodeUtils.getQRCodePngBytes(info))
    }
}
