/*
 * Serializable id and label pair; both are required non-null strings.
 */
package com.zoho.writer.mailmerge

import kotlinx.serialization.Serializable

@Serializable
class MMColumnRowHeading(
    var id: String,
    var label: String
)
