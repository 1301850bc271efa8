/*
 * Sends a multipart request built from postParams and returns a ZWResult whose success body is
 * decoded as the reified T. File values are sent as their bytes with a filename header, and other
 * values as plain form fields. When setOAuthToken is set, auth headers are fetched before the
 * request is sent. Non-success replies become ZWServerException results.
 */
package com.zoho.writer.network

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import java.io.File
import java.io.IOException

@OptIn(io.ktor.utils.io.InternalAPI::class)
suspend inline fun <reified T> NetworkAPI.uploadRequest(
    method: HttpMethod,
    url: String,
    setOAuthToken: Boolean,
    postParams: Map<String, Any>
): ZWResult<T> {

    val builder = HttpRequestBuilder().apply {
        // With empty postParams no body is set, so the request carries only method, URL and
        // headers.
        if (postParams.isNotEmpty()) {
            val formData = formData {
                postParams.forEach { (k, v) ->
                    if (v is File) {
                        // readBytes loads the whole file into memory before the request is sent.
                        append(k,v.readBytes(),Headers.build {
                            append(HttpHeaders.ContentDisposition, "filename=${v.name}")
                        })
                    }else {
                        append(k, v)
                    }
                }
            }
            setBody(MultiPartFormDataContent(formData))
        }
        this.method = method
        url(url)
        header(HttpHeaders.UserAgent, userAgent)

        if (setOAuthToken) {
            // Since apply is inline, the return in the else branch exits uploadRequest itself, so
            // no request is sent when auth headers can't be fetched.
            when (val res = authenticatorAPI.getAuthHeaders()) {
                is ZWResult.Success -> {
                    res.data.forEach { (k, v) -> headers.append(k, v) }
                }

                else -> return ZWResult.Error(Exception())
            }
        }
    }
    return try {
        val request = HttpStatement(builder, client)
        val response: HttpResponse = request.execute()
        if (response.status.isSuccess()) {
            ZWResult.Success(response.body<T>())
        } else {
            try {
                // The error body is a JSON string that itself holds the ErrorResponse JSON.
                val responseInString = kotlinx.serialization.json.Json.decodeFromString<String>(response.body())
                val json =
                    kotlinx.serialization.json.Json.decodeFromString<ErrorResponse>(
                        responseInString
                    )
                handleCommonError(json.error)
                ZWResult.Error(ZWServerException(json.error, response.headers))
            } catch (e: Exception) {
                e.printStackTrace()
                ZWResult.Error(e)
            }
        }
    } catch (e: IOException) {
        ZWResult.Error(e)
    } catch (e: Exception) {
        ZWResult.Error(e)
    }
}
