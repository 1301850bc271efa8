/*
 * Passes the String argument to RtfToDcModel.rejectUnsupportedFeature and returns nothing, and
 * whatever that method throws reaches the caller.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

internal class OnGroupStartUnsupportedFeatureReporter(private val receiver: RtfToDcModel): Function1<String, Unit>{
    override fun invoke(p1: String) {
        receiver.rejectUnsupportedFeature(p1)
    }
}
