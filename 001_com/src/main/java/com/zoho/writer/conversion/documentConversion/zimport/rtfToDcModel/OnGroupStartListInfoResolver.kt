/*
 * Forwards an Int to RtfToDcModel.resolveListInfo and hands back its nullable String without
 * change.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

internal class OnGroupStartListInfoResolver(private val receiver: RtfToDcModel): Function1<Int, String?>{
    override fun invoke(p1: Int): String? {
        return receiver.resolveListInfo(p1)
    }
}
