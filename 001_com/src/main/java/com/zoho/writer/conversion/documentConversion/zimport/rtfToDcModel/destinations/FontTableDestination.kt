package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations

internal class FontTableDestination(private val fontTable: MutableMap<Int, String>) : RtfDestination {
    // Control words and text at the table level are ignored; names come from FontEntryDestination.
    override fun controlWord(name: String, param: Int?) {}
    override fun text(s: String) {}
    override suspend fun close() {}
    /**
     * Each nested group gets its own entry writing into the shared map, so a repeated index
     * replaces the earlier name.
     */
    override fun childDestination(): RtfDestination = FontEntryDestination(fontTable)
}
