/*
 * Serializable holder of a single name; a plain class, so equality compares identity.
 */
package com.zoho.writer.docTree.nodes

import kotlinx.serialization.Serializable

@Serializable
class NamedRangeInfo(
    val hilite_name: String
)
