/*
 * A serializable record of one error's details: the code, message, documentation and request URLs,
 * and the time it was generated.
 */
package com.zoho.writer.network

import kotlinx.serialization.Serializable

@Serializable
data class ErrorData(
    val documentation_url: String,
    val errorcode: String,
    val message: String,
    val request_url: String,
    val response_generated_time: Long
)
