package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations

internal class ListOverrideDestination(
    private val listOverrides: MutableMap<Int, Int>
) : RtfDestination {

    private var listId = -1
    private var hasListId = false
    private var overrideIndex = -1

    override fun text(s: String) {}

    override fun controlWord(name: String, param: Int?) {
        when (name) {
            "listid" -> { listId = param ?: -1; hasListId = param != null }
            "ls" -> overrideIndex = param ?: -1
        }
    }

    /**
     * Entries need \ls above zero and a \listid, which may be negative. A later entry with the same \ls
     * replaces the earlier one.
     */
    override suspend fun close() {
        if (overrideIndex > 0 && hasListId) {
            listOverrides[overrideIndex] = listId
        }
    }
}
