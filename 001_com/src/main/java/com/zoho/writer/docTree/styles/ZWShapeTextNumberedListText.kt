/*
 * Serializable numbered list text with a type string plus optional prefix, suffix and start
 * number, which all default to null.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWShapeTextNumberedListText @JvmOverloads constructor(
        var type: String, var prefix: String? = null,
        var suffix: String? = null,
        var startat: Int? = null
) {
    /**
     * Copies the enum's string value, so type stays a plain serializable string.
     */
    fun setZWShapeTextNumberedListType(zwShapeTextNumberedListType: ZWShapeTextNumberedListType) {
        this.type = zwShapeTextNumberedListType.value
    }
}
