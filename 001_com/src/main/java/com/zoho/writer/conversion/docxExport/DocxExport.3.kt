package com.zoho.writer.conversion.docxExport

import com.zoho.writer.conversion.mswModel.word.MSRootElement
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWSection

open class DocxExport {

    // Walks the section's children and passes each one, as a leaf node, on for export.
    suspend fun processSectionChildren(parentObj: MSRootElement, zwSection: ZWSection, msRelationships: MSRelationships){
        // Children go on in section order; an empty section exports nothing, and a non-ZWLeafNode
        // child makes the cast throw ClassCastException.
        zwSection.children.forEachIndexed { index, sectionChild ->
            iterateZWNodes(parentObj, sectionChild as ZWLeafNode, msRelationships)
        }
    }

}
