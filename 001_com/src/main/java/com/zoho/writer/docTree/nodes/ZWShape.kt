/*
 * ZWShape is a run node for a shape that holds optional image fill bytes, a name and a shape
 * style, and reports its type as image. Attaching it to a parent goes through the parent setter,
 * which copies the parent's section onto the shape before storing the reference. A clone keeps the
 * same offsets, name and byte array, gets a cloned style, and starts with no parent.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWShapeStyle
import com.zoho.writer.utils.Utils

open class ZWShape @JvmOverloads constructor(
    override var start: Int = 0,
    override var end: Int = 0,
    var imageFillBytes: ByteArray? = null,
    var name: String = Utils.getRandomString(7),
    override var style: ZWShapeStyle) : ZWRoot(), ZWRun {
    override var parent : ZWParentNode<ZWRun>? = null
        set(value) {
            // Section is read from the new parent first, so assigning null clears the section as
            // well.
            section = value?.section
            field = value
        }
    override val nodeContent: String
        get() = "\u0013"

    override val type: String
        get() = "image"

    override fun isWidthInPercentage(): Boolean = TODO("Not yet implemented")

    override fun getBoundingWidth(): Float = TODO("Not yet implemented")

    override val contentString: String
        get() = "\u0013"

    override fun clone(deep : Boolean) : ZWShape{
        return ZWShape(start, end, imageFillBytes, name, style.clone() as ZWShapeStyle)
    }

    override fun setParentNode(parent: ZWParentNode<out ZWLeafNode>) {
        this.parent = parent as ZWParentNode<ZWRun>
    }


    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getStart_") fun getStart() = start
    @JvmName("getStyle_") fun getStyle() = style
}
