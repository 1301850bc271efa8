/*
 * A named-range node that lives among runs. Its content is always empty, and it can be built from
 * a style or from a name, zuid and id. Setting parent also copies that parent's section, so a null
 * parent clears section.
 */
package com.zoho.writer.docTree

import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWParentNode
import com.zoho.writer.docTree.nodes.ZWRun
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.utils.Utils

abstract class ZWNamedRangeRun : ZWNamedRange, ZWRun {
  /**
   * A named-range run holds no text of its own.
   */
  override val nodeContent = ""
  constructor(style: ZWNamedRangeStyle) : super(style)
  constructor(name: String, Zuid: String, id: String = Utils.getRandomString(12)) : this(ZWNamedRangeStyle(name, Zuid, id))

  override var parent: ZWParentNode<ZWRun>? = null
    set(value) {
      section = value?.section
      field = value
    }

  override fun setParentNode(parent: ZWParentNode<out ZWLeafNode>) {
    this.parent = parent as ZWParentNode<ZWRun>
    this.section = parent.section
  }
  /**
   * format is taken from ZWRun's default, which settles which supertype supplies it.
   */
  override val format: ZWStyle
    get() = super<ZWRun>.format
}
