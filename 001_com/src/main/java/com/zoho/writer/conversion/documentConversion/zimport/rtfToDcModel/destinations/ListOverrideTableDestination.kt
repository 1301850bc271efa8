/*
 * Ignores its own text and control words, and gives each nested group a new
 * ListOverrideDestination that writes into the same listOverrides map.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations

internal class ListOverrideTableDestination(
    private val listOverrides: MutableMap<Int, Int>
) : RtfDestination {

    override fun text(s: String) {}

    override fun controlWord(name: String, param: Int?) {}

    override suspend fun close() {}

    override fun childDestination(): RtfDestination {
        return ListOverrideDestination(listOverrides)
    }
}
