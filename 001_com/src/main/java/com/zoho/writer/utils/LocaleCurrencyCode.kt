/*
 * Serializable holder pairing a currency symbol with its currency code.
 */
package com.zoho.writer.utils

import kotlinx.serialization.Serializable

@Serializable
class LocaleCurrencyCode(val symbol: String, val currencyCode: String)
