/*
 * Serializable bag of optional date-time inputs; every field defaults to null, so omitted
 * properties decode as null.
 */
package com.zoho.writer

import kotlinx.serialization.Serializable

@Serializable
data class ZWDateTimeOptions(

    val timeStamp : Double? = null,

    val timeZone : String? = null,

    val dateString : String? = null,

    val locale : String? = null,

    val dateFormatString : String? = null,

    val isCustomFormat : Boolean? = null
)
