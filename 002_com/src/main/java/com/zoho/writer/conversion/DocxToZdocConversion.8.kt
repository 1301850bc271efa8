/*
 * Maps the optional properties of a DOCX table row onto a freshly created row of the target table,
 * then passes each source cell to applyTableCellProperty. The row's grid-before and grid-after
 * counts are read first and handed to every cell call. An exception while reading row properties
 * is logged, and the cells are still processed.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.mswModel.word.MSTableRow
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.styles.ZWTableRowHeightRuleType

class DocxToZdocConversion(private val conversionLogger: ConversionLogger) {

    // Converts the properties of a DOCX table row onto a new ZWRow and then applies each cell's properties.
    suspend fun applyTableRowProperty(zwTable: ZWTable, msTableRow: MSTableRow, headerFooterFileName: String = "") {
        val zwRow = zwTable.createRow()
        // Both counts stay 0 when the row has no properties or no gridBefore/gridAfter value.
        var girdBefore = 0
        var girdAfter = 0
        msTableRow.msTableRowProperty?.let { tableRowProperty ->
            try {
                tableRowProperty.gridAfter?.let {
                    it.msVal?.let{ girdAfter = it.toInt()}
                }
                tableRowProperty.gridBefore?.let {
                    it.msVal?.let{ girdBefore = it.toInt()}
                }

                tableRowProperty.tblHeader?.let {
                    if (msValueCheck(it)) {
                        zwTable.style.theader?.let { theader ->
                            if (zwTable.children.length == theader + 1) {
                                zwTable.style.theader = theader + 1
                            }
                        } ?: run {
                            zwTable.style.theader = 1
                        }
                    }
                }

                tableRowProperty.msCantSplit?.let {
                    zwRow.style.cantsplit = msValueCheck(it)
                }

                tableRowProperty.msTableRowHeight?.let { msTableRowHeight ->
                    msTableRowHeight.hRule?.let { rule ->
                        if (rule == "exact") {
                            zwRow.style.heightRule = ZWTableRowHeightRuleType.Exact
                        } else {
                            zwRow.style.heightRule = ZWTableRowHeightRuleType.Auto
                        }
                    }
                }

                tableRowProperty.msTableRowHeight?.let {
                    it.value?.let { value ->
                        zwRow.style.height = ConvertUtil.anyToInches(value)
                    }
                }

                tableRowProperty.msIns?.let {
                    zwRow.style.tc = getInsAction(it)
                }

                // This runs after msIns, so a row with both tags keeps the delete action.
                tableRowProperty.msDel?.let {
                    zwRow.style.tc = getDelAction(it)
                }
                conversionLogger.printInfo("Table row property successfully processed")
            } catch (e: Exception) {
                conversionLogger.printError("ROW: Exception while processing" + " table row property", e)
                conversionLogger.printError(tableRowProperty.toString())
            }
        }

        msTableRow.msCells.forEach {
            applyTableCellProperty(zwTable, zwRow, it, girdBefore, girdAfter, headerFooterFileName)
        }
    }

}
