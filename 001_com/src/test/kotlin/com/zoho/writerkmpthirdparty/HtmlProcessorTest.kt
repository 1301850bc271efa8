package com.zoho.writerkmpthirdparty

import com.zoho.writerkmpthirdparty.htmlProcessor.htmlProcessor
import kotlin.test.Test
import kotlin.test.assertTrue

class HtmlProcessorTest {
    @Test
    fun processHtmlNormalizes() {
        val out = htmlProcessor.processHtml("<p>Grüße <b>bold<i>x</p><p>two")
        println(out)
        assertTrue(out.contains("<body><p>Grüße <b>bold<i>x</i></b></p>"), out)
    }
}
