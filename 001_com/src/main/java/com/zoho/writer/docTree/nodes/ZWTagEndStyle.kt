/*
 * Serializable style for a tag end, holding a display type, an id from Utils.getRandomString(7)
 * unless one is passed, and a type defaulting to "tag" that is written even at its default.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.AbsZWStyle
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
class ZWTagEndStyle(
    val display_type : String,
    val id : String = Utils.getRandomString(7),
    @EncodeDefault
    override val type: String = "tag"
) : AbsZWStyle()
