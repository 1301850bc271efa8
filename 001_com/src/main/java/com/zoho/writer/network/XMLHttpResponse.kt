/*
 * Response holding a status code, body text and status text, which defaults to empty.
 */
package com.zoho.writer.network

import kotlinx.serialization.Serializable

@Serializable
data class XMLHttpResponse(
    val status: Int,
    val statusText: String = "",
    val responseText: String) : Response
