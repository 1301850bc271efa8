package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Style that marks the end of a table of figures.
 * The type is "tofend" and is always serialized; the id defaults to a random string of 6 characters.
 */
@Serializable
open class ZWTofEndStyle(
    @EncodeDefault
    override val type: String = "tofend",
    val id: String = Utils.getRandomString(6)
) : AbsZWStyle(), ZWTofStyle
