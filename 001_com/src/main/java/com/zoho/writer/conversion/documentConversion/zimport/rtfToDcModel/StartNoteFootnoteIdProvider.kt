/*
 * Each call asks RtfToDcModel.nextFootnoteId for an id and returns it unchanged.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

internal class StartNoteFootnoteIdProvider(private val receiver: RtfToDcModel): Function0<String>{
    override fun invoke(): String {
        return receiver.nextFootnoteId()
    }
}
