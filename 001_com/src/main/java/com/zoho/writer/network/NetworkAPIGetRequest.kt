/*
 * Builds one HTTP request, sends it through NetworkAPI's client and wraps the outcome in ZWResult.
 * The builder gets parameters, method, URL, user agent and, if asked, auth headers. If the auth
 * headers can't be fetched, nothing is sent. A success status returns the body as Any. Other
 * statuses are decoded as ErrorResponse, passed to handleCommonError and returned as
 * ZWServerException.
 */
package com.zoho.writer.network

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import java.io.IOException

class NetworkAPIGetRequest(
    private val method: HttpMethod,
    private val url: String,
    private val api: NetworkAPI,
    private val setOAuthToken: Boolean,
    private val params: Map<String, Any>
) {
    suspend fun request(): ZWResult<Any> {

        val requestBuilder = HttpRequestBuilder().apply {
            params.forEach {
                parameter(it.key,it.value)
            }
            method = this@NetworkAPIGetRequest.method
            url(this@NetworkAPIGetRequest.url)
            header(HttpHeaders.UserAgent, api.userAgent)
            if (setOAuthToken) {
                val authHeaders = api.authenticatorAPI.getAuthHeaders()
                if (authHeaders !is ZWResult.Success) {
                    // apply is inline, so this returns from request() itself and no network call
                    // is made.
                    return ZWResult.Error(Exception())
                }
                authHeaders.data.forEach { (key, value) -> headers.append(key, value) }
            }
        }

        return try {
            api.client.request(requestBuilder).run {
                if (status.isSuccess()) {
                    ZWResult.Success(call.body<Any>())
                } else {
                    try {
                        // The body must be a JSON string literal: it is decoded once to a String,
                        // then that text is decoded as ErrorResponse.
                        val parsedResponse = Json.decodeFromString(ErrorResponse.serializer(), Json.decodeFromString(
                            String.serializer(), call.body()))
                        api.handleCommonError(parsedResponse.error)
                        ZWResult.Error(ZWServerException(parsedResponse.error, headers))
                    } catch (e: Exception) {
                        // If the error body can't be decoded, the parsing exception is returned
                        // and handleCommonError is skipped.
                        e.printStackTrace()
                        ZWResult.Error(e)
                    }
                }
            }
        } catch (e: IOException) {
            ZWResult.Error(e)
        } catch (e: Exception) {
            ZWResult.Error(e )
        }
    }
}
