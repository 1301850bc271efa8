/*
 * A leaf node held directly by a root parent, whose nodeType returns type.
 */
package com.zoho.writer.docTree.nodes

interface ZWRootChild : ZWLeafNode {
    val nodeType: String
        get() = type
    override var parent: ZWParentNode<ZWRootChild>?
}
