/*
 * Sends one HTTP request for a fixed method and URL through api.client and wraps the outcome in a
 * ZWResult. invoke first builds the request with parameters, User-Agent and optional auth headers
 * from api.authenticatorAPI. It then decodes a success body as T, or decodes a failure body as
 * ErrorResponse, passes its error to api.handleCommonError and returns a ZWServerException.
 * Exceptions thrown while sending or decoding come back as ZWResult.Error instead of propagating.
 */
package com.zoho.writer.network

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import io.ktor.http.isSuccess
import io.ktor.util.reflect.TypeInfo

import java.io.IOException

import kotlin.reflect.typeOf

import kotlinx.serialization.json.Json

internal class NetworkAPIRequest(
    val method: HttpMethod,
    val url: String,
    val api: NetworkAPI,
    val setOAuthToken: Boolean,
) {
    suspend inline operator fun <reified T> invoke(
        methodInlined: HttpMethod,
        params: Map<String, Any>
    ): ZWResult<T?> {
        val requestBuilder = HttpRequestBuilder().apply {
            // Where parameters go depends on methodInlined, but the method actually sent comes
            // from the constructor. For Post, {"page": 2} becomes the form body page=2; for any
            // other value it becomes the query ?page=2. An empty map on Post sets no body.
            if (methodInlined == HttpMethod.Post) {
                if (params.isNotEmpty()) {
                    setBody(FormDataContent(Parameters.build {
                        params.forEach { (key, value) -> append(key, value.toString()) }
                    }))
                }
            } else {
                params.forEach { (key, value) ->
                    parameter(key, value)
                }
            }
            this.method = this@NetworkAPIRequest.method
            url(this@NetworkAPIRequest.url)
            header(HttpHeaders.UserAgent, api.userAgent)
            if (setOAuthToken) {
                // Because apply is inline, the return in the else branch exits invoke itself, so
                // no request is sent when auth headers cannot be obtained.
                when (val headerResult = api.authenticatorAPI.getAuthHeaders()) {
                    is ZWResult.Success -> headerResult.data.forEach { (key, value) ->
                        headers.append(key, value)
                    }
                    else -> return ZWResult.Error(Exception())
                }
            }
        }
        return try {
            val response = api.client.request(requestBuilder)
            if (response.status.isSuccess()) {
                // If typeOf throws, a null Kotlin type is passed, leaving only the class to guide
                // body conversion.
                val typeInfo = TypeInfo(
                    T::class,
                    try { typeOf<T>() } catch (e: Throwable) { null }
                )
                ZWResult.Success(response.body(typeInfo))
            } else {
                val body = try {
                    // The error body is decoded twice: first as a JSON string literal, then that
                    // string's content is parsed as ErrorResponse JSON.
                    val responseBody = Json.decodeFromString<String>(response.body(
                        TypeInfo(
                            String::class,
                            try { typeOf<String>() } catch (e: Throwable) { null },
                        )
                    ))
                    val serializedBody = Json.decodeFromString<ErrorResponse>(responseBody)
                    api.handleCommonError(serializedBody.error)
                    ZWResult.Error(ZWServerException(
                        serializedBody.error,
                        response.headers
                    ))
                } catch (e: Exception) {
                    // Any failure while reading or parsing the error body is printed and returned
                    // instead of a ZWServerException.
                    e.printStackTrace()
                    ZWResult.Error(e)
                }
                body
            }
        } catch (e: IOException) {
            ZWResult.Error(e)
        } catch (e: Exception) {
            ZWResult.Error(e)
        }
    }
}
