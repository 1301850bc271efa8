/*
 * Offers blocking versions of suspend operations for non-coroutine callers. Each method wraps one
 * conversion, JSON comparison or image count in runBlocking, so the calling thread waits for the
 * result.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.utils.getTotalImageCountInDocx
import kotlinx.coroutines.runBlocking

class DocxToZDocUtil {

    fun convert(fileByteArray: ByteArray, userTimeZone: String? = null): ByteArray {
        return runBlocking {
            return@runBlocking DocumentConverter().convert(fileByteArray,timeZone = userTimeZone)
        }
    }

    fun compareDocumentJSON(oldJSONContent: String, newJSONContent: String) :String {
        return runBlocking {
            // The comparison result is returned as its toString form.
            return@runBlocking ZDocComparator().compareDocumentJsonSuspend(oldJSONContent, newJSONContent).toString()
        }
    }

    fun getDocxImagesCount(docxByteArray: ByteArray): Int{
        return runBlocking {
            return@runBlocking getTotalImageCountInDocx(docxByteArray)
        }
    }

}
