package com.zoho.writer.docTree.styles

import com.zoho.writer.docTree.ZWGroupShapeChildrenSerializer
import com.zoho.writer.docTree.nodes.AbstractZWNode
import com.zoho.writer.docTree.nodes.ZWLeaf
import com.zoho.writer.docTree.nodes.ZWNode
import com.zoho.writer.ds.ZWDoublyLinkedList
import kotlinx.serialization.Serializable

@Serializable(with = ZWGroupShapeChildrenSerializer::class)
open class ZWShapeDataContainer : AbstractZWNode() {
    override var start: Int
        get() = TODO("Not yet implemented")
        set(value) {}
    override var end: Int
        get() = TODO("Not yet implemented")
        set(value) {}
    override val style: ZWStyle
        get() = TODO("Not yet implemented")
    override val type: String
        get() = TODO("Not yet implemented")
    override var parent: ZWNode?
        get() = TODO("Not yet implemented")
        set(value) {}

    /**
     * The out projection lets subclasses expose lists of any ZWLeaf subtype, read-only through
     * this type.
     */
    override val children: ZWDoublyLinkedList<out ZWLeaf>
        get() = TODO("Not yet implemented")

}
