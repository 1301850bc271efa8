package com.zoho.writer.html

import kotlinx.html.body
import kotlinx.html.html
import kotlinx.html.pre
import kotlinx.html.stream.createHTML

/**
 * An error page: the given text (a stack trace) in a pre block of an HTML page, escaped.
 */
class ExceptionToHTML(val message: String) {
    val html: String = createHTML().html { body { pre { +message } } }
}
