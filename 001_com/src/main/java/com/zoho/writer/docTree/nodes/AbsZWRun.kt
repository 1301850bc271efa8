/*
 * Base for text runs that keep their text and take their parent's section whenever a parent is
 * assigned.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWStyle

abstract class AbsZWRun : AbstractZWLeaf(), ZWRun {
    open var text: String = ""
        get() = field

    override val contentString: String get() = nodeContent

    private var index: Int = 0
    override var parent: ZWParentNode<ZWRun>? = null
        set(value) {
            // Setting the section also registers this run under its nodeId in that section's nodes
            // map, and a null parent clears the section.
            section = value?.section
            field = value
        }

    override fun setParentNode(parent: ZWParentNode<out ZWLeafNode>) {
        this.parent = parent as ZWParentNode<ZWRun>
    }

    val content: String
        get() = text

    override val format: ZWStyle
        get() = super<ZWRun>.format

}
