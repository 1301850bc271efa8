package com.zoho.writer.conversion

import com.zoho.writer.conversion.Unzipper.DocxUnzipper
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.mswModel.word._rels.getFileName
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.docTree.styles.ZWFooterType
import com.zoho.writer.docTree.styles.ZWHeaderType

class DocxToZdocConversion(
    private val unzipper: DocxUnzipper,
    private val conversionLogger: ConversionLogger
) {
    //Relationship for document.xml
    private var msDocumentRelationships: MSRelationships? = null

    /**
     * Headers are added before footers, each with type Default and keyed by its relationship id.
     * Nothing is added while msDocumentRelationships is null.
     */
    suspend fun addHeaderFooter() {
        //Adding header
        msDocumentRelationships?.let {
            // Get headers by relationships ids and list them
            unzipper.getHeaders(it).forEach { msRel ->
                /* Create a new ZW header */
                val header = zwDocument.createHeaderSection(ZWHeaderType.Default, msRel.msId)
                /* Get the header part by its relationship id */
                unzipper.getHeaderByRid(msRel.msId)
                    ?.msElement?.let {
                        /* Parse headers */
                        header.let { section -> parseMSChildrenNode(section, it, getFileName(msRel.msTarget)) }
                    }
                // The section was created before its part was looked up, so a relationship whose
                // part or element is missing still leaves an empty header section.
                conversionLogger.printInfo("Header file at path ${msRel.msTarget} is successfully processed")
            }

        }

        //Adding Footer
        msDocumentRelationships?.let {
            // Get Footer by relationships ids and list them
            unzipper.getFooters(it).forEach { msRel ->
                /* Create a new ZW Footer */
                val footer = zwDocument.createFooterSection(ZWFooterType.Default, msRel.msId)
                /* Get the footer part by its relationship id */
                unzipper.getFooterByRid(msRel.msId)
                    ?.msElement?.let {
                        /* Parse Footer */
                        footer.let { section -> parseMSChildrenNode(section, it, getFileName(msRel.msTarget)) }
                    }
                // As with headers, a missing footer part or element leaves an empty footer
                // section.
                conversionLogger.printInfo("Footer file at path ${msRel.msTarget} is successfully processed")
            }

        }
    }
}
