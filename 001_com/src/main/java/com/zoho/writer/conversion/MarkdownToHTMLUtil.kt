/*
 * Runs the suspending MarkdownToHTML conversion synchronously, blocking the calling thread until
 * the bytes are returned.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.docxImport.MarkdownToHTML
import kotlinx.coroutines.runBlocking

class MarkdownToHTMLUtil {
    fun convert(inputBytes: ByteArray): ByteArray =
        runBlocking {
            MarkdownToHTML().convert(inputBytes)
        }
}
