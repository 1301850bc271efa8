package com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.converters

import com.zoho.writer.conversion.documentConversion.model.headerfooter.DCFooter
import com.zoho.writer.conversion.documentConversion.model.headerfooter.DCHeader
import com.zoho.writer.conversion.documentConversion.model.headerfooter.DCHeaderFooterType
import com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.ZwEmitContext
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.styles.ZWFooterType
import com.zoho.writer.docTree.styles.ZWHeaderType

/**
 * Converts DCHeader/DCFooter to ZW header/footer sections, and assembles
 * per-section header/footer id refs (resolving DC refs to unique sids).
 */
internal class ZwHeaderFooterConverter(private val ctx: ZwEmitContext) {

    // Sids already handed out, plus counter for generating new ones.
    private val usedSids = mutableSetOf<String>()
    private var sidCounter = 0
    // dc headerId/footerId -> zw sid, so per-section refs resolve to a zw sid.
    private val headerSidByDcId = mutableMapOf<String, String>()
    private val footerSidByDcId = mutableMapOf<String, String>()
    // Every emitted zw sid, in order, including those whose dc id was repeated or blank.
    private val emittedHeaderSids = mutableListOf<String>()
    private val emittedFooterSids = mutableListOf<String>()

    // Insertion point saved while a header/footer is being emitted.
    private var savedBlockParent: ZWRoot? = null
    /**
     * Only one level is saved, so start/end calls must pair without nesting or the outer insertion
     * point is lost.
     */
    private var savedParagraph: ZWParagraph? = null

    // ---------------------------------------------------------- sid allocation

    /** Returns [preferred] if it is non-blank and unused, otherwise a new unique "hf_N" sid. */
    private fun uniqueSid(preferred: String): String {
        // Set.add returns false for a taken id, so blank or repeated DC ids get a fresh hf_N sid;
        // the loop skips any N already claimed, such as a header whose own id was "hf_1".
        if (preferred.isNotBlank() && usedSids.add(preferred)) return preferred
        var s: String
        do { s = "hf_${++sidCounter}" } while (!usedSids.add(s))
        return s
    }

    // ---------------------------------------------------------------- start/end

    fun startHeader(header: DCHeader): Boolean {
        val sid = uniqueSid(header.headerId)
        // A repeated DC id is remapped to the newest sid, so refs resolve to the last header
        // carrying that id.
        headerSidByDcId[header.headerId] = sid
        emittedHeaderSids.add(sid)
        val section = ctx.zwDocument.createHeaderSection(header.type.toZwHeaderType(), sid)
        section.style.setHeaderType(header.type.toZwHeaderType())
        enterHf(section)
        return true
    }

    fun endHeader(header: DCHeader) {
        exitHf()
    }

    fun startFooter(footer: DCFooter): Boolean {
        val sid = uniqueSid(footer.footerId)
        footerSidByDcId[footer.footerId] = sid
        emittedFooterSids.add(sid)
        val section = ctx.zwDocument.createFooterSection(footer.type.toZwFooterType(), sid)
        section.style.setFooterType(footer.type.toZwFooterType())
        enterHf(section)
        return true
    }

    fun endFooter(footer: DCFooter) {
        exitHf()
    }

    // --------------------------------------------------------------- finalize

    /**
     * Assigns `headerIds` / `footerIds` to content sections. When a section has no
     * explicit default/first/even ref, it links to all headers/footers in the document.
     * Each ref resolves DC id -> zw sid, filtering to the headers actually mapped.
     */
    fun finalizeLinks() {
        val allHeaderSids = emittedHeaderSids.toList()
        val allFooterSids = emittedFooterSids.toList()
        // When no header or footer was emitted, content sections are not touched at all.
        if (allHeaderSids.isEmpty() && allFooterSids.isEmpty()) return

        for ((zwSection, dcSection) in ctx.contentSectionLinks) {
            val style = dcSection.style

            val headerRefs = listOf(style.headerRefDefault(), style.headerRefFirst(), style.headerRefEven())
            val headerIds = resolveIds(headerRefs, headerSidByDcId, allHeaderSids)
            headerIds?.let { zwSection.style.headerIds = it }

            val footerRefs = listOf(style.footerRefDefault(), style.footerRefFirst(), style.footerRefEven())
            val footerIds = resolveIds(footerRefs, footerSidByDcId, allFooterSids)
            footerIds?.let { zwSection.style.footerIds = it }
        }
    }

    private fun resolveIds(
        refs: List<String?>,
        sidByDcId: Map<String, String>,
        allSids: List<String>
    ): MutableList<String>? {
        // Any explicit ref turns off the link-to-all fallback. Refs to unmapped ids are dropped,
        // and if none resolve the result is null.
        val hasRefs = refs.any { it != null }
        val ids = if (hasRefs) {
            refs.filterNotNull().mapNotNull { sidByDcId[it] }
        } else {
            // No explicit refs: link to all known headers/footers.
            allSids
        }
        // Null means the caller leaves the section's existing ids as they are.
        return if (ids.isEmpty()) null else ids.toMutableList()
    }

    // ----------------------------------------------------------- nesting helpers

    private fun enterHf(section: ZWRoot) {
        // Content emitted between start and end lands in the header/footer section instead of the
        // body.
        savedBlockParent = ctx.currentBlockParent
        savedParagraph = ctx.currentParagraph
        ctx.currentBlockParent = section
        // Header/footer starts with no open paragraph.
        ctx.currentParagraph = null
    }

    private fun exitHf() {
        ctx.currentBlockParent = savedBlockParent
        ctx.currentParagraph = savedParagraph
        savedBlockParent = null
        savedParagraph = null
    }

    // ----------------------------------------------------------------- mapping

    private fun DCHeaderFooterType.toZwHeaderType(): ZWHeaderType = when (this) {
        DCHeaderFooterType.DEFAULT -> ZWHeaderType.Default
        DCHeaderFooterType.FIRST -> ZWHeaderType.first
        DCHeaderFooterType.EVEN -> ZWHeaderType.even
    }

    private fun DCHeaderFooterType.toZwFooterType(): ZWFooterType = when (this) {
        DCHeaderFooterType.DEFAULT -> ZWFooterType.Default
        DCHeaderFooterType.FIRST -> ZWFooterType.first
        DCHeaderFooterType.EVEN -> ZWFooterType.even
    }
}
