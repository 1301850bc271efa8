/*
 * A named-range node that sits under a root-level parent, built either from a style or from a
 * name, zuid and id. Setting parent also copies that parent's section, so setting it to null
 * clears section too.
 */
package com.zoho.writer.docTree

import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWParentNode
import com.zoho.writer.docTree.nodes.ZWRootChild
import com.zoho.writer.utils.Utils

abstract class ZWNamedRangeRootChild : ZWNamedRange, ZWRootChild {

  constructor(style: ZWNamedRangeStyle) : super(style)
  constructor(name: String, Zuid: String, id: String = Utils.getRandomString(12)) : this(ZWNamedRangeStyle(name, Zuid, id))

  override var parent: ZWParentNode<ZWRootChild>? = null
    set(value) {
      section = value?.section
      field = value
    }

  override fun setParentNode(parent: ZWParentNode<out ZWLeafNode>) {
    // The cast is unchecked, and section is assigned again after the parent setter has already
    // copied it.
    this.parent = parent as ZWParentNode<ZWRootChild>
    this.section = parent.section
  }
  /**
   * nodeType is taken from ZWRootChild, which settles which supertype supplies it.
   */
  override val nodeType: String
    get() = super<ZWRootChild>.nodeType
}
