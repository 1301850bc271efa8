/*
 * Serializable attributes of a link mark, holding only the href target.
 */
package com.zoho.writer.docTree.styles.comments

import kotlinx.serialization.Serializable

@Serializable
data class ZWMarkLinkAttrs(
    val href: String
)
