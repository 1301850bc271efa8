/*
 * Builds and indexes a tree of document nodes. Each node type maps to a control character that
 * sets its width in the flat document text. canAppend and canBeSibling decide which node types may
 * be a child of, or sit beside, a given node. The index functions keep each node's sdkInfo start
 * and end offsets in step after an insert: updateNodeIndex sizes a new subtree,
 * updateParentNodesEndIndex walks prevItem links to widen enclosing nodes, and
 * updateNextNodesIndex walks nextItem links to shift later nodes by the same delta. The visit
 * functions walk a subtree depth first.
 */
package com.zoho.writer.opGen

import com.zoho.writer.ZWUNICODE
import com.zoho.writer.docTree.nodes.ZWBoundedNode
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWParentNode
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.utils.Utils
import com.zoho.writer.docTree.nodes.firstChild
import com.zoho.writer.docTree.nodes.lastChild
import com.zoho.writer.docTree.nodes.nextSibling
import com.zoho.writer.docTree.nodes.parentNode

object ZWOpGenUtils {
  // Maps a node type to the control character that stands for it in the document text.
  fun getUnicodeChar(type: String): String {
    // The branches return Char or String values, so toString turns every result into a String.
    // "text" maps to no character, so a text node's width comes only from its content in
    // updateNodeIndex.
    return (when (type) {
      "br" -> '\u000b'
      "hr" -> '\r'
      "tab" -> '\t'
      "table" -> '\u0010'
      "row" -> '\u0012'
      "cell" -> '\u001c'
      "image", "chart", "shape", "textbox", "widget", "BarCode", "QRCode" -> '\u0013'
      "tableend" -> '\u0011'
      "toc", "tof" -> '\ueefe'
      "tocend", "tofend" -> '\ueeff'
      "fieldstart" -> '\u000e'
      "fieldend" -> '\u000f'
      "rangestart" -> '\u000e'
      "rangeend" -> '\u000f'
      "para", "paragraph" -> '\n'
      "text" -> ""
      "section" -> '\u0003'
      else -> ZWUNICODE.MAP[type]
    }).toString()
  }

  /**
   * Tells whether the new node may go inside the reference node as its child. For example, a cell
   * takes a paragraph or a table, a row takes only a cell, and any reference type not listed gives
   * false.
   */
  fun canAppend(aZWRefNode: ZWLeafNode, aZWNewNode: ZWLeafNode): Boolean {
    return when (aZWRefNode.type) {
      "para", "paragraph" -> aZWNewNode.type == "br" ||
          aZWNewNode.type == "tab" ||
          aZWNewNode.type == "text" ||
          aZWNewNode.type == "fieldstart" ||
          aZWNewNode.type == "fieldend" ||
          aZWNewNode.type == "image" ||
          aZWNewNode.type == "chart" ||
          aZWNewNode.type == "widget" ||
          aZWNewNode.type == "QRCode" ||
          aZWNewNode.type == "BarCode" ||
          aZWNewNode.type == "shape" ||
          aZWNewNode.type == "textbox"

      "cell", "section" -> aZWNewNode.type == "paragraph" ||
          aZWNewNode.type == "para" ||
          aZWNewNode.type == "table" ||
          aZWNewNode.type == "hr" ||
          aZWNewNode.type == "toc" ||
          aZWNewNode.type == "tof"

      "toc" -> aZWNewNode.type == "paragraph" ||
          aZWNewNode.type == "para" ||
          aZWNewNode.type == "tocend" ||
          aZWNewNode.type == "tof"

      "tof" -> aZWNewNode.type == "paragraph" ||
          aZWNewNode.type == "para" ||
          aZWNewNode.type == "toc" ||
          aZWNewNode.type == "tof" ||
          aZWNewNode.type == "tofend"

      "table" -> aZWNewNode.type == "row" || aZWNewNode.type == "tableend"
      "row" -> aZWNewNode.type == "cell"
      else -> false
    }
  }

