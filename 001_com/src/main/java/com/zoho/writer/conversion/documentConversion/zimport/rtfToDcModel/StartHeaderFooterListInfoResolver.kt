/*
 * Forwards an Int to RtfToDcModel.resolveListInfo and returns its nullable String as the function
 * result.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

internal class StartHeaderFooterListInfoResolver(private val receiver: RtfToDcModel): Function1<Int, String?>{
    override fun invoke(p1: Int): String? {
        return receiver.resolveListInfo(p1)
    }
}
