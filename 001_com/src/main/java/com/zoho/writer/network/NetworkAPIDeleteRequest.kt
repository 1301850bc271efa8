/*
 * Sends an HTTP request with the given method and URL, adding each map entry as a query parameter
 * plus a user agent header, and optionally auth headers from authenticatorAPI. A successful status
 * returns the body in ZWResult.Success. Other statuses decode the body as an ErrorResponse, pass
 * it to handleCommonError and return a ZWServerException. Any thrown exception becomes
 * ZWResult.Error.
 */
package com.zoho.writer.network

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json
import java.io.IOException

internal suspend inline fun NetworkAPI.deleteRequest(
    httpMethod: HttpMethod,
    urlString: String,
    setOAuthToken: Boolean,
    params: Map<String, Any?>
): ZWResult<Any?> {
    val request = HttpRequestBuilder()
    request.apply {
        params.forEach {
            parameter(it.key, it.value)
        }
        method = httpMethod
        url(urlString)
        header(HttpHeaders.UserAgent, userAgent)
    }

    // If fetching the auth headers fails, the request is never sent and a bare Exception is
    // returned.
    if (setOAuthToken) {
        (authenticatorAPI.getAuthHeaders()).let { result ->
            if (result is ZWResult.Success) {
                result.data.forEach {
                    request.headers.append(it.key, it.value)
                }
            } else
                return ZWResult.Error(Exception())
        }
    }

    return try {
        val httpResponse = HttpStatement(request, client).execute()

        if (httpResponse.status.isSuccess()) {
            // Any? is a place holder.
            val data: Any? = httpResponse.call.body()
            ZWResult.Success(data)
        } else
            try {
                val dataStrResp: String = httpResponse.call.body()
                val errorResponse: ErrorResponse =
                    Json.decodeFromString(Json.decodeFromString(dataStrResp))
                handleCommonError(errorResponse.error)
                ZWResult.Error(ZWServerException(errorResponse.error, httpResponse.headers))
            } catch (ex: Exception) {
                ex.printStackTrace()
                ZWResult.Error(ex)
            }

    } catch (ex: IOException) {
        ZWResult.Error(ex)
    } catch (ex: Exception) {
        ZWResult.Error(ex)
    }
}
