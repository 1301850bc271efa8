package com.zoho.writer.network

import io.ktor.client.request.HttpRequestBuilder

/**
 * A no-op request block that leaves the builder unchanged.
 */
object NetworkAPIRequestBlock : (HttpRequestBuilder) -> Unit {
    override fun invoke(builder: HttpRequestBuilder) {
        // This block intentionally left blank
    }
}
