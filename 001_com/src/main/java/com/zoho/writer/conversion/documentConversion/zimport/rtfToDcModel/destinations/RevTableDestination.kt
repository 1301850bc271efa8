package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations

/** Revision table: each nested group is one author entry added to [authors]. */
internal class RevTableDestination(private val authors: MutableList<String>) : RtfDestination {
    override fun text(s: String) { /* ignored */ }
    override fun controlWord(name: String, param: Int?) { /* ignored */ }
    override suspend fun close() {}
    /**
     * Each nested group gets a fresh entry destination sharing [authors], so names are appended in
     * group order.
     */
    override fun childDestination(): RtfDestination = RevAuthorEntryDestination(authors)
}
