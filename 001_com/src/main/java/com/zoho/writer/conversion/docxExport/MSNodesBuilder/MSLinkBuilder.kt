/*
 * Converts a link field into a hyperlink element, which points either at an internal anchor or at
 * an external relationship.
 */
package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import com.zoho.writer.conversion.mswModel.DocumentRels
import com.zoho.writer.conversion.mswModel.word.MSHyperLink
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationship
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.utils.getLatestRID
import com.zoho.writer.docTree.nodes.ZWFieldCharacter
import com.zoho.writer.docTree.styles.ZWLinkStyle

class MSLinkBuilder {
    /**
     * A url starting with _Toc only becomes the anchor. Any other url, null included, gets a fresh
     * relationship id and an External hyperlink relationship appended to the shared list. The
     * style must be a ZWLinkStyle, or the cast throws.
     */
    fun convertToMSLink(node: ZWFieldCharacter, msRelationships: MSRelationships): MSHyperLink {
        val style = node.style as ZWLinkStyle
        val url = style.url
        val msHyperLink = MSHyperLink(null, mutableListOf())

            if (url != null && url.startsWith("_Toc")) {
                msHyperLink.anchor = url
            } else {
                val msRID = getLatestRID(msRelationships)
                msHyperLink.msRID = msRID
                val hyperlinkRelationship = MSRelationship(msRID,url, DocumentRels.hyperlink, "External")
                msRelationships.msRelationship.add(hyperlinkRelationship)
            }
        return msHyperLink
    }


}
