/*
 * Represents a shape that is both a run inside text and a root that owns paragraphs. Setting the
 * parent also adopts that parent's section, and addParagraph makes the shape the parent of each
 * paragraph it adds.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWShapeStyle
import com.zoho.writer.utils.Utils

open class ZWShape : ZWRoot, ZWRun {
    override val type: String = "String"
    override var end: Int = 0
    override var start: Int = 0
    override var parent: ZWNode? = null
        set(value) {
            // The section is copied before the field is set, so a parent with no section clears
            // it.
            this.setSection(value?.getSection())
            field = value
        }
    var imageFillBytes: ByteArray? = null
    override var style: ZWShapeStyle
    var name: String

    /**
     * The name defaults to seven random characters; only the style must be passed.
     */
    @JvmOverloads
    constructor(
        end: Int = 0,
        start: Int = 0,
        imageFillBytes: ByteArray? = null,
        name: String = Utils.getRandomString(7),
        style: ZWShapeStyle
    ) : super() {
        this.end = end
        this.start = start
        this.imageFillBytes = imageFillBytes
        this.name = name
        this.style = style
    }

    fun addParagraph(para: ZWParagraph) {
        para.parent = this
        this.children.add(para)
    }
}
