package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWImageStyle

abstract class Image(override var style: ZWImageStyle) :
    AbsZWRun(), CommonImage {

    override var text = "\u0013"
    override val type: String
        get() = "image"
    /**
     * Taken once from the style given at construction, so a later change to style leaves it
     * unchanged; with no "/" in src it is all of src.
     */
    val name: String = this.style.src.substringAfterLast("/")
    override val nodeContent: String = "\u0013"

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getStyle_") fun getStyle() = style
}
