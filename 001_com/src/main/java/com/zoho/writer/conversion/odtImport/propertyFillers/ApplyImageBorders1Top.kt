/*
 * Serves as a (ZWBorderValue) -> Unit function; invoking it calls setTop on the wrapped ZWBorders
 * receiver with that value.
 */
package com.zoho.writer.conversion.odtImport.propertyFillers

import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders

internal class ApplyImageBorders1Top(private val receiver: ZWBorders) : Function1<ZWBorderValue, Unit> {
  override fun invoke(it: ZWBorderValue) {
    receiver.setTop(it)
  }
}
