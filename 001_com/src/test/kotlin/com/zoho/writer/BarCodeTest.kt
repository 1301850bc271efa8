package com.zoho.writer

import com.zoho.writer.docTree.styles.BarcodeInfo
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

class BarCodeTest {

    private fun png(bytes: ByteArray?): BufferedImage = ImageIO.read(bytes!!.inputStream())

    private fun isDark(img: BufferedImage, x: Int, y: Int) = (img.getRGB(x, y) and 0xff) < 128

    @Test
    fun code128AndEan13ForATextComeBackAsBars() {
        // CODE128 with letters takes subset B: start, 13 symbols, check (11 modules each), stop (13), 2 px a module.
        val code128 = png(ZWBarCodeUtils.getBarCodeBytes(BarcodeInfo("code128", "Hello, World!")))
        assertEquals(15 * 22 + 26, code128.width)
        assertEquals(127, code128.height)
        assertTrue(isDark(code128, 0, 50) && !isDark(code128, 4, 50))
        // the value is written under the bars
        assertTrue((0 until code128.width).any { x -> (105 until 125).any { y -> isDark(code128, x, y) } })

        val ean13 = ZWBarCode().getBarCodeGenerator("400638133393", "EAN13")
        assertEquals("4006381333931", ean13.processedContent)
        // 12 quiet modules and the start guard, two halves of six 7-module digits, centre guard, end guard
        assertEquals(15 + 42 + 5 + 42 + 3, ean13.encodedData.length)
        assertEquals(214, png(ZWBarCode().getBarCodePngBytes("400638133393", "EAN13")).width)
    }

    @Test
    fun emptyTextGivesAnEmptyCode128OrAnError() {
        // An empty value counts as an even run of digits: Code 128 C with only start, check and stop.
        val empty = ZWBarCode().getBarCodeGenerator("", ZWBarcodeTypes.CODE128)
        assertTrue(empty is Code128C)
        assertEquals("11010011100" + "11001100110" + "1100011101011", empty.encodedData)
        assertTrue(ZWBarCodeUtils.getBarCodeBytes(BarcodeInfo("CODE128", ""))!!.isNotEmpty())
        assertFailsWith<IllegalArgumentException> { ZWBarCodeUtils.getBarCodeBytes(BarcodeInfo("EAN13", "")) }
        assertFailsWith<IllegalArgumentException> { ZWBarCodeUtils.getBarCodeBytes(BarcodeInfo("CODE39", "a*b")) }
        assertFailsWith<Error> { ZWBarCodeUtils.getBarCodeBytes(BarcodeInfo("", "123")) }
    }

    /** Records where each text is drawn; every character measures 10 wide. */
    private class TextPositions : BarCodeCanvas {
        val xs = mutableListOf<Float>()
        override fun drawRect(x: Float, y: Float, width: Float, height: Float, color: String) {}
        override fun translate(x: Float, y: Float) {}
        override fun restore() {}
        override fun measureText(text: String, fontSize: Float, fontFamily: String) = BarCodeTextMetrics(10f * text.length, fontSize)
        override fun drawText(text: String, x: Float, y: Float, fontSize: Float, fontFamily: String, color: String) { xs += x }
        override fun clear(color: String) {}
    }

    private fun textXs(type: String, content: String, left: Float, right: Float) = TextPositions().also {
        ZWBarCode().getBarCodeGenerator(content, type).draw(it, BarCodeOptions(marginLeft = left, marginRight = right))
    }.xs

    @Test
    fun digitsMoveWithTheLeftMarginAsTheBarsDo() {
        for ((type, content) in listOf("EAN13" to "400638133393", "EAN8" to "9638507", "UPC" to "03600029145", "UPCE" to "0123456")) {
            val plain = textXs(type, content, 0f, 0f)
            assertEquals(plain.map { it + 20f }, textXs(type, content, 20f, 0f), type)
            assertEquals(plain, textXs(type, content, 0f, 20f), type)
        }
    }

    @Test
    fun imageIsSizedByTheGivenOptions() {
        // With the value turned off the image holds only the bars and the 5 px bottom margin.
        val bars = png(ZWBarCodeUtils.getBarCodeBytes(BarcodeInfo("EAN13", "400638133393", display_vl = false)))
        assertEquals(105, bars.height)
    }

    @Test
    fun encodersFollowTheirSymbologyRules() {
        // Code 128 B "Hi": start 104, H=40, i=73, check (104 + 40 + 2*73) % 103 = 84, stop.
        assertEquals(
            "11010010000" + "11000101000" + "10000110100" + "10011110100" + "1100011101011",
            Code128B("Hi").encodedData
        )
        assertEquals("CODE128A", ZWBarCode().getBarCodeGenerator("A\tB", "code128").javaClass.simpleName.uppercase())
        // Code 39 "*A*": wide elements are three modules, one-module gaps between characters.
        assertEquals("100010111011101" + "0" + "111010100010111" + "0" + "100010111011101", Code39("A").encodedData)
        // Codabar frames plain content with A ... A.
        assertEquals("1011100010001" + "0" + "10101110001" + "0" + "1011100010001", CodaBar("1").encodedData)
        assertFailsWith<IllegalArgumentException> { Code128C("123") }
        // A wrong check digit is an input error like a wrong length, not an Error.
        assertFailsWith<IllegalArgumentException> { EAN13("4006381333932") }
        assertFailsWith<IllegalArgumentException> { UPC("036000291453") }
    }
}
