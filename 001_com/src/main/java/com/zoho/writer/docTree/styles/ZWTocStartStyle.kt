package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
open class ZWTocStartStyle @JvmOverloads constructor(override var id: String = Utils.getRandomString(6), @EncodeDefault override val type: String = "toc", @EncodeDefault val level:Int = 6, @EncodeDefault val showNo:Boolean = true, @EncodeDefault val theme:String = "classic", @EncodeDefault val leader:Int = 1 ): AbsZWStyle(), ZWCommonFieldStyle, ZWTocStyle {


    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getType_") fun getType() = type
}
