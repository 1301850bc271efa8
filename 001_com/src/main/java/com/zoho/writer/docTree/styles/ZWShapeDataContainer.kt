package com.zoho.writer.docTree.styles

import com.zoho.writer.docTree.ZWGroupShapeChildrenSerializer
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.ds.ZWDoublyLinkedList
import kotlinx.serialization.Serializable

// The node members are open here (no node base class stands in the tree); the shape classes
// override type only.
@Serializable(with = ZWGroupShapeChildrenSerializer::class)
open class ZWShapeDataContainer {
    open var start: Int
        get() = TODO("Not yet implemented")
        set(value) {}
    open var end: Int
        get() = TODO("Not yet implemented")
        set(value) {}
    open val style: ZWStyle
        get() = TODO("Not yet implemented")
    open val type: String
        get() = TODO("Not yet implemented")
    open var parent: ZWLeafNode?
        get() = TODO("Not yet implemented")
        set(value) {}

    /**
     * The out projection lets subclasses expose lists of any ZWLeaf subtype, read-only through
     * this type.
     */
    open val children: ZWDoublyLinkedList<out ZWLeafNode>
        get() = TODO("Not yet implemented")

}
