/*
 * Serializable date field settings. isAuto is read from the "isauto" JSON key.
 */
package com.zoho.writer.mailmerge

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DateFieldInfo(
    var format: String,
    @SerialName("isauto")
    var isAuto: Int
) {


}
