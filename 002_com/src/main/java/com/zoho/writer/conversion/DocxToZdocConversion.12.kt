/*
 * Turns parts of a parsed Word document model into the editor's document tree. processEquations
 * encodes each recognised math child node to XML with one shared configuration, joins the pieces
 * into a single fragment string and hands it, with the target paragraph, to an equation renderer.
 * getListInfoFromParaStyles climbs a paragraph style's basedOn chain through the msStyles lookup
 * to fill in missing numbering properties, and a caller-supplied list of visited style ids stops
 * it from repeating. getInsAction builds tracked-change actions from an insertion mark's date and
 * author, converting the date with the timeZone field.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.Unzipper.serializersModule
import com.zoho.writer.conversion.mswModel.word.MSIns
import com.zoho.writer.conversion.mswModel.word.MSOMath
import com.zoho.writer.conversion.mswModel.word.MSOMathAcc
import com.zoho.writer.conversion.mswModel.word.MSOMathBar
import com.zoho.writer.conversion.mswModel.word.MSOMathBorderBox
import com.zoho.writer.conversion.mswModel.word.MSOMathBox
import com.zoho.writer.conversion.mswModel.word.MSOMathD
import com.zoho.writer.conversion.mswModel.word.MSOMathEquationArr
import com.zoho.writer.conversion.mswModel.word.MSOMathF
import com.zoho.writer.conversion.mswModel.word.MSOMathFunction
import com.zoho.writer.conversion.mswModel.word.MSOMathGroupChr
import com.zoho.writer.conversion.mswModel.word.MSOMathLimLow
import com.zoho.writer.conversion.mswModel.word.MSOMathLimUpper
import com.zoho.writer.conversion.mswModel.word.MSOMathM
import com.zoho.writer.conversion.mswModel.word.MSOMathNary
import com.zoho.writer.conversion.mswModel.word.MSOMathPhant
import com.zoho.writer.conversion.mswModel.word.MSOMathRad
import com.zoho.writer.conversion.mswModel.word.MSOMathRun
import com.zoho.writer.conversion.mswModel.word.MSOMathSPre
import com.zoho.writer.conversion.mswModel.word.MSOMathsSub
import com.zoho.writer.conversion.mswModel.word.MSOMathsSubSup
import com.zoho.writer.conversion.mswModel.word.MSOMathsSup
import com.zoho.writer.conversion.mswModel.word.MSParagraphProperty
import com.zoho.writer.conversion.mswModel.word.MSStyle
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.styles.TCAction
import com.zoho.writer.docTree.styles.TCType
import com.zoho.writer.ds.ZWArrayList
import nl.adaptivity.xmlutil.serialization.XML

class DocxToZdocConversion {

    /**
     * Lookup used to resolve basedOn style ids; while it is null, the parent style resolves to
     * null and the style-chain recursion ends at its next step.
     */
    private var msStyles: com.zoho.writer.conversion.mswModel.word.MSStyles? = null
    private val conversionLogger = ConversionLogger.getInstance()
    /**
     * Passed to msDateToZWDate in getInsAction when converting insertion dates.
     */
    private var timeZone: String? = null

    /**
     * A new configuration is built on every call; indent 0 writes the elements with no whitespace
     * between them, so the concatenated pieces stay compact.
     */
    fun getEquationsRenderingXmlConfig(): XML {
        return XML(serializersModule) {
            autoPolymorphic = true
            repairNamespaces = false
            indent = 0
        }
    }

    fun processEquations(oMath: MSOMath, currentPara: ZWParagraph) {
        val equationsRender = RenderEquationsToImages()
        var ommlContent = ""
        val xmlConfig = getEquationsRenderingXmlConfig()
        // A null child list appends nothing, and the renderer still receives an empty fragment.
        // Each node is encoded inside its own try, so one failing node is logged and skipped while
        // the others still reach the renderer.
        oMath.msOMathChildNodes?.forEach { oMathChildNodes ->
            try {
                // Each branch encodes the node with the serializer of its own type; node types
                // with no branch fall into else and are left out of the output without any log.
                when (oMathChildNodes) {
                    is MSOMathAcc -> {
                        ommlContent += xmlConfig.encodeToString(MSOMathAcc.serializer(), oMathChildNodes)
                    }

                    is MSOMathBar -> {
                        ommlContent += xmlConfig.encodeToString(MSOMathBar.serializer(), oMathChildNodes)
                    }

                    is MSOMathBox -> {
                        ommlContent += xmlConfig.encodeToString(MSOMathBox.serializer(), oMathChildNodes)
                    }

                    is MSOMathBorderBox -> {
                        ommlContent += xmlConfig.encodeToString(MSOMathBorderBox.serializer(), oMathChildNodes)
                    }

                    is MSOMathD -> {
                        ommlContent += xmlConfig.encodeToString(MSOMathD.serializer(), oMathChildNodes)
                    }

                    is MSOMathEquationArr -> {
                        ommlContent += xmlConfig.encodeToString(MSOMathEquationArr.serializer(), oMathChildNodes)
                    }

                    is MSOMathF -> {
                        ommlContent += xmlConfig.encodeToString(MSOMathF.serializer(), oMathChildNodes)
                    }

                    is MSOMathFunction -> {
                        ommlContent += xmlConfig.encodeToString(MSOMathFunction.serializer(), oMathChildNodes)
                    }

                    is MSOMathGroupChr -> {
                        ommlContent += xmlConfig.encodeToString(MSOMathGroupChr.serializer(), oMathChildNodes)
                    }

                    is MSOMathLimLow -> {
                        ommlContent += xmlConfig.encodeToString(MSOMathLimLow.serializer(), oMathChildNodes)
                    }

                    is MSOMathLimUpper -> {
                        ommlContent += xmlConfig.encodeToString(MSOMathLimUpper.serializer(), oMathChildNodes)
                    }

                    is MSOMathM -> {
                        ommlContent += xmlConfig.encodeToString(MSOMathM.serializer(), oMathChildNodes)
                    }

                    is MSOMathNary -> {
                        ommlContent += xmlConfig.encodeToString(MSOMathNary.serializer(), oMathChildNodes)
                    }

                    is MSOMathPhant -> {
                        ommlContent += xmlConfig.encodeToString(MSOMathPhant.serializer(), oMathChildNodes)
                    }

                    is MSOMathRad -> {
                        ommlContent += xmlConfig.encodeToString(MSOMathRad.serializer(), oMathChildNodes)
                    }

                    is MSOMathSPre -> {
                        ommlContent += xmlConfig.encodeToString(MSOMathSPre.serializer(), oMathChildNodes)
                    }

                    is MSOMathsSub -> {
                        ommlContent += xmlConfig.encodeToString(MSOMathsSub.serializer(), oMathChildNodes)
                    }

                    is MSOMathsSubSup -> {
                        ommlContent += xmlConfig.encodeToString(MSOMathsSubSup.serializer(), oMathChildNodes)
                    }

                    is MSOMathsSup -> {
                        ommlContent += xmlConfig.encodeToString(MSOMathsSup.serializer(), oMathChildNodes)
                    }

                    is MSOMathRun -> {
                        ommlContent += xmlConfig.encodeToString(MSOMathRun.serializer(), oMathChildNodes)
                    }

                    else -> {}
                }
            } catch (e: Exception) {
                conversionLogger.printError("EQUATION: Exception while processing equations", e)
            }
        }
        // The wrapping is needed because the pieces are joined one after another and would
        // otherwise have several top-level elements.
        ommlContent = getUpdatedOmmlContent(ommlContent)
        equationsRender.renderEquationsAsImages(ommlContent, currentPara)
    }

    // Drops the per-node XML declarations and wraps all serialized nodes in one fragment root
    private fun getUpdatedOmmlContent(ommlContent: String): String {
        // Only this exact declaration text is removed. For example, encoded pieces "<?xml
        // version=\"1.1\" encoding=\"UTF-8\"?><a/>" and "<?xml version=\"1.1\"
        // encoding=\"UTF-8\"?><b/>" become "<xml-fragment><a/><b/></xml-fragment>".
        var updatedOmmlString = "<xml-fragment>" +
                ommlContent.replace("<?xml version=\"1.1\" encoding=\"UTF-8\"?>", "") +
                "</xml-fragment>"
        return updatedOmmlString
    }

    /**
     * Counts as list data only when numbering properties exist and both numId and ilvl are
     * non-null; a numPr missing either one lets style lookup continue.
     */
    private fun isListDataPresent(msParagraphPr: MSParagraphProperty): Boolean {
        val msNumPr = msParagraphPr.msNumPr
        if (msNumPr == null ||
            msNumPr.numId == null ||
            msNumPr.ilvl == null
        ) {
            return false
        }
        return true
    }

    /**
     * Recurses up the basedOn chain until the paragraph has complete list data, the chain ends, or
     * a style id repeats. Example: paragraph has no numPr, style A is based on B, and B has a full
     * numPr. A is visited and recorded, then B's numPr is copied in, and the next call returns at
     * once. If the copied numPr lacks ilvl, the climb goes on and an ancestor's numPr may replace
     * it. A cycle such as A→B→A stops when A is found in the visited list. Exceptions are printed
     * and not rethrown.
     */
    fun getListInfoFromParaStyles(
        msStyle: MSStyle?,
        msParagraphPr: MSParagraphProperty,
        processedStylesList: ZWArrayList<String>
    ) {
        try {
            if (isListDataPresent(msParagraphPr) || msStyle == null || processedStylesList.contains(msStyle.styleId)) {
                return
            }
            // Assigns the style's own numPr object to the paragraph, so both refer to the same
            // instance.
            msStyle.msParagraphProperty?.msNumPr?.let { msNumberingProperty ->
                msParagraphPr.msNumPr = msNumberingProperty
            }
            processedStylesList.add(msStyle.styleId)
            // When the base style id is missing or cannot be resolved, the recursive call gets
            // null and returns right away.
            msStyle.msBasedOn?.let {
                getListInfoFromParaStyles(
                    it.msVal?.let { styleId -> msStyles?.getStyle(styleId) },
                    msParagraphPr,
                    processedStylesList
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns at most one insertion action. The list is empty when the author is null or has no
     * user id. The time is computed even in that case.
     */
    fun getInsAction(msIns: MSIns): ZWArrayList<TCAction> {
        val listTcAction = ZWArrayList<TCAction>()
        val time = msDateToZWDate(msIns.date, timeZone)
        msIns.author?.let {
            zwDocument.getUserId(it)
                ?.let { id -> listTcAction.add(TCAction(TCType.ins, time, id)) }
        }
        return listTcAction
    }
}
