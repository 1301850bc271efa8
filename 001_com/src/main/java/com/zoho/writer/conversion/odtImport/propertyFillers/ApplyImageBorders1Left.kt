/*
 * Serves as a (ZWBorderValue) -> Unit function; invoking it calls setLeft on the wrapped ZWBorders
 * receiver with that value.
 */
package com.zoho.writer.conversion.odtImport.propertyFillers

import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders

internal class ApplyImageBorders1Left(private val receiver: ZWBorders) : Function1<ZWBorderValue, Unit> {
  override fun invoke(it: ZWBorderValue) {
    receiver.setLeft(it)
  }
}
