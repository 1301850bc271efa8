package com.zoho.writer.repair

import com.zoho.writer.constants.ATTR_TEXT
import com.zoho.writer.constants.LOGGER
import com.zoho.writer.constants.THEME_NAME_REPAIR_MAP
import com.zoho.writer.docTree.styles.ZWTableCol
import com.zoho.writer.utils.ConvertUtil
import com.zoho.writer.utils.DocUtil
import com.zoho.writer.utils.Utils
import korlibs.math.roundDecimalPlaces

/**
 * Handles migration and repair of ZWDocx content.
 */
class ZWClientRepair {
    private var content: String
    private val tableStructureRegex: Regex

    /**
     * Migrates text formatting properties.
     * Fixes font weight, font size, tooltips, and color mapping.
     * @param texts Text format map to process
     */
    private fun processTextMigration(texts: MutableMap<String, Any>) {
        try {
            val fwi = texts["fw_i"]
            if (fwi != null) {
                if (fwi is String) {
                    if (fwi.isNotEmpty()) {
                        // A non-numeric string throws here, and the catch then skips the size,
                        // tooltip and color steps for this map.
                        val data = fwi.toInt()
                        texts["fw_i"] = data
                    } else {
                        texts.remove("fw_i")
                    }
                }
            }
            val size = texts[ATTR_TEXT.TS_SIZE]
            if (size != null) {
                if (size is String) {
                    // "12pt" becomes 12.0; sizes without "pt" stay strings.
                    if (size.endsWith("pt")) {
                        val tsSize = size.replace("pt", "")
                        texts[ATTR_TEXT.TS_SIZE] = tsSize.toDouble()
                    }
                }
            }
            if (texts[ATTR_TEXT.TOOL_TIP] != null) {
                texts.remove(ATTR_TEXT.TOOL_TIP)
            }

            // Foreground color
            var fgc = texts[ATTR_TEXT.TS_FGC] as? String
            if (fgc != null) {
                // Names missing from the repair map are kept as they are.
                fgc = THEME_NAME_REPAIR_MAP[fgc] ?: fgc
                texts[ATTR_TEXT.TS_FGC] = fgc
            }

            // Background color
            var bgc = texts[ATTR_TEXT.TS_BGC] as? String
            if (bgc != null) {
                bgc = THEME_NAME_REPAIR_MAP[bgc] ?: bgc
                texts[ATTR_TEXT.TS_BGC] = bgc
            }
        } catch (ex: Exception) {
            LOGGER.log(
                "info",
                "Exception while migrating text:{0}",
                ex
            )
        }
    }

    /**
     * Migrates fillable field properties.
     * @param index Index of the format
     * @param format Format map to process
     */
    private fun processFillableFieldMigration(index: Int, format: MutableMap<String, Any>) {
        try {
            if (format.containsKey("ffInfo")) {
                // A non-map ffInfo throws here, and the catch then also skips the class migration
                // below.
                val fillableFieldInfo: MutableMap<String, Any> = format["ffInfo"] as MutableMap<String, Any>
                val type = format["ffType"] as? String
                // A missing ffType gives null, which matches none of these case-sensitive names.
                if (type.equals("checkbox", ignoreCase = false) || type.equals(
                        "multiplechoice",
                        ignoreCase = false
                    )
                ) {
                    if (!fillableFieldInfo.containsKey("checked")) {
                        fillableFieldInfo["checked"] = false
                    }
                    if (type.equals("multiplechoice", ignoreCase = false)) {
                        fillableFieldInfo.remove("size")
                    }
                }
                if (type.equals("textinput", ignoreCase = false)) {
                    if (!fillableFieldInfo.containsKey("subType")) {
                        fillableFieldInfo["subType"] = "singleline"
                    }
                }
                // This applies to any field type whose subType is "date"; a missing or null value
                // becomes 0.
                if (fillableFieldInfo["subType"] == "date") {
                    if (!fillableFieldInfo.containsKey("value") || fillableFieldInfo["value"] == null) {
                        fillableFieldInfo["value"] = 0
                    }
                }

                // A fillable image with a size is turned into a single line text input
                if (fillableFieldInfo["subType"] == "image") {
                    // An image field without a size keeps its image subType.
                    if (fillableFieldInfo.containsKey("size")) {
                        fillableFieldInfo.remove("size")
                        fillableFieldInfo["subType"] = "singleline"
                    }
                }
            }
            processClsMigration(index, "ffType", format)
        } catch (ex: Exception) {
            LOGGER.log(
                "info",
                "Exception while migrating fillable field: {0}",
                ex
            )
        }
    }

