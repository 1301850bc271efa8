/*
 * Walks every header section and then every footer section of ctx.zwDoc, building a DCHeader or
 * DCFooter for each that carries the section's sid. Each section's hftype is mapped to FIRST, EVEN
 * or DEFAULT. Its children are converted into the new node through ctx.block.convertContainer. The
 * node is then appended to the document's headers or footers, so all headers are added before any
 * footer, in the order the sections are returned.
 */
package com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.converters

import com.zoho.writer.conversion.documentConversion.model.base.DCCompositeNode
import com.zoho.writer.conversion.documentConversion.model.headerfooter.DCFooter
import com.zoho.writer.conversion.documentConversion.model.headerfooter.DCHeader
import com.zoho.writer.conversion.documentConversion.model.headerfooter.DCHeaderFooterType
import com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.DcEmitContext
import com.zoho.writer.docTree.nodes.ZWFooterSection
import com.zoho.writer.docTree.nodes.ZWHeaderSection
import com.zoho.writer.docTree.styles.ZWFooterType
import com.zoho.writer.docTree.styles.ZWHeaderType

/**
 * Converts headers and footers from ZW model to [DCHeader]/[DCFooter].
 * Populates document.headers and document.footers.
 */
internal class DcHeaderFooterConverter(private val ctx: DcEmitContext) {

    fun populate() {
        ctx.zwDoc.getAllHeaderSections().forEach { zwHeader ->
            convertHeader(zwHeader)
        }
        ctx.zwDoc.getAllFooterSections().forEach { zwFooter ->
            convertFooter(zwFooter)
        }
    }

    private fun convertHeader(zwHeader: ZWHeaderSection) {
        val header = DCHeader(zwHeader.style.sid)
        header.type = toDcHeaderType(zwHeader.style.hftype)
        // The header node is filled with its converted children before it is added to the
        // document.
        ctx.block.convertContainer(zwHeader.children, header as DCCompositeNode)
        ctx.document.headers.add(header)
    }

    private fun convertFooter(zwFooter: ZWFooterSection) {
        val footer = DCFooter(zwFooter.style.sid)
        footer.type = toDcFooterType(zwFooter.style.hftype)
        ctx.block.convertContainer(zwFooter.children, footer as DCCompositeNode)
        ctx.document.footers.add(footer)
    }

    /**
     * hftype is compared by equality with each enum's value, so a null or unrecognised value falls
     * through to DEFAULT.
     */
    private fun toDcHeaderType(hftype: Any?): DCHeaderFooterType {
        return when (hftype) {
            ZWHeaderType.first.value -> DCHeaderFooterType.FIRST
            ZWHeaderType.even.value -> DCHeaderFooterType.EVEN
            else -> DCHeaderFooterType.DEFAULT
        }
    }

    /**
     * This mirrors the header mapping but matches against ZWFooterType values, so footer type
     * values are checked separately from header ones.
     */
    private fun toDcFooterType(hftype: Any?): DCHeaderFooterType {
        return when (hftype) {
            ZWFooterType.first.value -> DCHeaderFooterType.FIRST
            ZWFooterType.even.value -> DCHeaderFooterType.EVEN
            else -> DCHeaderFooterType.DEFAULT
        }
    }
}
