/*
 * Wraps RtfToDcModel.resolveColor as an Int-to-nullable-DCColor function object, passing the index
 * and result through unchanged.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

import com.zoho.writer.conversion.documentConversion.model.value.DCColor

internal class BuildColorResolver(private val receiver: RtfToDcModel): Function1<Int, DCColor?>{
    override fun invoke(p1: Int): DCColor? {
        return receiver.resolveColor(p1)
    }
}
