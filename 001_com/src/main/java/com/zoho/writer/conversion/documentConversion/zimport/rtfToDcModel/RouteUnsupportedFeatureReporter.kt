/*
 * Sends the given String to RtfToDcModel.rejectUnsupportedFeature through a Function1 value that
 * returns Unit.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

internal class RouteUnsupportedFeatureReporter(private val receiver: RtfToDcModel): Function1<String, Unit>{
    override fun invoke(p1: String) {
        receiver.rejectUnsupportedFeature(p1)
    }
}
