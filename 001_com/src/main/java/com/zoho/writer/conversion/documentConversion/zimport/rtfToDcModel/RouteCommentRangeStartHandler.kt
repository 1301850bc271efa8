/*
 * Forwards a String to RtfToDcModel.onCommentRangeStart so the handler can be passed around as a
 * Function1.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

internal class RouteCommentRangeStartHandler(private val receiver: RtfToDcModel): Function1<String, Unit>{
    override fun invoke(p1: String) {
        receiver.onCommentRangeStart(p1)
    }
}
