/*
 * A serializable error envelope that nests ErrorData under the error key and implements Response.
 */
package com.zoho.writer.network

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(
    val error: ErrorData
): Response
