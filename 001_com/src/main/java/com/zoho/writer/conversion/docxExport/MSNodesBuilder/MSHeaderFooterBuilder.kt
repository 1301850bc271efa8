/*
 * Registers a new header or footer part in the DOCX package and returns an empty model for its
 * content. Each call appends a relationship from the document to headerN.xml or footerN.xml under
 * the id the caller passes. It also adds a content-type override for that name under /word/ to the
 * package types. The caller supplies both the id and the index, so it has to keep them unique
 * across calls.
 */
package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import com.zoho.writer.conversion.mswModel.DocumentRels
import com.zoho.writer.conversion.mswModel.MSOverride
import com.zoho.writer.conversion.mswModel.MSTypes
import com.zoho.writer.conversion.mswModel.word.MSFooter
import com.zoho.writer.conversion.mswModel.word.MSHeader
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationship
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships

class MSHeaderFooterBuilder {

    /**
     * With index 2, the part name is header2.xml and the override path is /word/header2.xml. If
     * the relationship list is missing, it is created before the entry is added. If the types
     * builder returns no override list, no override is recorded.
     */
    fun createMSHeader(
        latestMSRelationShipId: String,
        index: Int,
        msRelationships: MSRelationships,
        msTypes : MSTypes
    ):MSHeader{
        val msHeader = MSHeader()
        val targetName = "header$index"+".xml"
        val msRelation = MSRelationship(latestMSRelationShipId,targetName, DocumentRels.header)

        var msRelationList = msRelationships.msRelationship
        if (msRelationList == null) {
            msRelationList = mutableListOf()
            msRelationList.add(msRelation)
        } else {
            msRelationList.add(msRelation)
        }
        msRelationships.msRelationship = msRelationList

        val msTypesBuilder = MSTypesBuilder()

        msTypesBuilder.getMSOverRide(msTypes)?.add(
            MSOverride(
            "application/vnd.openxmlformats-officedocument.wordprocessingml.header+xml",
                "/word/$targetName"
        ))

        return msHeader
    }

    /**
     * Mirrors createMSHeader but uses the footer relationship type and footer content type. Here
     * the relationship list is used as it stands, with no null check first.
     */
    fun createMSFooter(
        latestMSRelationShipId: String,
        index: Int,
        msRelationships: MSRelationships,
        msTypes : MSTypes
    ):MSFooter{
        val msFooter = MSFooter()
        val targetName = "footer$index"+".xml"
        val msRelation = MSRelationship(latestMSRelationShipId,targetName, DocumentRels.footer)

        val msRelationList = msRelationships.msRelationship
        msRelationList.add(msRelation)
        msRelationships.msRelationship = msRelationList

        val msTypesBuilder = MSTypesBuilder()
        msTypesBuilder.getMSOverRide(msTypes)?.add(
            MSOverride(
            "application/vnd.openxmlformats-officedocument.wordprocessingml.footer+xml",
                "/word/$targetName"
        ))

        return msFooter
    }

}
