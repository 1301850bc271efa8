package com.zoho.writer.conversion.docxExport

import com.zoho.writer.conversion.docxExport.MSDocxConstruction.MSWDocumentDocxFile
import com.zoho.writer.conversion.docxExport.MSNodesBuilder.MSParaBuilder
import com.zoho.writer.conversion.mswModel.MSTypes
import com.zoho.writer.conversion.mswModel.word.MSBody
import com.zoho.writer.conversion.mswModel.word.MSParagraph
import com.zoho.writer.conversion.mswModel.word.MSParagraphProperty
import com.zoho.writer.conversion.mswModel.word.MSSectPR
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWHeaderSection
import com.zoho.writer.ds.ZWArrayList

class DocxExport {
    private lateinit var zwDoc: ZWDocument
    private lateinit var msWordDocument: MSWDocumentDocxFile
    private lateinit var msRelationships: MSRelationships
    private lateinit var msTypes: MSTypes
    /**
     * lateinit fields throw UninitializedPropertyAccessException if read before assignment.
     */
    private lateinit var fontMap: MutableMap<String, ByteArray>
    private lateinit var headerSectionMap: MutableMap<String, MSSectPR>
    private lateinit var footerSectionMap: MutableMap<String, MSSectPR>
    private var indice: Int = 0
    fun getLastParaInSection(msBody: MSBody): MSParagraph {
        // Throws NoSuchElementException when the body has no child nodes.
        val lastChildren = msBody.msBodyChildNodes.last()
        if (lastChildren is MSParagraph) {
            return lastChildren
        }
        val msParaBuilder = MSParaBuilder(fontMap)
        val msParagraph = msParaBuilder.createParagraph()
        msBody.msBodyChildNodes.add(0, msParagraph)
        return msParagraph
    }

    // Links every header and footer id of the section to its section properties.
    private fun mapSectionHeaderAndFooterIds(
        contentSection: ZWContentSection,
        msSectPr: MSSectPR
    ) {
        contentSection.style.headerIds?.forEach {
            // If an id appears in several sections, the last mapped section wins.
            headerSectionMap[it] = msSectPr
        }

        contentSection.style.footerIds?.forEach {
            footerSectionMap[it] = msSectPr
        }
    }

    suspend fun addHeaderInPara(
        msParagraphProperty: MSParagraphProperty,
        headerList: List<String>
    ) {
        for (i in 0 until headerList.size) {
            // Every header section whose sid matches is written, so one id can yield several
            // parts.
            iterateHeaderSection(
                zwDoc.getAllHeaderSections(),
                headerList[i],
                msParagraphProperty
            )
        }
    }

    suspend fun addFooterInPara(
        msParagraphProperty: MSParagraphProperty,
        footerList: List<String>
    ) {
        for (i in 0 until footerList.size) {
            iterateFooterSection(
                zwDoc.getAllFooterSections(),
                footerList[i],
                msParagraphProperty
            )
        }
    }

    // Writes every header section whose sid matches rId as its own numbered header part.
    suspend fun iterateHeaderSection(
        headerSectionList: ZWArrayList<ZWHeaderSection>,
        rId: String,
        msParagraphProperty: MSParagraphProperty
    ) {
        headerSectionList.forEach { zwHeaderSection ->
            if (zwHeaderSection.style.sid == rId) {
                // Incremented before use, so parts are numbered from 1 (header1.xml, header2.xml).
                // The counter persists across calls, which keeps every file name unique.
                indice++
                val msHeaderRels = MSRelationships()
                val msHeader = ProcessElements.Process(this)
                    .processHeader(zwHeaderSection, msParagraphProperty.msSectPR!!, indice, msRelationships, msTypes)
                val fileName = "header$indice.xml"
                msHeader?.let {
                    processSectionChildren(it, zwHeaderSection, msHeaderRels)
                }
                // Throws NullPointerException when processHeader returned null.
                msWordDocument.appendHeader(msHeader!!, fileName)

                // A relationships part is written only when processing the header added at least
                // one relationship.
                if (!msHeaderRels.msRelationship.isEmpty()) {
                    msWordDocument.appendRelationships(
                        msHeaderRels,
                        fileName
                    )
                }
            }
        }

    }
}
