/*
 * Wraps RtfToDcModel.resolveStyle as a Function1 that turns an Int index into whatever DCStyle or
 * null the receiver returns.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

import com.zoho.writer.conversion.documentConversion.model.style.DCStyle

internal class OnGroupStartStyleResolver(private val receiver: RtfToDcModel): Function1<Int, DCStyle?>{
    override fun invoke(p1: Int): DCStyle? {
        return receiver.resolveStyle(p1)
    }
}
