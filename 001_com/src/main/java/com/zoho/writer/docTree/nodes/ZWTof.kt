/*
 * Models a table-of-figures block that is both a root-like container and a child of another root.
 * Its text brackets descendant content between start and end markers. Width queries are delegated
 * to the parent root, breaks it creates are appended as its children, and setting a parent copies
 * the parent's section.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWBreakStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.ZWTofEndStyle
import com.zoho.writer.docTree.styles.ZWTofStartStyle

class ZWTof(override var start: Int, override var end: Int, override var style: ZWTofStartStyle) : ZWRoot(),
    ZWBreakContainer,
    ZWRootChild, ZWBoundedNode {
    override val type: String = "tof"

    override var parent: ZWParentNode<ZWRootChild>? = null
        set(value) {
            // The section tracks the parent, and a null parent leaves it null.
            section = value?.section
            field = value
        }

    override fun setParentNode(parent: ZWParentNode<out ZWLeafNode>) {
        // This unchecked cast accepts any parent node and routes it through the setter, so the
        // section is updated too.
        this.parent = parent as ZWParentNode<ZWRootChild>
    }

    override val nodeType: String
        get() = super<ZWRootChild>.nodeType

    override val contentString: String
        get() {
            // One child "xy" gives the start marker, then "xy", then the end marker: four
            // characters.
            val stringBuilder = StringBuilder("\ueefe")
            allChildren.forEach { stringBuilder.append(it.contentString) }
            return stringBuilder.append('\ueeff').toString()
        }

    /**
     * The cast throws if the parent is null or is not a ZWRoot.
     */
    override fun isWidthInPercentage(): Boolean = (parent as ZWRoot).isWidthInPercentage()
    override fun getBoundingWidth(): Float = (parent as ZWRoot).getBoundingWidth()
    override fun createBreak(start: Int, end: Int, style: ZWBreakStyle): ZWBreak {
        val zwb = ZWBreak(start, end, style)
        appendChild(zwb)
        return zwb
    }

    override fun clone(deep: Boolean): ZWLeafNode {
        // The style is cloned here. A deep copy resets end to cover just the two markers (start 10
        // gives 12) before it appends the cloned children.
        return ZWTof(start, end, style.clone() as ZWTofStartStyle).also {
            if (deep) {
                // span of the start and end characters only, before the children are appended
                it.end = it.start + 2
                children.forEach { rootChild ->
                    val cloned = rootChild.clone(deep)
                    it.appendChild(cloned as ZWRootChild)
                }
            }
        }
    }

    override val endChar: Char
        get() = '\ueeff'

    override val endStyle: ZWStyle
        get() = ZWTofEndStyle(id = style.id)

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getEnd_") fun getEnd() = end
    @JvmName("getParent_") fun getParent() = parent
    @JvmName("getStart_") fun getStart() = start
    @JvmName("getStyle_") fun getStyle() = style
    @JvmName("getType_") fun getType() = type
}
