/*
 * Serializable first-name auto-field style; callers supply only the id.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
data class ZWAutoFieldFirstNameStyle(
    override val id: String,
    @EncodeDefault override val isauto: Int = 0,
    @EncodeDefault override val ftype : ZWAutoFieldType = ZWAutoFieldType.first_name
) : ZWAutoFieldStyles() {
    companion object {}
}
