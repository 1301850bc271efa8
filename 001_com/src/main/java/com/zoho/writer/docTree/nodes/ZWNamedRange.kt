package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWFieldType
import com.zoho.writer.utils.Utils

/**
 * The style's id is passed to ZWRangeChar, so nodes built on one style share an id.
 */
abstract class ZWNamedRange(override val style: ZWNameRangeStyle) : ZWRangeChar(style.id) {
    override val type: String
        get() = "namedrange"
    override val fieldType: ZWFieldType
        get() = ZWFieldType.namedrange
    override var parent: ZWNode? = null

    constructor(name: String, zuid: String, id: String = Utils.getRandomString(12)) : this(
        ZWNameRangeStyle(name, zuid, id)
    )


    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getStyle_") fun getStyle() = style
}
