/*
 * Turns the children of tracked insertion and deletion wrappers from a Word paragraph into content
 * on a target paragraph. Each run is styled through applyRunStyles with an action taken from the
 * wrapper. Comment range starts and ends become comment field markers only when their id is found
 * in commentIdMap. Each child runs in its own try block, so a failing child is logged and skipped
 * while the rest go on. An insertion holding a nested deletion has that deletion processed after
 * all of its own children.
 */
package com.zoho.writer.conversion.docxImport

import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.mswModel.word.MSCommentRangeEnd
import com.zoho.writer.conversion.mswModel.word.MSCommentRangeStart
import com.zoho.writer.conversion.mswModel.word.MSDel
import com.zoho.writer.conversion.mswModel.word.MSIns
import com.zoho.writer.conversion.mswModel.word.MSRun
import com.zoho.writer.conversion.mswModel.word.MSRunProperty
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.styles.ZWFieldType

class TrackChangesFiller(val docxToZdocConversion: DocxToZdocConversion, val headerFooterFileName: String, val section: ZWRoot) {
    /**
     * Read once at construction and used to tag every logger this class creates.
     */
    val uuid = docxToZdocConversion.getUUID()

    suspend fun processMSIns(currentPara: ZWParagraph, msParagraphMSRunProperty: MSRunProperty?, paraNode: MSIns) {
        paraNode.nodes?.forEach { nodes ->
            try {

                when (nodes) {

                    is MSRun -> {
                        // The action comes from the wrapper, not the run, so every run inside one
                        // insertion gets the same insertion action.
                        val action = docxToZdocConversion.getInsAction(paraNode)
                        docxToZdocConversion.applyRunStyles(
                            nodes,
                            currentPara,
                            section,
                            headerFooterFileName,
                            msParagraphMSRunProperty,
                            action
                        )
                    }

                    is MSCommentRangeStart -> {
                        // An id missing from commentIdMap adds no marker. Starts are looked up by
                        // id, while ends are looked up by msId.
                        docxToZdocConversion.zwDocument.commentIdMap[nodes.id]?.let { currentPara.createFieldStart(sysFieldType = ZWFieldType.comment, id = it) }
                    }

                    is MSCommentRangeEnd -> {
                        docxToZdocConversion.zwDocument.commentIdMap[nodes.msId]?.let { currentPara.createFieldEnd(sysFieldType = ZWFieldType.comment, id = it) }
                    }
                }
                // Logged after every child, including children that match none of the branches
                // above.
                ConversionLogger(uuid).printInfo("Track changes insertion action successfully processed")

            } catch (e: Exception) {
                ConversionLogger(uuid).printError("TRACK_CHANGES: Exception in processing TC INS", e)
            }
        }
        // Runs after the loop, so the deleted content follows all the inserted children of this
        // wrapper.
        paraNode.msDel?.let {
            processMSDel(currentPara = currentPara, msParagraphMSRunProperty, paraNode = paraNode.msDel)
        }
    }

    suspend fun processMSDel(currentPara: ZWParagraph, msParagraphMSRunProperty: MSRunProperty?, paraNode: MSDel) {
        paraNode.nodes?.forEach { nodes ->
            try {

                when (nodes) {

                    is MSRun -> {
                        // Works like the insertion case, but the action comes from the deletion
                        // wrapper through getDelAction.
                        val action = docxToZdocConversion.getDelAction(paraNode)
                        docxToZdocConversion.applyRunStyles(
                            nodes,
                            currentPara,
                            section,
                            headerFooterFileName,
                            msParagraphMSRunProperty,
                            action
                        )
                    }

                    is MSCommentRangeStart -> {
                        docxToZdocConversion.zwDocument.commentIdMap[nodes.id]?.let { currentPara.createFieldStart(sysFieldType = ZWFieldType.comment, id = it) }
                    }

                    is MSCommentRangeEnd -> {
                        docxToZdocConversion.zwDocument.commentIdMap[nodes.msId]?.let { currentPara.createFieldEnd(sysFieldType = ZWFieldType.comment, id = it) }
                    }
                }
                ConversionLogger(uuid).printInfo("Track changes deletion action successfully processed")

            } catch (e: Exception) {
                ConversionLogger(uuid).printError("TRACK_CHANGES: Exception in processing TC DEL", e)
            }
        }
    }
}
