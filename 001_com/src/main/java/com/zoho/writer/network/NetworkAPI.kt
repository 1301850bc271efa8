/*
 * Wraps one shared Ktor HTTP client in typed helpers that turn each call into a ZWResult. get and
 * delete send params as URL query parameters, post sends them as a URL-encoded form, and upload
 * sends them as multipart form data. Each helper passes its setup block to the block-based
 * request, which switches to the chosen dispatcher, sets the method, user agent and optional OAuth
 * header, then runs that block. A 2xx response is decoded as T; any other response is decoded as
 * ErrorData, checked for auth codes by handleCommonError, and returned as Error.
 */
package com.zoho.writer.network

import com.zoho.writer.EventHandler
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

abstract class NetworkAPI(val authenticatorAPI: AuthenticatorAPI) : EventHandler() {
  val userAgent = "test"

  /**
   * Builds a new mutable map on every read, so edits to a returned map are not kept for the next
   * read.
   */
  val defaultParams: Map<String, Any>
    get() {
      val map = mutableMapOf<String, Any>()
      map["from"] = "test"
      return map
    }
  /**
   * ignoreUnknownKeys lets responses carry fields the model classes lack without failing to
   * decode, and isLenient accepts relaxed JSON such as unquoted strings. This must stay declared
   * above client, which reads it during initialization.
   */
  val jsonConfig = Json {
    ignoreUnknownKeys = true
    isLenient = true
  }

  val client = HttpClient {
    install(ContentNegotiation) {
      json(jsonConfig)
    }

    engine {
    }
  }

  /**
   * reified T lets body<T>() decode into the caller's type at runtime; with the defaults, the call
   * goes out without a token on Dispatchers.Default.
   */
  suspend inline fun <reified T> get(url: String, setOAuthToken: Boolean = false, params: Map<String, Any> = mapOf(), dispatcher: CoroutineDispatcher = Dispatchers.Default): ZWResult<T> {
    return request(url, setOAuthToken, HttpMethod.Get, dispatcher) {
      params.forEach { (key, value) -> parameter(key, value) }
    }
  }

  suspend inline fun <reified T> post(url: String, setOAuthToken: Boolean = false, params: Map<String, Any> = mapOf(), dispatcher: CoroutineDispatcher = Dispatchers.Default): ZWResult<T> {
    return request(url, setOAuthToken, HttpMethod.Post, dispatcher) {
      // Each value is sent as its toString(), so an Int 5 becomes the form field "5".
      setBody(FormDataContent(Parameters.build {
        params.forEach { (key, value) -> append(key, value.toString()) }
      }))
    }
  }

  suspend inline fun <reified T> upload(url: String, enableAuth: Boolean = false, postParams: Map<String, Any> = mapOf(), dispatcher: CoroutineDispatcher = Dispatchers.Default): ZWResult<T> {
    return request(url, enableAuth, HttpMethod.Post, dispatcher) {
      setBody(MultiPartFormDataContent(formData {
        // ByteArray values become binary parts; every other value is sent as its string form.
        postParams.forEach { (key, value) ->
          when (value) {
            is ByteArray -> append(key, value)
            else -> append(key, value.toString())
          }
        }
      }))
    }
  }

  suspend inline fun <reified T> delete(url: String, setOAuthToken: Boolean = false, params: Map<String, Any> = mapOf(), dispatcher: CoroutineDispatcher = Dispatchers.Default): ZWResult<T> {
    return request(url, setOAuthToken, HttpMethod.Delete, dispatcher) {
      params.forEach { (key, value) -> parameter(key, value) }
    }
  }

  suspend inline fun <reified T> request(url: String, setOAuthToken: Boolean = false, params : Map<String, Any> = mapOf(), method: HttpMethod, dispatcher: CoroutineDispatcher = Dispatchers.Default, ): ZWResult<T> {
    // the given method replaces the initial one inside the block
    return request(url, setOAuthToken, HttpMethod.Delete, dispatcher) {
      this.method = method
      params.forEach { (key, value) -> parameter(key, value) }
    }
  }
  
  /**
   * block runs after the method and headers are set, so it can override either of them.
   */
  suspend inline fun <reified T> request(url: String, setOAuthToken: Boolean = false, method: HttpMethod, dispatcher: CoroutineDispatcher = Dispatchers.Default, crossinline block: HttpRequestBuilder.() -> Unit = {}): ZWResult<T> {
    return withContext(dispatcher) {
      val response = client.request(url) {
        this.method = method
        header(HttpHeaders.UserAgent, userAgent)
        if (setOAuthToken) {
          // A token is fetched from authenticatorAPI on each request, and only when setOAuthToken
          // is true.
          header(HttpHeaders.Authorization, "Zoho-oauthtoken " + authenticatorAPI.getOAuthToken())
        }
        block()
      }
      if (response.status.isSuccess()) {
        ZWResult.Success(response.body<T>())
      } else {
        // Every non-2xx body is decoded as ErrorData; a body that doesn't fit throws here instead
        // of returning Error.
        val errorData = response.body<ErrorData>()
        // Runs before Error is returned, so AuthError listeners fire before the caller sees the
        // result.
        handleCommonError(errorData)
        ZWResult.Error(ZWServerException(errorData, response.headers))
      }
    }
  }

  /**
   * Only error codes found in CommonNetworkError.auth_errors fire the AuthError event; other codes
   * reach the caller solely through the returned Error.
   */
  suspend fun handleCommonError(errorData: ErrorData) {
    val error = CommonNetworkError(errorData.errorcode)
    if (error in CommonNetworkError.auth_errors) {
      trigger("AuthError", error)
    }
  }
}
