/*
 * Serializable page numbering settings: an optional starting page number and a numeric format
 * code.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

/**
 * Both fields are nullable, but only the start number has a default, so the format must always be
 * passed.
 */
@Serializable
internal data class ZWPageNumber (
    var pageno_starts_at:Int?=null,
    val pageno_format:Int?
) {
}
