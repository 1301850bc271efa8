/*
 * Forwards an Int index to RtfToDcModel.resolveFont and returns its nullable String as is.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

internal class FormatChangeFontResolver(private val receiver: RtfToDcModel): Function1<Int, String?>{
    override fun invoke(p1: Int): String? {
        return receiver.resolveFont(p1)
    }
}
