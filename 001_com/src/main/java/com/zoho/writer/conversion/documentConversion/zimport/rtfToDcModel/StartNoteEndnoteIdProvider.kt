/*
 * Each call asks RtfToDcModel.nextEndnoteId for an id and returns it unchanged.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

internal class StartNoteEndnoteIdProvider(private val receiver: RtfToDcModel): Function0<String>{
    override fun invoke(): String {
        return receiver.nextEndnoteId()
    }
}
