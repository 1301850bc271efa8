package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations

/** A single `\fN … ;` entry. */
internal class FontEntryDestination(private val fontTable: MutableMap<Int, String>) : RtfDestination {
    private var index: Int? = null
    private val name = StringBuilder()

    override fun controlWord(name: String, param: Int?) {
        if (name == "f") index = param
        // \fnil\fcharset0\fprq2 and other attrs are ignored — only the family name matters.
    }

    override fun text(s: String) {
        // Font name text ends at the ';' terminator.
        val semi = s.indexOf(';')
        // Only the part of each chunk before ';' is kept, and a name split across chunks is
        // joined.
        name.append(if (semi >= 0) s.substring(0, semi) else s)
    }

    override suspend fun close() {
        // An entry with no \f number is dropped; a blank name leaves any earlier name for that
        // index in place.
        val i = index ?: return
        val n = name.toString().trim()
        if (n.isNotEmpty()) fontTable[i] = n
    }
}
