/*
 * Passes each ZWBorderValue it is invoked with to setTop on its ZWBorders receiver, returning Unit
 * to the caller.
 */
package com.zoho.writer.conversion.odtImport.propertyFillers

import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders

internal class ApplyImageBorders2Top(private val receiver: ZWBorders) : Function1<ZWBorderValue, Unit> {
  override fun invoke(it: ZWBorderValue) {
    receiver.setTop(it)
  }
}