    /**
     * Migrates table properties and themes.
     * Handles alignment, column widths, borders, header rows, and mminfo removal.
     * @param tableProperties Table property map to process
     * @param formatIdx Index of the table format in the content
     */
    private fun processTableMigration(tableProperties: MutableMap<String, Any>, formatIdx: Int) {
        // These two steps sit outside the try, so a failure here reaches the caller.
        if (tableProperties["mminfo"] != null) {
            tableProperties.remove("mminfo")
        }
        if (tableProperties["id"] == null) {
            // An id is added only when none is present.
            tableProperties["id"] = "tb-" + Utils.getRandomString(4)
        }
        try {
            // Split the table width evenly across the cells of the first row

            if (!tableProperties.containsKey("cols")) {
                var tableWidth = tableProperties["wid"] as String?
                val cols: MutableList<Any> = ArrayList()
                if (tableWidth == null) {
                    tableWidth = "100%"
                }
                // The leading digits and dots are the number and the rest is the unit, e.g.
                // "6.5in" gives "6.5" and "in".
                val tWid = tableWidth.takeWhile { it.isDigit() || it == '.' }
                val tUnit = tableWidth.drop(tWid.length)
                val rEnd = DocUtil.getRowEnd(content, formatIdx + 2)
                // The row text runs from just past the table format up to the row end, so only the
                // first row's direct cells set the column count.
                val singleRow = content.substring(formatIdx + 1, rEnd)//formatIdx+1 is the row start index
                val sz = DocUtil.getDirectCellsCount(singleRow)
                val colWidth: Double = tWid.toDouble() / sz
                for (i in 0 until sz) {
                    val colWid = korLibsJson.parse(
                        json.encodeToString(
                            ZWTableCol.serializer(),
                            ZWTableCol(wt = "${colWidth.roundDecimalPlaces(3)}$tUnit")
                        )
                    )

                    if (colWid != null) {
                        cols.add(colWid)
                    }

                }
                tableProperties["cols"] = cols
            }

            // Table-level background color (z_tbl_bgc)
            val zTblBgc = tableProperties["z_tbl_bgc"] as? String
            if (zTblBgc != null) {
                val name = THEME_NAME_REPAIR_MAP[zTblBgc] ?: zTblBgc
                tableProperties["z_tbl_bgc"] = name
            }

            // Column widths migration
            val cols = tableProperties["cols"] as MutableList<Any?>?
            if (cols != null && cols.size != 0) {
                // Only lists whose first entry is a map are checked; other column lists are left
                // as they are.
                if ((tableProperties["cols"] as MutableList<Any?>?)?.get(0) is MutableMap<*, *>) {
                    // Reset column widths to equal percentages if any width can't be converted to px
                    val cls = tableProperties.getAsList("cols")
                    var len = 0
                    var corrupted = false
                    if (cls != null) {
                        len = cls.size
                        for (i in 0 until len) {
                            val col = cls[i] as MutableMap<String, Any?>?
                            val wid = col!!["wt"] as String
                            // The first width that fails px conversion marks the whole table
                            // corrupted and stops the check.
                            val unitInpx = ConvertUtil.anyUnitToPx(wid)
                            try {
                                ConvertUtil.anyToPx(unitInpx)
                            } catch (ex: Exception) {
                                corrupted = true
                                break
                            }
                        }
                        if (corrupted) {
                            tableProperties["wid"] = "100%"
                            val tWid = (100.0 / len).toFloat()
                            var fWid = "$tWid"
                            val dataSplit = fWid.split(".")
                            // Truncates, not rounds, to two decimals: 3 columns give 33.333332 and
                            // so "33.33%"; 1 column gives "100.0%".
                            fWid = "${dataSplit[0]}.${dataSplit[1].take(2)}%"
                            for (i in 0 until len) {
                                val col = cls[i] as MutableMap<String, Any?>?
                                col?.set("wt", fWid)
                            }
                        }
                    }
                }
            }
            if (tableProperties["theme"] == null) {

                // Default theme with solid black cell borders
                val themeName = "theme1"
                // All four borders share this one map, so changing one default border changes all
                // of them.
                val themeObjCell = mutableMapOf(
                    "color" to "rgb(0,0,0)",
                    "width" to "1px",
                    "type" to "solid"
                )

                val themeObj: MutableMap<String, Any> = mutableMapOf(
                    "tblPr" to mutableMapOf(
                        "cell" to mutableMapOf(
                            "borders" to mutableMapOf(
                                "border-top" to themeObjCell,
                                "border-left" to themeObjCell,
                                "border-bottom" to themeObjCell,
                                "border-right" to themeObjCell
                            )
                        )
                    )
                )

                val theme: MutableMap<String, Any> = mutableMapOf(
                    "themeName" to themeName,
                    "themeObj" to themeObj
                )
                tableProperties["theme"] = theme

            } else {
                // Migrate the table and cell borders of the existing theme
                val themeObj = tableProperties.getAsMap("theme").getAsMap("themeObj")

                val tblPr = themeObj?.getAsMap("tblPr")
                val cellBorders = tblPr?.getAsMap("cell").getAsMap("borders")
                val borders = tblPr?.getAsMap("borders")
                if (cellBorders != null) processBorderObjectMigration(cellBorders)

                if (borders != null) processBorderObjectMigration(borders)

            }

        } catch (ex: Exception) {
            LOGGER.log("info", "Exception while migrating table properties", ex)
        }
        // This is a separate try so alignment and header fixes still run when the steps above
        // threw.
        try {
            val tableAlign = tableProperties["al"]
            if (tableAlign != null) {
                if (tableAlign is Int) {
                    // Any integer other than 1 or 2 maps to "left".
                    val alignment: String = when (tableAlign) {
                        1 -> "center"
                        2 -> "right"
                        else -> "left"
                    }
                    tableProperties["al"] = alignment
                } else if (tableAlign is String) {
                    // Only these capitalized names are lowered; other strings are kept unchanged.
                    if (tableAlign == "Left" || tableAlign == "Center" || tableAlign == "Right") {
                        tableProperties["al"] = tableAlign.lowercase()
                    }
                }
            }

            val theader = tableProperties["theader"]
            if (theader != null) {
                if (theader is String) {
                    // Any string header value becomes a single header row.
                    tableProperties["theader"] = 1
                }
                val theaderValue = (tableProperties["theader"] as? Number)?.toLong()
                if (theaderValue != null) {
                    // Header row count that is not below the table's row count is dropped
                    val noOfRows = getDirectRowsCount(formatIdx)
                    // For example, theader 2 on a 2-row table is removed, while theader 1 on it is
                    // kept.
                    if (noOfRows <= theaderValue) {
                        tableProperties.remove("theader")
                    }
                }
            }
        } catch (ex: Exception) {
            LOGGER.log(
                "info",
                "Exception while migrating table properties",
                ex
            )
        }
    }

