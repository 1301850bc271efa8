/*
 * A one-argument function object: each call hands the given ZWBorderValue to setBottom on the
 * ZWBorders passed to the constructor.
 */
package com.zoho.writer.conversion.odtImport.propertyFillers

import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders

internal class ApplyImageBorders3Bottom(private val receiver: ZWBorders) : Function1<ZWBorderValue, Unit> {
  override fun invoke(it: ZWBorderValue) {
    receiver.setBottom(it)
  }
}
