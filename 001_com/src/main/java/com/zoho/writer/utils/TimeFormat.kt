/*
 * Serializable set of short, medium and long time format strings.
 */
package com.zoho.writer.utils

import kotlinx.serialization.Serializable

@Serializable
open class TimeFormat(open val short: String, open val medium: String, open val long: String) {
}
