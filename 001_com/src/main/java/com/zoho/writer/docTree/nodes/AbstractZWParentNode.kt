package com.zoho.writer.docTree.nodes

/**
 * Abstract implementation of ZWParentNode. All the default behaviours of ZWParentNode doesn't depends on inheritance hierarchy
 */

abstract class AbstractZWParentNode<T : ZWLeafNode>() : AbstractZWLeaf(), ZWParentNode<T>
