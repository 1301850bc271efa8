package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations

/** One author entry of the revision table: the text up to the first ';'. */
internal class RevAuthorEntryDestination(private val authors: MutableList<String>) : RtfDestination {
    private val name = StringBuilder()
    private var ended = false
    /**
     * Text after the first ';' of the entry is dropped, including text in later runs.
     */
    override fun text(s: String) {
        if (ended) return
        var s = s
        val semi = s.indexOf(';')
        if (semi >= 0) { s = s.substring(0, semi); ended = true }
        name.append(s)
    }

    override fun controlWord(name: String, param: Int?) { /* control words inside an entry: ignore */ }
    /**
     * Every entry adds one name, even an empty one, so the list follows group order.
     */
    override suspend fun close() { authors.add(name.toString().trim()) }
}
