package com.zoho.writer.utils

import kotlinx.serialization.Serializable

/**
 * Class representing a currency with its details and position.
 */
@Serializable
class Currency(
    val code: String,
    val name: String,
    val symbol: String,
    val position: String,
    val alternateSymbol: String? = null
)
