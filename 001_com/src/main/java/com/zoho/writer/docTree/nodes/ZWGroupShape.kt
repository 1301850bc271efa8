/*
 * A group shape run that appears inside a paragraph, carries a ZWGroupShapeStyle and holds child
 * nodes. It reports the type "image". Setting its parent also moves its section to that parent's
 * section.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWGroupShapeStyle
import com.zoho.writer.docTree.styles.ZWStyle

class ZWGroupShape(override var start: Int = 0, override var end: Int = 0, override val style: ZWGroupShapeStyle) : ZWRoot(), ZWRun {
    override val nodeContent: String = "\u0013"

    override val type: String = "image"

    override fun getFormats(): ZWStyle {
        return super<ZWRun>.getFormats()
    }

    /**
     * The section is updated before the parent is stored, and a null parent passes a null section.
     */
    override var parent: ZWParentNode<ZWRun>? = null
        set(value) {
            this.setSection(value?.section)
            field = value
        }

    override fun setParentNode(parent: ZWParentNode<out ZWLeafNode>) {
        this.parent = parent as ZWParentNode<ZWRun>?
    }

    override fun isWidthInPercentage(): Boolean = TODO("Not yet implemented")
    override fun getBoundingWidth(): Float = TODO("Not yet implemented")

    override val contentString: String get() {
        return "\u0013"
    }

    /**
     * Each child is cloned with the same deep flag and appended, even when deep is false.
     */
    override fun clone(deep: Boolean): ZWGroupShape {
        val clonedGroup = ZWGroupShape(start, end, style.clone() as ZWGroupShapeStyle)
        this.children.forEach {
            it.clone(deep = deep).let { clonedChild ->
                clonedGroup.appendChild(clonedChild as ZWRootChild)
            }
        }
        return clonedGroup
    }
}
