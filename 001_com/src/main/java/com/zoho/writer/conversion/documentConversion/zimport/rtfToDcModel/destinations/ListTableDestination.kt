/*
 * Takes no action on text, control words or close, so this group adds nothing of its own to
 * listDefs.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations

import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.RtfListDef

internal class ListTableDestination(
    private val listDefs: Map<Int, RtfListDef>
) : RtfDestination {

    override fun text(s: String) {}

    override fun controlWord(name: String, param: Int?) {}

    override suspend fun close() {}
}
