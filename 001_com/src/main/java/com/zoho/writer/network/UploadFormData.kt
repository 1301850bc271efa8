/*
 * Fills a Ktor multipart form from a key-to-value map, adding one part per entry. Because the
 * class is a function type, an instance can be passed wherever a FormBuilder block is expected.
 * ZWFile values become binary parts with a content type and a filename, and every other value is
 * sent as its toString text.
 */
package com.zoho.writer.network

import com.zoho.writer.ZWFile
import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.defaultForFileExtension

class UploadFormData (private val postParams: Map<String, Any>) : (FormBuilder) -> Unit {
    override fun invoke(formData: FormBuilder) {
        postParams.forEach {
            val (key, value) = it
            when(value) {
                is ZWFile -> {
                    // Unknown extensions fall back to Ktor's generic octet-stream type.
                    val mimeType = ContentType.defaultForFileExtension(value.extension)
                    val bytes = value.readBytes()
                    val headersBuilder = HeadersBuilder()
                    headersBuilder.append(HttpHeaders.ContentType, mimeType.toString())
                    headersBuilder.append(HttpHeaders.ContentDisposition, "filename=${value.name}")

                    formData.append(key, bytes, headersBuilder.build())
                }
                else -> {
                    formData.append(key, value.toString())
                }
            }
        }
    }
}
