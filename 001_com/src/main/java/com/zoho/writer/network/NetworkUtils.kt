/*
 * Percent-encodes a string with Ktor so it can sit in a URL parameter.
 */
package com.zoho.writer.network

import io.ktor.http.encodeURLParameter

object NetworkUtils {
    fun encodeURIComponent(url: String): String {
        return url.encodeURLParameter()
    }
}