  /**
   * Nodes of the same type may always be siblings. Inline types pair with inline types, and block
   * types pair with block types or a section. For example, text beside an image gives true, but
   * text beside a paragraph gives false.
   */
  fun canBeSibling(aZWRefNode: ZWLeafNode, aZWNewNode: ZWLeafNode): Boolean {
    if (aZWRefNode.type == aZWNewNode.type) {
      return true
    }
    return when (aZWRefNode.type) {
      "text", "br", "tab", "image", "chart", "widget", "QRCode", "BarCode", "fieldstart", "fieldend", "shape", "textbox" -> aZWNewNode.type == "br" ||
          aZWNewNode.type == "tab" ||
          aZWNewNode.type == "text" ||
          aZWNewNode.type == "image" ||
          aZWNewNode.type == "chart" ||
          aZWNewNode.type == "widget" ||
          aZWNewNode.type == "QRCode" ||
          aZWNewNode.type == "BarCode" ||
          aZWNewNode.type == "shape" ||
          aZWNewNode.type == "textbox" ||
          aZWNewNode.type == "fieldstart" ||
          aZWNewNode.type == "fieldend"

      "table", "paragraph", "hr", "tof", "toc", "para" -> aZWNewNode.type == "paragraph" ||
          aZWNewNode.type == "para" ||
          aZWNewNode.type == "table" ||
          aZWNewNode.type == "hr" ||
          aZWNewNode.type == "toc" ||
          aZWNewNode.type == "tof" ||
          aZWNewNode.type == "section"

      "row" -> aZWNewNode.type == "row" ||
          aZWNewNode.type == "tableend"

      "tableend" -> aZWNewNode.type == "row" ||
          aZWNewNode.type == "tableend"
      else -> false
    }
  }

  /**
   * Sets the node's start to its parent's current end and its end to start plus its own width,
   * then sizes the children recursively and returns the width of the whole subtree. Example: a
   * paragraph spanning 0..1 (just its '\n') gets a new text "ab". The text starts at 1-1=0 and
   * ends at 2, and the paragraph's end grows to 3.
   */
  fun updateNodeIndex(newNode: ZWLeafNode, isEndCharPresent: Boolean = false, isFromChildIndex: Boolean = false): Int {
    var isSplBlock = newNode.parentNode is ZWParagraph || isEndCharPresent
    var charsLen = if (newNode is ZWText) {
      newNode.contentString.length
    } else if (newNode is ZWBoundedNode) {
      "${getUnicodeChar(newNode.type).length + newNode.endChar.toString().length}".toInt()
    } else {
      getUnicodeChar(newNode.type).length
    }
    // Inside a paragraph, or under a parent that has an end character, the node starts one place
    // back, so it lands before the parent's closing character rather than after it.
    newNode.sdkInfo?.info?.start = if (newNode.parent != null && newNode.parent?.sdkInfo?.info != null) {
      newNode.parent?.sdkInfo?.info?.end!! - (if (isSplBlock) 1 else 0)
    } else {
      0
    }
    newNode.sdkInfo?.info?.end = newNode.sdkInfo?.info?.start!! + charsLen
    var zwChildNode: ZWLeafNode? = null
    if (newNode is ZWParentNode<*> && newNode.hasChildNodes()) {
      zwChildNode = newNode.firstChild
    }
    while (zwChildNode != null) {
      // Each child is told whether this node has an end character. Each child's subtree width is
      // added to this node's total.
      charsLen += updateNodeIndex(zwChildNode, newNode is ZWParentNode<*> && Utils.hasEndChar(newNode.type), isFromChildIndex = true)
      zwChildNode = zwChildNode.nextSibling
    }
    // The parent's end grows only during recursion or when the parent is a paragraph. For other
    // parents, the caller must apply the returned width.
    if (isFromChildIndex || newNode.parent is ZWParagraph) {
      newNode.parent?.sdkInfo?.info?.let { it.end += charsLen }
    }
    return charsLen
  }

