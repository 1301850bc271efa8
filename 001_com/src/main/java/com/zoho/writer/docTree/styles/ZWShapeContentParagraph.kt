/*
 * Serializable shape text paragraph holding its portions, paragraph style and id, each optional
 * and defaulting to null.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWShapeContentParagraph @JvmOverloads constructor(
    var portions: List<ZWShapeTextBodyPortion>? = null,
    var style: ZWShapeTextBodyParaStyle? = null,
    var id: String? = null,
)