    /**
     * Counts the number of direct rows in a table starting at the given index.
     * @param tableStartFrame Index of the table format
     * @return Number of direct rows
     */
    private fun getDirectRowsCount(tableStartFrame: Int): Int {
        var rowCount = 0
        var nestingCount = 0                                // Track nested tables (0 = top-level)
        var searchIndex = tableStartFrame + 1              // Start after table format

        // \u0010 starts a nested table, \u0011 ends a table, \u0012 starts a row
        val regex = tableStructureRegex

        while (true) {
            // Find the next table structure marker
            val result = regex.find(content, searchIndex) ?: break

            // The marker character at the match start decides the action; nested depth 0 means the
            // table being counted.
            when (content[result.range.first]) {
                // Nested table start - increase nesting count
                '\u0010' -> {
                    nestingCount++
                }

                // Table end - decrease nesting count
                '\u0011' -> {
                    // Without a matching end marker the scan runs to the end of the content.
                    if (nestingCount == 0) {
                        // This END closes our target table - we're done
                        break
                    }
                    // This END closes a nested table - continue scanning
                    nestingCount--
                }

                // Row marker
                '\u0012' -> {
                    // Only count if this row belongs to our table (not inside a nested table)
                    if (nestingCount == 0) {
                        rowCount++
                    }
                }
            }

            // Resumes one past the match start, so every marker is visited once.
            searchIndex = result.range.first + 1
        }
        return rowCount
    }

    /**
     * Ensures the table of contents format has an id.
     * @param tableOfContent Table of contents format map
     * @param tocId Id to set when none is present
     */
    private fun processTOCEndMigration(tableOfContent: MutableMap<String, Any>, tocId: String) {
        try {
            // An existing id is never replaced.
            if (!tableOfContent.containsKey("id")) {
                tableOfContent["id"] = tocId
            }
        } catch (ex: Exception) {
            LOGGER.log(
                "info",
                "Exception while migrating table of contents",
                ex
            )
        }
    }

    /**
     * Applies the default margin value to a format map.
     * @param formatType Key of the margin to set
     * @param format Format map to update
     */
    private fun applyDefaultMargins(formatType: String, format: MutableMap<String, Any>) {
        // Overwrites any margin already set under this key.
        format[formatType] = "1in"
    }
}
