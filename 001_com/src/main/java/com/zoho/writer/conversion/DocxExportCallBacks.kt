/*
 * Hooks that finish exporting Writer nodes into Word model objects. Each method gets a source
 * paragraph, table, table theme or run together with the matching Word object, and
 * convertToMSImage also gets an MSRelationships. All four return nothing.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.mswModel.word.MSParagraph
import com.zoho.writer.conversion.mswModel.word.MSRun
import com.zoho.writer.conversion.mswModel.word.MSTable
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRun
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.styles.ZWTableTheme

interface DocxExportCallBacks {

    fun processMsParagraphProps(zwParagraph: ZWParagraph, msPara: MSParagraph)

    fun processMSTableProps(zwTable: ZWTable, msTable: MSTable)

    fun processMSTableThemeProps(zwTableTheme: ZWTableTheme, msTable: MSTable)

    fun convertToMSImage(zwRun: ZWRun, msRun: MSRun, msRelationships: MSRelationships)

}
