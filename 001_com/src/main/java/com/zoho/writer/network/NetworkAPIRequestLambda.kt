/*
 * Wraps one HTTP call so it can be invoked later. Invoking it builds a Ktor request from the
 * caller's block, then sets the stored method, URL and user agent, and can append auth headers. It
 * sends the request with networkAPI.client and returns a ZWResult. A non-success response is
 * decoded into ErrorResponse, passed to handleCommonError, and returned as a ZWServerException.
 */
package com.zoho.writer.network

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import java.io.IOException
import kotlinx.serialization.json.Json

class NetworkAPIRequestLambda(
    private val method: HttpMethod,
    private val url: String,
    private val networkAPI: NetworkAPI,
    private val setOAuthToken: Boolean,
    val block: HttpRequestBuilder.() -> Unit
) {
    suspend operator fun invoke(): ZWResult<Any?> {

        // The block runs first, so the method and URL assigned after it take precedence over any
        // it set.
        val httpRequestBuilder = HttpRequestBuilder().apply(block)
        httpRequestBuilder.method = method
        httpRequestBuilder.url(url)
        httpRequestBuilder.header(HttpHeaders.UserAgent, networkAPI.userAgent)

        if (setOAuthToken) {
            val getAuthHeaderResult = networkAPI.authenticatorAPI.getAuthHeaders()

            when (getAuthHeaderResult) {
                is ZWResult.Success -> getAuthHeaderResult.data.forEach {
                    httpRequestBuilder.headers.append(it.key, it.value)
                }
                else -> return ZWResult.Error(Exception())
            }
        }

        return try {
            val response = networkAPI.client.request(httpRequestBuilder)

            if (response.status.isSuccess()) {
                ZWResult.Success(data = response.body<Any?>())
            } else {
                try {
                    // The error body is a JSON string that itself holds the ErrorResponse JSON
                    val body = Json.decodeFromString<String>(response.body<String>())
                    val errorResponse = Json.decodeFromString<ErrorResponse>(body)
                    networkAPI.handleCommonError(errorData = errorResponse.error)
                    ZWResult.Error(ZWServerException(errorResponse.error, response.headers))
                } catch (e: Exception) {
                    e.printStackTrace()
                    ZWResult.Error(e)
                }
            }
        } catch (e: IOException) {
            // Transport failures and all other exceptions are returned as Error rather than
            // thrown.
            ZWResult.Error(e)
        } catch (e: Exception) {
            ZWResult.Error(e)
        }
    }
}
