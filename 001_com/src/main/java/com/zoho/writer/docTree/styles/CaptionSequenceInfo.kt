/*
 * Serializable caption sequence entry pairing a label and type with its CaptionFlags.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class CaptionSequenceInfo (
    var label: String,
    var type: String,
    var flags: CaptionFlags
)
