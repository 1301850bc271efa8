/*
 * Loads the native shape library, then checks that the rectangle read from a shape JSON and the
 * PNG rendered from it both take the size under transform.dim.
 */
package com.zoho.writer

import javax.imageio.ImageIO
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotNull

class ShapeImageTest {
    private val shapeJson =
        """{"shape":{"props":{"transform":{"pos":{"left":10,"top":20},"dim":{"width":120,"height":80}}}},"type":"SHAPE"}"""

    @Test
    fun shapeLibraryLoadsAndAShapeComesBackAsAnImage() {
        // What Platform's init and Platform.getShapeImageBytes do.
        ShapeLibraryLoader.loadNativeLibrary()
        val rect = ShapeJVMUtil.getShapeRect(shapeJson)
        assertEquals(120f, rect.width)
        assertEquals(80f, rect.height)

        // Only dim sizes the image; the pos offset of 10, 20 leaves it at 120 by 80.
        val bytes = ShapeJVMUtil.getAppBinderInstance()
            .getShapeAssetUsingJSON(ShapeJVMUtil.getExportDetailsInstance(), shapeJson)
        val image = assertNotNull(ImageIO.read(assertNotNull(bytes).inputStream()))
        assertEquals(120, image.width)
        assertEquals(80, image.height)
    }
}
