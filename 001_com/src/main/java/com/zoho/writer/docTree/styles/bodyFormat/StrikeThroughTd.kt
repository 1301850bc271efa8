/*
 * Wraps a single strike-through flag for kotlinx serialization.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The flag has no default, so serialized input must carry the hyphenated key.
 */
@Serializable
class StrikeThroughTd(
    @SerialName("strike-through") var strikeThrough: Boolean
)
