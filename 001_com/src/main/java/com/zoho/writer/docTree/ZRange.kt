/*
 * A ZRange is a span of index positions in one ZWDocument, with inclusive tests for containment
 * and overlap against another span. startNode and endNode find the node at each endpoint: they ask
 * the document for its tree node, then narrow a paragraph down to the child that covers the index.
 * getAbsNodesBtwRange hands the span to the document's own node query.
 */
package com.zoho.writer.docTree

import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWParentNode
import com.zoho.writer.ds.ZWArrayList
import kotlin.math.abs
import com.zoho.writer.docTree.nodes.endIndex
import com.zoho.writer.docTree.nodes.firstChild
import com.zoho.writer.docTree.nodes.index
import com.zoho.writer.docTree.nodes.nextSibling

open class ZRange(open var start: Int = 0, open var end: Int = start, private var document: ZWDocument) {

  /**
   * Taking the absolute value keeps the length positive when start is after end, so start 10 and
   * end 4 gives 6.
   */
  val length: Int
    get() = abs(end - start)

  /**
   * Both bounds are inclusive, so a range contains itself.
   */
  fun containsRange(rng: ZRange) = (start <= rng.start && rng.end <= end)

  /**
   * True when this range's end falls inside rng, counting its bounds, so 0..5 against 5..9 is
   * true.
   */
  fun overlapsRangeAtEnd(rng: ZRange) = (rng.start <= end && end <= rng.end)

  fun overlapsRangeAtStart(rng: ZRange) = (rng.start <= start && start <= rng.end)

  /**
   * Only this range's own endpoints are checked against rng.
   */
  fun overlapsRange(rng: ZRange) = overlapsRangeAtStart(rng) || overlapsRangeAtEnd(rng)

  fun canEditLockRange() = false

  val startNode: ZWLeafNode
    get() = getZWNodeAt(start)

  val endNode: ZWLeafNode get() = getZWNodeAt(end)

  // note: default value for type is set as *
  fun getAbsNodesBtwRange(type: String = "*"): ZWArrayList<ZWLeafNode> =
          document.getNodesBetweenIndex(type, start, end)

  /**
   * By precedence, the node is returned as it is when it is an empty parent, is not a paragraph,
   * or ends exactly at index. Throws IllegalStateException when the document has no node at index.
   */
  private fun getZWNodeAt(index: Int): ZWLeafNode {
    val node = document.getTreeNodeAtIndex(index)
            ?: throw IllegalStateException("No node found for index $index")
    if (node is ZWParentNode<*> && node.children.length == 0 || node !is ZWParagraph
            || node.endIndex == index) {
      return node
    } else {
      // look for the child of the paragraph that covers the index
      var currentChildNode: ZWLeafNode? = node.firstChild
      while (currentChildNode != null) {
        // Both bounds are inclusive, so if two children cover index, the first in sibling order is
        // returned.
        if (currentChildNode.index <= index && index <= currentChildNode.endIndex) {
          return currentChildNode
        }
        currentChildNode = currentChildNode.nextSibling
      }
      return node
    }
  }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getDocument_") fun getDocument() = document
    @JvmName("getEnd_") fun getEnd() = end
    @JvmName("getLength_") fun getLength() = length
    @JvmName("getStartNode_") fun getStartNode() = startNode
    @JvmName("getStart_") fun getStart() = start
}
