/*
 * Checks that parseHtmlPlatform closes unclosed tags, adds html and body, and keeps non-ASCII
 * text.
 */
package com.zoho.writer

import kotlin.test.Test
import kotlin.test.assertEquals

class HtmlParserJvmTest {
    @Test
    fun htmlIsNormalizedThroughTheProcessor() {
        val out = parseHtmlPlatform("<p>Grüße <b>bold<i>x</p><p>two").getOrThrow()
        assertEquals("<html><body><p>Grüße <b>bold<i>x</i></b></p><p>two</p></body></html>", out.trim())
    }
}
