/*
 * Swallows all text and control words and does nothing on close, so ignored groups leave no trace.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations

/** `\*` and unknown starred groups — discard everything. */
internal object IgnoreDestination : RtfDestination {
    override fun text(s: String) {}
    override fun controlWord(name: String, param: Int?) {}
    override suspend fun close() {}
}
