/*
 * Sends the Int argument unchanged to RtfToDcModel.resolveColor and returns the nullable DCColor
 * it gives, also unchanged.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

import com.zoho.writer.conversion.documentConversion.model.value.DCColor

internal class OnGroupStartColorResolver(private val receiver: RtfToDcModel): Function1<Int, DCColor?>{
    override fun invoke(p1: Int): DCColor? {
        return receiver.resolveColor(p1)
    }
}
