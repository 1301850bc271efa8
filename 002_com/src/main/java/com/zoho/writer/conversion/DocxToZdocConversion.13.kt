/*
 * Maps parts of a parsed Word document onto the target document tree. Simple field elements become
 * auto-field, merge-field or unknown-field nodes that are appended to a paragraph. Smart tags are
 * walked so that their runs reach run styling. Deletion marks become tracked-change actions, and
 * table properties are copied onto a table style object. Field text goes through parseTextRun,
 * smart-tag runs go through applyRunStyles, and deletion dates use the shared timeZone field.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.mswModel.word.MSDel
import com.zoho.writer.conversion.mswModel.word.MSFieldsType
import com.zoho.writer.conversion.mswModel.word.MSFldSimple
import com.zoho.writer.conversion.mswModel.word.MSRun
import com.zoho.writer.conversion.mswModel.word.MSRunProperty
import com.zoho.writer.conversion.mswModel.word.MSSmartTag
import com.zoho.writer.conversion.mswModel.word.MST
import com.zoho.writer.conversion.mswModel.word.MSTableProperty
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.docTree.nodes.ZWAutoField
import com.zoho.writer.docTree.nodes.ZWAutoFieldDate
import com.zoho.writer.docTree.nodes.ZWAutoFieldFileName
import com.zoho.writer.docTree.nodes.ZWAutoFieldPageNo
import com.zoho.writer.docTree.nodes.ZWMergeField
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWTextMergeField
import com.zoho.writer.docTree.nodes.ZWUnknownField
import com.zoho.writer.docTree.styles.TCAction
import com.zoho.writer.docTree.styles.TCType
import com.zoho.writer.docTree.styles.ZWCommonTableStyle
import com.zoho.writer.docTree.styles.ZWTableCol
import com.zoho.writer.docTree.styles.ZWTableStyle
import com.zoho.writer.docTree.styles.ZWTableTheme
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.Color

class DocxToZdocConversion {

    val conversionLogger = ConversionLogger()

    /**
     * Passed with every deletion date to msDateToZWDate; it starts as null.
     */
    private var timeZone: String? = null

    /**
     * Picks a node by field type. A merge field without secondWord, or a type that no branch
     * matches, yields null, and then nothing is added. Otherwise each MST child of the field's run
     * is parsed into the node, and the node is appended even when the field has no run.
     */
    fun applyFldSimple(msFldSimple: MSFldSimple, zwParagraph: ZWParagraph, msParaRunPr: MSRunProperty?) {
        when {
            msFldSimple.type == MSFieldsType.page -> {
                ZWAutoFieldPageNo()
            }
            msFldSimple.type == MSFieldsType.date -> {
                ZWAutoFieldDate()
            }
            msFldSimple.type == MSFieldsType.mergeField -> {
                msFldSimple.secondWord?.let { ZWTextMergeField(it) }
            }
            msFldSimple.type == MSFieldsType.fileName -> {
                ZWAutoFieldFileName()
            }
            msFldSimple.type == MSFieldsType.mergeNextRecord -> {
                ZWTextMergeField.nextRecord
            }
            msFldSimple.type == MSFieldsType.unKnown -> {
                ZWUnknownField()
            }
            else -> null
        }?.let { it ->
            msFldSimple.msRun?.let { msRun ->
                msRun.msRunChildNodes?.forEach { msRunChildNode ->
                    if ((msRunChildNode is MST)) {
                        // The run's text is written into the node's fieldValue, and the run itself
                        // and the paragraph run property are handed to parseTextRun along with it.
                        if (it is ZWAutoField)
                            parseTextRun(msRunChildNode, msRun, msParaRunPr, it.fieldValue, null)
                        conversionLogger.printInfo("Auto-field successfully processed")
                        if (it is ZWMergeField)
                            parseTextRun(msRunChildNode, msRun, msParaRunPr, it.fieldValue, null)
                        conversionLogger.printInfo("Merge-field successfully processed")
                    }
                }
            }
            zwParagraph.children.add(it)
        }
    }

    /**
     * Walks nested smart tags depth first and passes the same paragraph, section and header/footer
     * name down the chain. Runs at any depth are therefore styled into one paragraph in document
     * order. Children that are neither smart tags nor runs are skipped.
     */
    suspend fun applySmartag(msSmartTag: MSSmartTag, paragraph: ZWParagraph, headerFooterFileName: String, section: ZWRoot, msParaRunPr: MSRunProperty?) {
        msSmartTag.nodes?.forEach { msSmartTagNode ->
            if (msSmartTagNode is MSSmartTag)
                applySmartag(msSmartTagNode, paragraph, headerFooterFileName, section, msParaRunPr)
            else if (msSmartTagNode is MSRun)
                applyRunStyles(msSmartTagNode, paragraph, section, headerFooterFileName, msParaRunPr)

            conversionLogger.printInfo("Smart tag nodes successfully processed")
        }
    }


    /**
     * Returns at most one deletion action. The list is empty when the author is null or when
     * zwDocument finds no user id for that name. The date is converted before the author check, so
     * it is computed even when no action is added.
     */
    fun getDelAction(msDel: MSDel): ZWArrayList<TCAction> {
        val actions: ZWArrayList<TCAction> = ZWArrayList()
        val time = msDateToZWDate(msDel.date, timeZone)
        msDel.author?.let { authorName ->
            val key = zwDocument.getUserId(authorName)
            key?.let { authorId -> actions.add(TCAction(TCType.del, time, authorId)) }
        }
        return actions
    }

    /**
     * Copies whichever table properties are present onto the given style and returns that same
     * object cast to T. Absent properties leave existing values as they were. An exception stops
     * the copying partway and is logged with the property dump, and the partly filled style is
     * still returned. Because T is reified, the final cast is checked and can throw outside the
     * try.
     */
    inline fun <reified T : ZWCommonTableStyle> getTableStyle(msTableProperty: MSTableProperty, tableId: String, col: ZWArrayList<ZWTableCol>, wid: String, tableName: String, zwTableTheme: ZWTableTheme, zwCommonTableStyle: ZWCommonTableStyle): T {
        try {
            msTableProperty.msTableBorders?.let { tableBorders -> zwCommonTableStyle.borders = toZWBorder(tableBorders) }
            msTableProperty.msTableInd?.let { msTableInd ->
                msTableInd.msW?.let { indentation ->
                    ConvertUtil.anyToInches(indentation)?.let {
                        zwCommonTableStyle.leftMargin = it
                    }
                }
            }

            msTableProperty.msTableCellMar?.let { msTableCellMar ->
                msTableCellMar.bottom?.msW?.let { zwCommonTableStyle.cellBottomPadding = ConvertUtil.anyToInches(it) }
                msTableCellMar.top?.msW?.let { zwCommonTableStyle.cellTopPadding = ConvertUtil.anyToInches(it) }
                // Start and left both write cellLeftPadding, and left runs second, so left wins
                // when both exist. In the same way, end overrides right.
                msTableCellMar.start?.msW?.let { zwCommonTableStyle.cellLeftPadding = ConvertUtil.anyToInches(it) }
                msTableCellMar.left?.msW?.let { zwCommonTableStyle.cellLeftPadding = ConvertUtil.anyToInches(it) }
                msTableCellMar.right?.msW?.let { zwCommonTableStyle.cellRightPadding = ConvertUtil.anyToInches(it) }
                msTableCellMar.end?.msW?.let { zwCommonTableStyle.cellRightPadding = ConvertUtil.anyToInches(it) }

            }

            // The mere presence of the element switches the table to right-to-left; its value is
            // not read.
            msTableProperty.msTableBidirectionalVisual?.let {
                zwCommonTableStyle.dir = "rtl"
            }

            msTableProperty.msJc?.msVal?.let { msVal ->
                zwCommonTableStyle.align = msTableAlignToZWTable(msVal)
            }

            msTableProperty.msShd?.let { shd ->
                if (shd.msFill != "auto") {
                    if (zwCommonTableStyle is ZWTableStyle)
                        zwCommonTableStyle.backgroundColor = Color(shd.msFill, shd.msThemeColor, shd.msThemeShade, shd.msThemeTint).toZWColor()
                }
            }

            msTableProperty.msTableLayout?.msType?.let { tableLayout ->
                if (tableLayout == "fixed")
                    zwCommonTableStyle.tbls_autofit = tableLayout
            }
            conversionLogger.printInfo("Table property successfully processed")
        } catch (e: Exception) {
            conversionLogger.printError("TABLE: Exception while processing table property", e)
            conversionLogger.printError(msTableProperty.toString())
        }

        return zwCommonTableStyle as T
    }

}
