/*
 * Immutable separator pair that kotlinx.serialization can encode and decode.
 */
package com.zoho.writer.utils

import kotlinx.serialization.Serializable

@Serializable
class NumberFormat(
    val thousandSeparator: String,
    val decimalSeparator: String
)
