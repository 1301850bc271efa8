/*
 * Converts a smart tag into the target document by walking its child nodes in order, recursing
 * into nested smart tags and passing each run to a fresh RunPropertyFiller. That filler adds the
 * run to the given paragraph and section. The paragraph, header/footer file name, section and
 * paragraph-level run properties are passed down unchanged, so runs at any nesting depth land in
 * the same paragraph. Nodes that are neither smart tags nor runs are skipped.
 */
package com.zoho.writer.conversion.docxImport.propertyFillers

import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.mswModel.word.MSRun
import com.zoho.writer.conversion.mswModel.word.MSRunProperty
import com.zoho.writer.conversion.mswModel.word.MSSmartTag
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot

class SmartTagPropertyFiller (docxToZdocConversion: DocxToZdocConversion) {

    val docxToZdocObj: DocxToZdocConversion = docxToZdocConversion
    val conversionLogger = docxToZdocConversion.conversionLogger

    suspend fun applySmartag(
        msSmartTag: MSSmartTag,
        paragraph: ZWParagraph,
        headerFooterFileName: String,
        section: ZWRoot,
        msParaRunPr: MSRunProperty?
    ) {
        // A smart tag with no node list produces nothing and logs nothing.
        val nodes = msSmartTag.nodes ?: return
        for (msSmartTagNode in nodes) {
            // Recursion keeps document order, so a nested tag's runs are emitted before the outer
            // tag's later siblings.
            if (msSmartTagNode is MSSmartTag) applySmartag(
                msSmartTagNode,
                paragraph,
                headerFooterFileName,
                section,
                msParaRunPr
            ) else if (msSmartTagNode is MSRun) {
                val runPropertyFiller = RunPropertyFiller(docxToZdocObj)
                runPropertyFiller.applyRunStyles(
                    msSmartTagNode,
                    paragraph,
                    section,
                    headerFooterFileName,
                    msParaRunPr
                )
            }

            conversionLogger.printInfo("Smart tag nodes successfully processed")
        }
    }
}
