/*
 * Gives a paragraph a drop cap, switches it to the image type dropcap1 and checks the drop cap
 * shape's image path. It then removes the drop cap and checks that the paragraph style no longer
 * flags one.
 */
package com.zoho.writer.utils

import com.zoho.writer.docTree.nodes.ZWDocument
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNotNull

class DropCapTest {

    @Test
    fun dropCapTakesAnImageStyleAndComesOffAgain() {
        val para = ZWDocument().createContentSection().createParagraph()
        para.createText("Hello")
        para.insertDropCap("normal", "H")

        DropCap.changeDropCapType(para, "dropcap1", "H")
        val shape = assertNotNull(DropCap.getDropCapInPara(para))
        assertEquals("images/common/dropcap/png/dropcap1.png", shape.getStyle().src?.substringAfterLast("/app/"))

        DropCap.removeDropcap(para)
        assertFalse(para.getStyle().isDropCapPresent)
    }
}
