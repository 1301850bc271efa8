package com.zoho.writer.docTree

import com.zoho.writer.docTree.nodes.AbstractZWLeaf
import com.zoho.writer.docTree.styles.ZWFieldType

abstract class ZWNamedRange(override val style: ZWNamedRangeStyle) : AbstractZWLeaf() {
  override val type: String = "namedrange"
  val fieldType: ZWFieldType = ZWFieldType.namedrange
  override open var start: Int = 0
  override open var end: Int = 0
  /**
   * The node carries no text, so its content is always empty.
   */
  override val contentString: String
    get() = ""


    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getContentString_") fun getContentString() = contentString
    @JvmName("getStyle_") fun getStyle() = style
}
