/*
 * Adapts RtfToDcModel.resolveColor into a Function1 so callers can map an Int index to a DCColor
 * or null.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

import com.zoho.writer.conversion.documentConversion.model.value.DCColor

internal class FlushSectionColorResolver(private val receiver: RtfToDcModel): Function1<Int, DCColor?>{
    override fun invoke(p1: Int): DCColor? {
        return receiver.resolveColor(p1)
    }
}
