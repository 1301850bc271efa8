/*
 * Models a table-of-contents block that is both a root-like container and a child of another root.
 * Its text brackets all descendant content between a start and an end marker character. Width
 * queries go to the parent root, and breaks created through it become its own children. Assigning
 * a parent also copies that parent's section.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWBreakStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.ZWTocEndStyle
import com.zoho.writer.docTree.styles.ZWTocStartStyle

class ZWToc(override var start: Int, override var end: Int, override var style: ZWTocStartStyle) : ZWRoot(), ZWBreakContainer, ZWRootChild, ZWBoundedNode {
    override val type: String = "toc"

    override var parent: ZWParentNode<ZWRootChild>? = null
        set(value) {
            // The section follows the parent, and a null parent clears it.
            section = value?.section
            field = value
        }

    override val contentString: String
        get() {
            // Children "ab" and "c" give the start marker, then "abc", then the end marker: five
            // characters.
            val stringBuilder = StringBuilder("\ueefe")
            allChildren.forEach { stringBuilder.append(it.contentString) }
            return stringBuilder.append('\ueeff').toString()
        }

    /**
     * This needs a ZWRoot parent; a null or any other parent makes the cast throw.
     */
    override fun isWidthInPercentage(): Boolean = (parent as ZWRoot).isWidthInPercentage()
    override fun getBoundingWidth(): Float = (parent as ZWRoot).getBoundingWidth()
    override fun createBreak(start: Int, end: Int, style: ZWBreakStyle): ZWBreak {
        val zwb = ZWBreak(start, end, style)
        appendChild(zwb)
        return zwb
    }

    override fun clone(deep: Boolean): ZWToc {
        // The copy shares this node's style object. A shallow copy keeps the original end and gets
        // no children.
        return ZWToc(start, end, style).also {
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

    override fun setParentNode(parent: ZWParentNode<out ZWLeafNode>) {
        this.parent = parent as ZWParentNode<ZWRootChild>
    }

    override val nodeType: String
        get() = super<ZWRootChild>.nodeType

    override val endChar: Char
        get() = '\ueeff'

    /**
     * Each read builds a new end style that carries the start style's id, which pairs the end
     * marker with its start.
     */
    override val endStyle: ZWStyle
        get() = ZWTocEndStyle(style.id)

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getContentString_") fun getContentString() = contentString
    @JvmName("getEnd_") fun getEnd() = end
    @JvmName("getParent_") fun getParent() = parent
    @JvmName("getStart_") fun getStart() = start
    @JvmName("getStyle_") fun getStyle() = style
    @JvmName("getType_") fun getType() = type
}
