/*
 * Forwards a String to RtfToDcModel.onCommentRangeEnd so the handler can be held as a Function1
 * value.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

internal class RouteCommentRangeEndHandler(private val receiver: RtfToDcModel): Function1<String, Unit>{
    override fun invoke(p1: String) {
        receiver.onCommentRangeEnd(p1)
    }
}
