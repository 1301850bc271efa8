/*
 * Sends a form-encoded HTTP request through the NetworkAPI client and wraps the outcome in
 * ZWResult. The request builder is filled first with the body, method, URL, user agent and
 * optional auth headers, and only then executed. A successful status is deserialized into T. Any
 * other status is parsed as an ErrorResponse, passed to handleCommonError and returned as a
 * ZWServerException.
 */
package com.zoho.writer.network

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.ParametersBuilder
import io.ktor.http.isSuccess
import java.io.IOException
import kotlinx.serialization.json.Json

/**
 * T is reified, so response.body<T>() can resolve the target type at runtime, and that requires
 * the function to be inline.
 */
suspend inline fun <reified T> NetworkAPI.postRequest(
    method: HttpMethod,
    url: String,
    setOAuthToken: Boolean,
    params: Map<String, Any>


): ZWResult<T> {

            // Construct the request
            val requestBuilder = HttpRequestBuilder().apply {
                // Set the body as form data
                if (params.isNotEmpty()) {
                    // A body is attached only when params has entries, so an empty map sends the
                    // request with no body.
                    setBody(FormDataContent(
                        ParametersBuilder().apply {
                            params.forEach { (key, value) ->
                                append(key, value.toString()) // Ensure value is converted to a string
                            }
                        }.build()
                    ))
                }

                this.method = method
                url(url)
                header(HttpHeaders.UserAgent, userAgent)



                // Add OAuth header if required
                if (setOAuthToken) {
                    // If the auth headers cannot be fetched, the function returns an error before
                    // any network call; a plain return works inside apply and also because both
                    // are inline.
                    authenticatorAPI.getAuthHeaders().also { result ->
                        if (result is ZWResult.Success) {
                            result.data.forEach { header ->
                                headers.append(header.key, header.value)
                            }
                        } else return ZWResult.Error(exception = Exception())
                    }
                }
            }

        try {
            // Execute the request
            val response: HttpResponse = requestBuilder.let {
                HttpStatement(it, client).execute()
            }

            return if (response.status.isSuccess()) {
                val body = response.body<T>()

                ZWResult.Success(data = body)
            } else {
                try {
                    // The error body is decoded twice: first as a JSON string literal, whose text
                    // is then parsed as ErrorResponse JSON.
                    val data = Json.decodeFromString<String>(response.body<String>())
                    val error = Json.decodeFromString<ErrorResponse>(data)
                    // This is called for its side effects before the server error is returned.
                    handleCommonError(error.error)
                    ZWResult.Error(
                        exception = ZWServerException(error.error, response.headers)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If the error body cannot be parsed, the parsing exception is returned
                    // instead of a server exception.
                    ZWResult.Error(e)
                }
            }
        } catch (e: IOException) {
            // Handle network or connection issues
            return ZWResult.Error(e)
        } catch (e: Exception) {
            // Handle other exceptions
            return ZWResult.Error(e)
        }
    }
