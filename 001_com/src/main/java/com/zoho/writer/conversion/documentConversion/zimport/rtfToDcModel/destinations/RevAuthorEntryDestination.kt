package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations

/** One author entry of the revision table: the text up to the first ';'. */
internal class RevAuthorEntryDestination(private val authors: MutableList<String>) : RtfDestination {
    private val name = StringBuilder()
    /**
     * Text after the first ';' of each run is dropped, but a later run still appends.
     */
    override fun text(s: String) {
        var s = s
        val semi = s.indexOf(';')
        if (semi >= 0) s = s.substring(0, semi)
        name.append(s)
    }

    override fun controlWord(name: String, param: Int?) { /* control words inside an entry: ignore */ }
    /**
     * Every entry adds one name, even an empty one, so the list follows group order.
     */
    override suspend fun close() { authors.add(name.toString().trim()) }
}
