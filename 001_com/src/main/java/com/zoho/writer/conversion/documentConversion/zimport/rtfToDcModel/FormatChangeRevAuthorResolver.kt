/*
 * Forwards an Int index to RtfToDcModel.resolveRevAuthor and returns the nullable String it gives
 * back.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

internal class FormatChangeRevAuthorResolver(private val receiver: RtfToDcModel): Function1<Int, String?>{
    override fun invoke(p1: Int): String? {
        return receiver.resolveRevAuthor(p1)
    }
}
