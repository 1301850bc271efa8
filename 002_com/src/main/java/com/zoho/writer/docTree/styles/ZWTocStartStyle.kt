/*
 * Serializable, immutable style record whose constructor defaults fill omitted arguments, and
 * @JvmOverloads exposes those defaults to Java callers.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
data class ZWTocStartStyle @JvmOverloads constructor(
    override val id : String = Utils.getRandomString(6),
    @EncodeDefault override val type: String = "toc",
    @EncodeDefault val level : Int = 6,
    @EncodeDefault val showNo : Boolean = true,
    @EncodeDefault val theme : String = "classic",
    @EncodeDefault val leader : Int = 1,
    override val tc: ZWArrayList<TCAction>? = null
): ZWCommonFieldStyle, ZWTocStyle
