package com.zoho.writer.docTree.nodes

import com.zoho.writer.ds.ZWDoublyLinkedList

/**
 * A leaf that holds child leaves.
 *
 * @see ZWLeaf
 */
internal interface ZWNode : ZWLeaf {

    /**
     * Return Nodes under the current node.
     */
    fun getChildren(): ZWDoublyLinkedList<out ZWLeaf>

    /**
     * Returns whether there is child node.
     *
     * @return `true` if the node has any child; `false` otherwise
     */
    fun hasChildNodes(): Boolean {
        return getChildren().isNotEmpty()
    }

    /**
     * Returns a collection of all child nodes of this node.
     *
     * @return a list that contains all children of this node
     */
    fun getChildNodes(): ZWDoublyLinkedList<out ZWLeaf> {
        // Hands back the object getChildren returns, not a separate collection.
        return getChildren()
    }

    /**
     * Returns the first child of this node
     *
     * @return first child
     */
    fun getFirstChild(): ZWLeaf? {
        // Null is allowed by the return type; the list's getFirst result is passed through
        // unchanged.
        return getChildren().getFirst()
    }

    /**
     * Returns the last child of this node
     *
     * @return last child
     */
    fun getLastChild(): ZWLeaf? {
        return getChildren().getLast()
    }
}
