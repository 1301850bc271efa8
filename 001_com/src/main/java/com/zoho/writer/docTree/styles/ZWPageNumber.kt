/*
 * Serializable page-numbering settings; only the start number defaults to null.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class ZWPageNumber(
    var pageno_starts_at: Int? = null, val pageno_format: Int?
) {
}
