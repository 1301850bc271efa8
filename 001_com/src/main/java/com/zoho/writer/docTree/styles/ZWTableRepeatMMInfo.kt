/*
 * Serializable record of id, display name, required type and row count.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class ZWTableRepeatMMInfo(
    var id: String? = "",
    var display_name: String? = "",
    var type: String,
    var row_count: Int? = 0
) : CommonMMInfo
