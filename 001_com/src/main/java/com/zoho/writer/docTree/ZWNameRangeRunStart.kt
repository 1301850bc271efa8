/*
 * The start marker of a named range at run level, with a random default id. clone makes a new
 * style from the same name, zuid and id, so the clone keeps that id.
 */
package com.zoho.writer.docTree

import com.zoho.writer.utils.Utils

class ZWNameRangeRunStart(name: String, Zuid: String, id: String = Utils.getRandomString(12)) : ZWNamedRangeRun(name, Zuid, id), ZWNamedRangeStart {

  override fun clone(deep: Boolean): ZWNameRangeRunStart {
    return ZWNameRangeRunStart(this.style.name, this.style.zuid, this.style.id)
  }
}
