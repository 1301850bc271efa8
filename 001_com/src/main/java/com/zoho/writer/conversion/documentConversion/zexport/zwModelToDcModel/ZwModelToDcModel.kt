/*
 * Turns a ZWDocument into a DCDocument through one shared DcEmitContext. convert records whether
 * any ToC or ToF sits among the sections and populates styles and the registry. It then converts
 * each content section in order, and populates notes, comments and headers/footers last before
 * returning the filled document.
 */
package com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel

import com.zoho.writer.conversion.documentConversion.model.DCDocument
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWToc
import com.zoho.writer.docTree.nodes.ZWTof

class ZwModelToDcModel {

    /**
     * [sourceBytes], when given, are the original source bytes of [zwDocument];
     * they are handed on to the emit context.
     */
    fun convert(zwDocument: ZWDocument, sourceBytes: ByteArray? = null): DCDocument {
        val dcDocument = DCDocument()
        dcDocument.hasTocOrTof = checkForTocOrTof(zwDocument)
        val ctx = DcEmitContext(zwDocument, dcDocument, sourceBytes)

        ctx.style.populate()
        ctx.registry.populate()

        for (zwSection in zwDocument.contentSections) {
            ctx.section.convert(zwSection)
        }

        ctx.notes.populate()
        ctx.comment.populate()
        ctx.headerFooter.populate()

        return dcDocument
    }

    /**
     * Looks only at the direct children of each content section and stops at the first match, so a
     * ToC or ToF nested deeper, e.g. inside a table, does not set the flag.
     */
    private fun checkForTocOrTof(zwDocument: ZWDocument): Boolean {
        for (section in zwDocument.contentSections) {
            for (child in section.children) {
                if (child is ZWToc || child is ZWTof) return true
            }
        }
        return false
    }
}
