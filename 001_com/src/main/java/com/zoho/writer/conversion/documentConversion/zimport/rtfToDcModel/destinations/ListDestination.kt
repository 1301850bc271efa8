package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations

import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.RtfListDef
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.RtfListLevel

internal class ListDestination(private val listDefs: MutableMap<Int, RtfListDef>) : RtfDestination {
    /**
     * -1 means no \listid was seen, and close then registers nothing.
     */
    private var listId = -1
    internal val levels = mutableListOf<RtfListLevel>()
    override fun controlWord(name: String, param: Int?) { if (name == "listid") listId = param ?: -1 }
    override fun text(s: String) {}
    /**
     * `toList` stores a copy of the levels; a repeated list id replaces the earlier definition.
     */
    override suspend fun close() { if (listId >= 0) listDefs[listId] = RtfListDef(listId, levels.toList()) }
}