  /**
   * Walks backward and widens every non-paragraph container that starts before the new node and
   * ends at or after its start. Example: a table at 10..30 and a new node at 15 with delta 3 make
   * the table 10..33.
   */
  fun updateParentNodesEndIndex(newNode: ZWLeafNode, aDelta: Int) {
    var item = newNode.sdkInfo?.info?.prevItem
    while (item != null) {
      if (item !is ZWParagraph && item is ZWParentNode<*>) {
        if (item.sdkInfo.info.start < newNode.sdkInfo.info.start && newNode.sdkInfo.info.start <= item.sdkInfo.info.end) {
          item.sdkInfo.info.end += aDelta
        }
      }
      item = item?.sdkInfo?.info?.prevItem
    }
  }

  fun updateNextNodesIndex(newNode: ZWLeafNode, refNode: ZWLeafNode, aDelta: Int) {
    var item: ZWLeafNode? = refNode
    while (item != null) {
      var isEndUpdated = false
      // The paragraph that holds the new node keeps its start and only grows at the end.
      if (item is ZWParagraph && newNode.parent === item) {
        item.sdkInfo.info.end += aDelta
        item = item.sdkInfo.info.nextItem
        continue
      }
      // Example: a new node at 5..8 with delta 3. An item at 5..12 becomes 8..15, an item at 2..6
      // becomes 2..9, and an item at 0..5 stays as it is. The isEndUpdated flag keeps an end from
      // being shifted twice.
      if (item!!.sdkInfo.info.start >= newNode.sdkInfo.info.start) {
        item.sdkInfo.info.start += aDelta
        if (item.sdkInfo.info.end <= newNode.sdkInfo.info.end) {
          isEndUpdated = true
          item.sdkInfo.info.end += aDelta
        }
      }
      if (!isEndUpdated && item.sdkInfo.info.end > newNode.sdkInfo.info.start) {
        item.sdkInfo.info.end += aDelta
      }
      item = item.sdkInfo?.info?.nextItem
    }
  }

  /**
   * Does nothing without a callback. Only a ZWParagraph root is reported after its descendants.
   * Any other root is reported before them.
   */
  fun visitZWNode(aZWNode: ZWLeafNode, aCallback: ((ZWLeafNode) -> Unit)? = null) {
    if (aCallback == null) return
    val isParaOrSection = aZWNode is ZWParagraph
    if (!isParaOrSection) {
      aCallback.invoke(aZWNode)
    }
    visitZWNodeChildren(aZWNode, aCallback)
    if (isParaOrSection) {
      aCallback.invoke(aZWNode)
    }
  }

  fun visitZWNodeChildren(aZWNode: ZWLeafNode, aCallback: ((ZWLeafNode) -> Unit)? = null) {
    if (aCallback == null) return
    var zwChildNode: ZWLeafNode? = null
    if (aZWNode is ZWParentNode<*> && aZWNode.hasChildNodes()) {
      zwChildNode = aZWNode.firstChild
    }
    while (zwChildNode != null) {
      // Below the root, paragraphs and sections are reported after their descendants, and every
      // other node is reported before its own.
      val isParaOrSection = zwChildNode is ZWParagraph || zwChildNode is ZWSection
      if (!isParaOrSection) {
        aCallback.invoke(zwChildNode)
      }
      visitZWNodeChildren(zwChildNode, aCallback)
      if (isParaOrSection) {
        aCallback.invoke(zwChildNode)
      }
      zwChildNode = zwChildNode.nextSibling
    }
  }

  /**
   * Follows lastChild links down and stops at the first paragraph reached, so a paragraph's inline
   * children are never returned. Example: section, then table, row, cell, paragraph gives that
   * paragraph.
   */
  fun getLastZWNode(aZWNode: ZWLeafNode): ZWLeafNode {
    if (aZWNode.type == "paragraph" || aZWNode.type == "para") {
      return aZWNode
    }
    var zwNode = if (aZWNode is ZWParentNode<*>) aZWNode.lastChild else null
    if (zwNode != null) {
      return getLastZWNode(zwNode)
    }
    zwNode = if (aZWNode is ZWParentNode<*>) aZWNode.firstChild else null
    if (zwNode != null) {
      while (zwNode != null) {
        if (zwNode.nextSibling == null) {
          return getLastZWNode(zwNode)
        }
        zwNode = zwNode.nextSibling
      }
    }
    return aZWNode
  }
}
