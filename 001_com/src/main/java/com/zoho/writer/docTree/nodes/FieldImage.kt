package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWImageFieldStyle

/**
 * The base of an image fill field: an image run whose style is a fillable image field style.
 */
abstract class FieldImage(override var style: ZWImageFieldStyle) :
    AbsZWRun(), CommonImage {

    override var start = 0
    override var end = 0
    override val type: String
        get() = "image"
}
