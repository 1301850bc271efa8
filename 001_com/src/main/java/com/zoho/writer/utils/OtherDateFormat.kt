/*
 * Holds two read-only strings, encodable and decodable through kotlinx.serialization.
 */
package com.zoho.writer.utils

import kotlinx.serialization.Serializable

@Serializable
class OtherDateFormat(
    val dateMonth: String,
    val yearMonth: String
)
