/*
 * Wraps RtfToDcModel.resolveHighlight, not resolveColor, as a function from an Int index to a
 * nullable DCColor.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

import com.zoho.writer.conversion.documentConversion.model.value.DCColor

internal class FormatChangeHighlightResolver(private val receiver: RtfToDcModel): Function1<Int, DCColor?>{
    override fun invoke(p1: Int): DCColor? {
        return receiver.resolveHighlight(p1)
    }
}
