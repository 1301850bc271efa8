/*
 * Passes each ZWBorderValue it is invoked with to setLeft on its ZWBorders receiver, returning
 * Unit to the caller.
 */
package com.zoho.writer.conversion.odtImport.propertyFillers

import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders

internal class ApplyImageBorders4Left(private val receiver: ZWBorders) : Function1<ZWBorderValue, Unit> {
  override fun invoke(it: ZWBorderValue) {
    receiver.setLeft(it)
  }
}
