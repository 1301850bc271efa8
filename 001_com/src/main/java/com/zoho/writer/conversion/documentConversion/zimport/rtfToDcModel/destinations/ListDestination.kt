/*
 * Gathers a list's \listid and levels, then on close stores one RtfListDef in the shared map keyed
 * by that id.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations

import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.RtfListDef
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.RtfListLevel

internal class ListDestination(private val listDefs: MutableMap<Int, RtfListDef>) : RtfDestination {
    /**
     * Holds the \listid value; close registers nothing unless one was seen.
     */
    private var listId = -1
    private var hasListId = false
    internal val levels = mutableListOf<RtfListLevel>()
    /**
     * A bare \listid resets the id to -1 and unregisters the list.
     */
    override fun controlWord(name: String, param: Int?) { if (name == "listid") { listId = param ?: -1; hasListId = param != null } }
    override fun text(s: String) {}
    /**
     * A repeated id replaces the earlier entry.
     */
    override suspend fun close() { if (hasListId) listDefs[listId] = RtfListDef(listId, levels.toList()) }
}
