package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations

import com.zoho.writer.conversion.documentConversion.model.DCDocument
import com.zoho.writer.conversion.documentConversion.model.value.DCColor

/**
 * `\stylesheet { ... }` group — collects style definitions onto
 * [DCDocument.styles]. Each style is its own nested group parsed
 * by [StyleEntryDestination].
 */
internal class StylesheetDestination(
    private val document: DCDocument,
    private val colorResolver: (Int) -> DCColor?,
) : RtfDestination {
    override fun text(s: String) {}
    override fun controlWord(name: String, param: Int?) {}
    /**
     * Each nested group gets a fresh entry, so style entries never share state.
     */
    override fun childDestination(): RtfDestination = StyleEntryDestination(document, colorResolver)
    /**
     * Nothing to do on close, because each entry adds its own style when it closes.
     */
    override suspend fun close() {}
}
