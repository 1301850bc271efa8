/*
 * Fetches a remote resource's body as bytes with a Ktor CIO client, suspending until the body is
 * fully read.
 */
package com.zoho.writer.conversion.docxExport.util

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readBytes

open class ExternalImages {
    suspend fun getBytes(imagePath: String): ByteArray {
        // Each call builds its own client, which use closes after the body is read.
        val byteArray = HttpClient(CIO).use { httpClient ->
            val response: HttpResponse = httpClient.get {
                url(imagePath)
            }
            response.readBytes()
        }
        return byteArray
    }
}
