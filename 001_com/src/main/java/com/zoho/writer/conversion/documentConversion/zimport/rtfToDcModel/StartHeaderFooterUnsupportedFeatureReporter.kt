/*
 * Hands the String argument to RtfToDcModel.rejectUnsupportedFeature, and anything that method
 * throws propagates to the caller.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

internal class StartHeaderFooterUnsupportedFeatureReporter(private val receiver: RtfToDcModel): Function1<String, Unit>{
    override fun invoke(p1: String) {
        receiver.rejectUnsupportedFeature(p1)
    }
}
