/*
 * Exposes the getter methods of ZWLeafNode, ZWParentNode and a few other node types as extension
 * properties or getter functions, so callers can use either naming. Each member only delegates to
 * an existing accessor.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.ds.ZWDoublyLinkedList

// Property forms of the ZWLeafNode and ZWParentNode getters, as the tree code names them
// (node.parentNode, node.index, parent.allChildren ...).

var ZWLeafNode.parentNode: ZWParentNode<out ZWLeafNode>?
    get() = getParentNode()
    set(value) {
        // A null assignment is ignored, so this setter cannot detach a node; its parent stays as
        // it was.
        if (value != null) setParentNode(value)
    }

/**
 * Each read calls the underlying getter again; nothing is cached here.
 */
val ZWLeafNode.index: Int get() = getIndex()
val ZWLeafNode.endIndex: Int get() = getEndIndex()
val ZWLeafNode.absStart: Int get() = getAbsStart()
val ZWLeafNode.absEnd: Int get() = getAbsEnd()
val ZWLeafNode.indexAtParent: Int get() = getIndexAtParent()
val ZWLeafNode.nextSibling: ZWLeafNode? get() = getNextSibling()
val ZWLeafNode.previousSibling: ZWLeafNode? get() = getPreviousSibling()
val ZWLeafNode.document: ZWDocument? get() = getDocument()
val ZWLeafNode.computedFormat: ZWStyle? get() = getComputedFormat()
val ZWLeafNode.clonedSection: ZWSection? get() = getClonedSection()
val ZWLeafNode.contentJs: String get() = getContentJs()
val ZWLeafNode.formats: ZWStyle get() = getFormats()
val ZWLeafNode.nodeDelta: Int get() = getNodeDelta()

val ZWParentNode<*>.allChildren: ZWDoublyLinkedList<ZWLeafNode> get() = getAllChildren()
/**
 * The out projection lets callers read children as ZWLeafNode but not add a ZWLeafNode through
 * this list.
 */
val ZWParentNode<*>.childNodes: ZWDoublyLinkedList<out ZWLeafNode> get() = getChildNodes()
val ZWParentNode<*>.firstChild: ZWLeafNode? get() = getFirstChild()
val ZWParentNode<*>.lastChild: ZWLeafNode? get() = getLastChild()
/**
 * This reads getChildrenContent, a different getter from the getContentJs behind contentJs.
 */
val ZWParentNode<*>.childrenContentJs: String get() = getChildrenContent()

// Getter forms of the properties, as some callers name them.
fun ZWLeafNode.getContentString(): String = contentString
fun ZWTextContainer.getTextContent(): String = textContent
fun ZWTableContainer.getTables(): com.zoho.writer.ds.ZWArrayList<ZWTable> = tables
val ZWLeafNode.id: String get() = getId()
/**
 * Assigns the section property directly; null is passed through.
 */
fun ZWLeafNode.setSection(section: ZWSection?) { this.section = section }
fun ZWLeafNode.getSection(): ZWSection? = section
/**
 * A member function with the same signature wins over an extension, so a class declaring its own
 * getStyle() keeps it.
 */
fun ZWSection.getStyle(): com.zoho.writer.docTree.styles.ZWSectionStyle = style
fun ZWLeafNode.getParent(): ZWParentNode<out ZWLeafNode>? = parent
fun ZWLeafNode.getStyle(): ZWStyle = style
