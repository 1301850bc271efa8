/*
 * Holds one required, mutable latin string; kotlinx decoding fails when the field is absent.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable

@Serializable
data class Minor(
    var latin: String
)
