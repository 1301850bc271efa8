/*
 * Delegates each call straight to RtfToDcModel.resolveColor, so code that takes a Function1<Int,
 * DCColor?> can use the receiver's colors.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

import com.zoho.writer.conversion.documentConversion.model.value.DCColor

internal class OnControlWordColorResolver(private val receiver: RtfToDcModel): Function1<Int, DCColor?>{
    override fun invoke(p1: Int): DCColor? {
        return receiver.resolveColor(p1)
    }
}
