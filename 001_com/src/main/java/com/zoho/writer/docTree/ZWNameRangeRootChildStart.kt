/*
 * The start marker of a named range at root-child level, whose id defaults to
 * Utils.getRandomString(12). clone builds a new style from the same name, zuid and id, so the copy
 * keeps the id.
 */
package com.zoho.writer.docTree

import com.zoho.writer.utils.Utils

class ZWNameRangeRootChildStart(name: String, Zuid: String, id: String = Utils.getRandomString(12)) : ZWNamedRangeRootChild(name, Zuid, id), ZWNamedRangeStart {
  override fun clone(deep: Boolean): ZWNameRangeRootChildStart {
    return ZWNameRangeRootChildStart(this.style.name, this.style.zuid, this.style.id)
  }
}
