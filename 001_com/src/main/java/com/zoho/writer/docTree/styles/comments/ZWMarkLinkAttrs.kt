package com.zoho.writer.docTree.styles.comments

import kotlinx.serialization.Serializable

/**
 * Represents the attrs of mark as a link
 */
@Serializable
class ZWMarkLinkAttrs(val href: String)
