package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Both properties have defaults, so decoding accepts input omitting either.
 */
@Serializable
class LHS (
    var fieldId: String? = null,
    // Always written, even when it holds the default value
    @EncodeDefault
    var type: String = "mergeField",
)
