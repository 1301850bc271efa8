/*
 * Adapts RtfToDcModel.resolveColor to Function1<Int, DCColor?>, forwarding the argument and
 * returning the receiver's result unchanged.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

import com.zoho.writer.conversion.documentConversion.model.value.DCColor

internal class RouteColorResolver(private val receiver: RtfToDcModel): Function1<Int, DCColor?>{
    override fun invoke(p1: Int): DCColor? {
        return receiver.resolveColor(p1)
    }
}
