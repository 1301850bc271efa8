/*
 * Converts the children of tracked-change insertion and deletion elements into content of a target
 * paragraph, marking runs with a track-change action list. processMSIns and processMSDel build
 * that action list from the conversion and hand it, with the element's child nodes, to one shared
 * dispatcher. The dispatcher styles runs, opens or closes comment fields, recurses into nested
 * deletions and unpacks structured document tags. The section and header/footer file name given to
 * the constructor are passed on to every run and parse call.
 */
package com.zoho.writer.conversion.docxImport.propertyFillers

import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.mswModel.word.MSCommentRangeEnd
import com.zoho.writer.conversion.mswModel.word.MSCommentRangeStart
import com.zoho.writer.conversion.mswModel.word.MSDel
import com.zoho.writer.conversion.mswModel.word.MSIns
import com.zoho.writer.conversion.mswModel.word.MSRun
import com.zoho.writer.conversion.mswModel.word.MSRunProperty
import com.zoho.writer.conversion.mswModel.word.MSSdt
import com.zoho.writer.conversion.mswModel.word.MSTrackChangeChildNodes
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.styles.TCStyle
import com.zoho.writer.docTree.styles.ZWFieldType
import com.zoho.writer.ds.ZWArrayList

class TrackChangesFiller(
    val docxToZdocConversion: DocxToZdocConversion,
    val headerFooterFileName: String,
    val section: ZWRoot
) {
    /**
     * Taken once from the conversion so that every node's success and error messages go to the
     * same logger.
     */
    val conversionLogger: ConversionLogger = docxToZdocConversion.conversionLogger

    /**
     * Dispatches each child node by type into currentPara, passing action to every run it styles;
     * a null node list does nothing. Each node sits in its own try block, so one failing node logs
     * errorLog and the loop moves on to the next node, while each node that succeeds logs
     * successLog.
     */
    private suspend fun processTrackChangeNodes(
        currentPara: ZWParagraph,
        msParagraphMSRunProperty: MSRunProperty?,
        nodes: List<MSTrackChangeChildNodes>?,
        action: ZWArrayList<TCStyle>,
        successLog: String,
        errorLog: String
    ) {
        // One run filler is created per call and shared by every node in the list, including runs
        // found inside structured document tags.
        val runFiller = RunPropertyFiller(docxToZdocConversion)
        nodes?.forEach { node ->
            try {
                when (node) {
                    is MSRun -> runFiller.applyRunStyles(
                        node,
                        currentPara,
                        section,
                        headerFooterFileName,
                        msParagraphMSRunProperty,
                        action
                    )
                    is MSCommentRangeStart -> docxToZdocConversion.zwDocument.commentIdMap[node.id]?.let {
                        currentPara.createFieldStart(
                            ZWFieldType.comment,
                            it
                        )
                    }
                    is MSCommentRangeEnd -> docxToZdocConversion.zwDocument.commentIdMap[node.msId]?.let {
                        currentPara.createFieldEnd(
                            ZWFieldType.comment,
                            it
                        )
                    }
                    is MSDel -> processMSDel(currentPara, msParagraphMSRunProperty, node)
                    is MSSdt -> {
                        node.msSdtContent?.msBodyChildNodes?.let { child ->
                            child.forEach {
                                when (it) {
                                    is MSRun -> runFiller.applyRunStyles(
                                        it, currentPara,
                                        section,
                                        headerFooterFileName,
                                        msParagraphMSRunProperty,
                                        action
                                    )
                                    else -> {
                                        // Children of the tag's content that are not runs are
                                        // handed to the general child parser with a Wrapper around
                                        // the section instead of going into currentPara.
                                        docxToZdocConversion.parseMSChildrenNode(
                                            DocxToZdocConversion.Wrapper(section), child,
                                            headerFooterFileName = headerFooterFileName
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                conversionLogger.printInfo(successLog)
            } catch (e: Exception) {
                conversionLogger.printError(errorLog, e)
            }
        }
    }

    /**
     * Builds the action from the insertion through getInsAction and applies it to all of the
     * insertion's child nodes.
     */
    suspend fun processMSIns(
        currentPara: ZWParagraph,
        msParagraphMSRunProperty: MSRunProperty?,
        paraNode: MSIns
    ) {
        processTrackChangeNodes(
            currentPara,
            msParagraphMSRunProperty,
            paraNode.nodes,
            docxToZdocConversion.getInsAction(paraNode),
            "Track changes insertion action successfully processed",
            "TRACK_CHANGES: Exception in processing TC INS"
        )
    }

    /**
     * Builds the action from the deletion through getDelAction; the dispatcher also calls this for
     * deletions found among another element's children.
     */
    suspend fun processMSDel(
        currentPara: ZWParagraph,
        msParagraphMSRunProperty: MSRunProperty?,
        paraNode: MSDel
    ) {
        processTrackChangeNodes(
            currentPara,
            msParagraphMSRunProperty,
            paraNode.nodes,
            docxToZdocConversion.getDelAction(paraNode),
            "Track changes deletion action successfully processed",
            "TRACK_CHANGES: Exception in processing TC DEL"
        )
    }
}
