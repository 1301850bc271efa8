/*
 * Renders one laid-out page through KMPThumbnailUtil.generateThumbnail and checks the PNG it
 * returns. ImageIO must decode it at the page's 200 x 120 size, the page colour must show outside
 * the text, and the text line must be dark.
 */
package com.zoho.writer.thumbnail

import javax.imageio.ImageIO
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotNull
import kotlin.test.assertTrue

class ThumbnailTest {
    // One laid-out page, 200 x 120, light blue, with a header, a footer and one line of text.
    private val page = """
        {"page": {"left": 0, "top": 0, "width": 200, "height": 120, "nodeID": "p1", "headerId": "h1", "footerId": "f1",
                  "bgc": {"red": 200, "green": 220, "blue": 255},
                  "children": {"para1": {"type": "para", "left": 10, "top": 20, "width": 180, "height": 30,
                    "lines": {"l1": {"left": 0, "top": 0, "width": 180, "height": 20, "contentLeft": 0, "contentTop": 0,
                      "baseLine": 4, "subLines": [{"left": 0, "top": 0, "width": 180, "height": 20, "subBlocks": [
                        {"type": "TEXT", "left": 0, "top": 0, "width": 120, "height": 20, "lineHeight": 16, "baseLine": 4,
                         "content": "Hello thumbnail", "style": {"type": "text", "ff": "Roboto", "fw_i": 400, "size": 14,
                         "fgc": {"red": 0, "green": 0, "blue": 0}}}]}]}}}}},
         "header": {"left": 0, "top": 0, "width": 200, "height": 10, "nodeID": "h1", "sectionType": "header"},
         "footer": {"left": 0, "top": 110, "width": 200, "height": 10, "nodeID": "f1", "sectionType": "footer"}}
    """.trimIndent()

    @Test
    fun pageThumbnailIsAPng() {
        val png = assertNotNull(KMPThumbnailUtil.generateThumbnail(page, null))
        val image = assertNotNull(ImageIO.read(png.inputStream()))
        assertEquals(200, image.width)
        assertEquals(120, image.height)
        // 0xFFC8DCFF is the opaque page colour rgb(200,220,255). The point (150,100) lies below
        // the paragraph (top 20, height 30) and above the footer at top 110, so only background
        // shows there.
        assertEquals(0xFFC8DCFF.toInt(), image.getRGB(150, 100))
        // The text leaves dark pixels in its line.
        val dark = (10 until 190).flatMap { x -> (20 until 45).map { y -> image.getRGB(x, y) and 0xFF } }.count { it < 100 }
        // "and 0xFF" keeps the blue channel, which is 255 on the background and near 0 for the
        // black text. More than 20 such pixels over x 10..189, y 20..44 means glyphs were drawn.
        assertTrue(dark > 20, "text pixels: $dark")
    }
}
