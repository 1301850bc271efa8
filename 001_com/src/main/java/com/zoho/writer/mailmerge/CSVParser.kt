package com.zoho.writer.mailmerge

import com.zoho.writer.docTree.styles.MMInfo
import com.zoho.writer.docTree.styles.MMInfoGeneral
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap

/**
 * Reads CSV text whose first row holds the headers into mail merge fields (one text field per
 * non-blank header, its id the header) and records keyed by field id. Quoted cells may hold commas,
 * line breaks and doubled quotes; empty rows are skipped.
 */
class CSVParser(data: String) {

    val fields: ZWArrayList<MMInfoGeneral> = ZWArrayList()

    val recordsAsMaps: ZWArrayList<ZWMap<String, String>> = ZWArrayList()

    init {
        val rows = readRows(data.removePrefix("\uFEFF"))
        if (rows.isNotEmpty()) {
            val headers = rows[0].map { it.trim() }
            headers.forEach { header ->
                if (header.isNotEmpty()) fields.add(MMInfo(id = header, display_name = header, type = "text"))
            }
            for (rowIndex in 1 until rows.size) {
                val row = rows[rowIndex]
                val record = ZWMap<String, String>()
                headers.forEachIndexed { column, header ->
                    if (header.isNotEmpty()) record[header] = row.getOrElse(column) { "" }
                }
                recordsAsMaps.add(record)
            }
        }
    }

    private fun readRows(text: String): List<List<String>> {
        val rows = ArrayList<List<String>>()
        var row = ArrayList<String>()
        val cell = StringBuilder()
        var inQuotes = false
        var i = 0
        fun endRow() {
            row.add(cell.toString())
            cell.clear()
            // A row with one empty cell is an empty line.
            if (!(row.size == 1 && row[0].isEmpty())) rows.add(row)
            row = ArrayList()
        }
        while (i < text.length) {
            val c = text[i]
            if (inQuotes) {
                if (c == '"') {
                    if (i + 1 < text.length && text[i + 1] == '"') { cell.append('"'); i++ } else inQuotes = false
                } else {
                    cell.append(c)
                }
            } else {
                when (c) {
                    '"' -> inQuotes = true
                    ',' -> { row.add(cell.toString()); cell.clear() }
                    '\r' -> { if (i + 1 < text.length && text[i + 1] == '\n') i++; endRow() }
                    '\n' -> endRow()
                    else -> cell.append(c)
                }
            }
            i++
        }
        if (cell.isNotEmpty() || row.isNotEmpty()) endRow()
        return rows
    }
}
