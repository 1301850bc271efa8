package com.zoho.writer.docTree.nodes

/**
 * Abstract implementation of ZWRootChild. All the default behaviours of ZWRootChild doesn't depends on inheritance hierarchy
 */

 abstract class AbstractZWRootChild : AbstractZWLeaf(), ZWRootChild {

    override var parent: ZWParentNode<ZWRootChild>? = null
        set(value) {
            // The section is copied first; assigning it registers this node in the parent's
            // section map.
            section = value?.section
            field = value
        }

    /**
     * Unchecked cast, so a wrong parent type is only caught on later use.
     */
    override fun setParentNode(parent: ZWParentNode<out ZWLeafNode>) {
        this.parent = parent as ZWParentNode<ZWRootChild>
    }

    override val nodeType: String
        get() = super<ZWRootChild>.nodeType

}
