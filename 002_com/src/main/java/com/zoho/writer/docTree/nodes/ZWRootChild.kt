/*
 * Marks leaves that a root can parent; nodeType simply returns type.
 */
package com.zoho.writer.docTree.nodes

interface ZWRootChild : ZWLeaf {
    override var parent: ZWNode?

    val nodeType: String
        get() = this.type
}
