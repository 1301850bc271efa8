/*
 * Success response whose JSON must carry a string "message" field.
 */
package com.zoho.writer.network

import kotlinx.serialization.Serializable

@Serializable
data class SuccessResponse(val message: String) : Response
