/*
 * Serializable style tagged "tocend", whose id defaults to a random six-character string.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
open class ZWTocEndStyle(val id: String = Utils.getRandomString(6)) : AbsZWStyle(), ZWTocStyle {
    /**
     * Forces the type tag into serialized output even though it always equals its default.
     */
    @EncodeDefault
    override val type: String = "tocend"
}
