/*
 * Decodes a String through RtfToDcModel.decodeHex and replaces a null result with an empty
 * ByteArray, so callers never get null.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

internal class StartPictureHexDecoder(private val receiver: RtfToDcModel): Function1<String, ByteArray>{
    override fun invoke(p1: String): ByteArray {
        return receiver.decodeHex(p1) ?: ByteArray(0)
    }
}
