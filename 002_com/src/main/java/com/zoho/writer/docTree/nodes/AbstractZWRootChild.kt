package com.zoho.writer.docTree.nodes

abstract class AbstractZWRootChild: AbstractZWLeaf(), ZWRootChild {

    // A root child takes over the section of the node it is attached to
    override var parent : ZWNode? = null
        set(value) {
            // The section is set before the field, so the node joins the new parent's section. A
            // null parent clears it.
            this.section = value?.section
            field = value
        }

}
