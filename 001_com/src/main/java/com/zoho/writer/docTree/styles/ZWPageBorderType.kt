/*
 * Immutable value holder for a page border type, where image and bSvg may be null.
 */
package com.zoho.writer.docTree.styles

data class ZWPageBorderType(
    val type: String,
    val image: String?,
    val bSvg: String?
)
