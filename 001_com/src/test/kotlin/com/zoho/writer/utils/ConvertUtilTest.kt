package com.zoho.writer.utils

import kotlin.test.Test
import kotlin.test.assertEquals

/**
 * Unit conversion the model and the HTML export use for every length: 96 px to the inch, 4/3 px to
 * the point, unknown units passed through.
 */
class ConvertUtilTest {

    @Test
    fun lengthsConvertToPixels() {
        assertEquals(96.0, ConvertUtil.anyToPx("1in"))
        assertEquals(16.0, ConvertUtil.anyToPx("12pt"))
        assertEquals(96.0, ConvertUtil.anyToPx("2.54cm"))
        assertEquals(7.5, ConvertUtil.anyToPx("7.5px"))
    }
}
