/*
 * Defines a table-of-contents node. It is both a root that holds breaks and a child of a root. It
 * takes its section from whichever parent it is given.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWBreakStyle
import com.zoho.writer.docTree.styles.ZWTocStartStyle

class ZWToc(override var start: Int, override var end: Int, override var style: ZWTocStartStyle): ZWRoot(), ZWBreakContainer,ZWRootChild {
    override val type: String = "toc"

    override var parent: ZWNode?=null
        set(value) {
            // Clearing the parent also clears the section, because value?.section is null when
            // value is null.
            section=value?.section
            field=value
        }


    override fun createBreak(start: Int, end: Int, style: ZWBreakStyle): ZWBreak {
        val zwb = ZWBreak(start,end,style)
        // The new break is attached to this node before it is returned.
        addDTChild(zwb)
        return zwb
    }

    /**
     * Uses the ZWRootChild version of getNodeType explicitly rather than the ZWRoot one.
     */
    override fun getNodeType():String{
        return super<ZWRootChild>.getNodeType()
    }

}
