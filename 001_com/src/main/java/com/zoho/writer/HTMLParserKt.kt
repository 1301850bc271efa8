@file:JvmName("HTMLParserKt")

package com.zoho.writer

/**
 * Normalizes the given HTML through the platform HTML processor.
 *
 * Fails with [IllegalArgumentException] when the input is blank.
 */
public fun parseHtml( html : String): Result<String> {
    return try {
        // Whitespace-only input also counts as blank and never reaches the processor.
        if (html.isBlank()) return Result.failure(IllegalArgumentException("HTML input cannot be null or empty"))
        parseHtmlPlatform(html)
    } catch (exception: Exception) {
        Result.failure(exception)
    }
}
