package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import kotlinx.serialization.Serializable

/**
 * tc is always null here. id and type come from the constructor and stay mutable.
 */
@Serializable
open class ZWFieldStyle(override var id: String, override var type: String) :
  ZWCommonFieldStyle {
  override var tc: ZWArrayList<TCStyle>? = null
  override var nodeId: String? = null
  @kotlinx.serialization.Transient
  override var listener: StyleChangeObserver? = null
  override fun clone(): ZWStyle = super.clone()

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getType_") fun getType() = type
}
