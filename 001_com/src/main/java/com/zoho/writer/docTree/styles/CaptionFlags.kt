/*
 * Serializable caption settings: a startsWith string, two boolean switches and an optional linked
 * style.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class CaptionFlags(
    var startsWith: String = "",
    var repeat_previous : Boolean = false,
    var isHidden : Boolean = false,
    var linked_style : String? = null
)
