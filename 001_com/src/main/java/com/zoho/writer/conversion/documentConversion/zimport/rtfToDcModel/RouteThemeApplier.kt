/*
 * Suspending operator wrapper for RtfToDcModel.applyThemeData, and callers invoke it like a
 * function but only from a coroutine.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

import com.zoho.writer.conversion.documentConversion.model.theme.DCTheme

internal class RouteThemeApplier(private val receiver: RtfToDcModel){
    suspend operator fun invoke(p1: String, p2: DCTheme){
        receiver.applyThemeData(p1, p2)
    }
}
