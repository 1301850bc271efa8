/*
 * Serializable set of short, medium, long and optional full date-format strings.
 */
package com.zoho.writer.utils

import kotlinx.serialization.Serializable

@Serializable
class DateFormat(
    val short: String,
    val medium: String,
    val long: String,
    val full: String? = null,
    val other: OtherDateFormat? = null
) {

}
