/*
 * Builds a document JSON object from a parsed Word document model by starting from a hard-coded
 * template and rebuilding its styles array and content string in parallel. The content string
 * holds one marker character for each entry appended to the styles array, so markers and style
 * entries must always be added as matching pairs and in the same order. jsonContent walks the
 * body's paragraphs and tables, hands paragraphs to paragraphStyles, and emits table, row and cell
 * entries itself. List definitions gathered along the way are written through a captured builder
 * into defaults.listFormat. The small helpers produce random ids, inch strings and border objects.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.mswModel.MSComments
import com.zoho.writer.conversion.mswModel.MSCommentsEx
import com.zoho.writer.conversion.mswModel.word.MSAbstractNum
import com.zoho.writer.conversion.mswModel.word.MSCommentRangeEnd
import com.zoho.writer.conversion.mswModel.word.MSCommentRangeStart
import com.zoho.writer.conversion.mswModel.word.MSDocument
import com.zoho.writer.conversion.mswModel.word.MSNumbering
import com.zoho.writer.conversion.mswModel.word.MSParagraph
import com.zoho.writer.conversion.mswModel.word.MSRun
import com.zoho.writer.conversion.mswModel.word.MSTable
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.docTree.ZDocModel

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * Returns the finished document JSON together with the comment-id map gathered from
 * paragraphStyles. The rels argument is used to resolve image targets. numObj supplies list
 * numbering, and comment and MSCommentsEx are passed through unchanged to every paragraphStyles
 * call.
 */
fun jsonContent(
    obj: MSDocument, rels: MSRelationships, numObj: MSNumbering? = null,
    comment: MSComments? = null, MSCommentsEx: MSCommentsEx? = null
): Pair<JsonObject, MutableMap<String, String>> {
    // The template provides the defaults, the three section styles (content, header, footer), the
    // marker string and the sections array that are reused below; its own rev, ver and mig_ver are
    // not copied directly into the output.
    val jsonString =
        """{ "rev": 0, "ver": 1, "mig_ver": 14, "defaults": { "autolist": "1", "cloudupload_recent": "false", "onboard_msg_version": "0.0", "language": "en-US", "type": "body", "AUDIO": "1", "SOUNDPREF": "xylo", "wq_improperwordchoices": "true", "view": "Page View", "mm_initiate_email": "true", "grammar": "true", "autosmartquotes": 0, "languagedetails": { "code": "en-US", "nativeLangName": "English (US)", "timezones": [ "America/Adak", "America/Anchorage", "America/Boise", "America/Chicago", "America/Denver", "America/Detroit", "America/Indiana/Indianapolis", "America/Indiana/Knox", "America/Indiana/Marengo", "America/Indiana/Petersburg", "America/Indiana/Tell_City", "America/Indiana/Vevay", "America/Indiana/Vincennes", "America/Indiana/Winamac", "America/Juneau", "America/Kentucky/Louisville", "America/Kentucky/Monticello", "America/Los_Angeles", "America/Menominee", "America/Metlakatla", "America/New_York", "America/Nome", "America/North_Dakota/Beulah", "America/North_Dakota/Center", "America/North_Dakota/New_Salem", "America/Phoenix", "America/Sitka", "America/Yakutat", "Pacific/Honolulu" ], "countryCode": "US", "name": "English", "isDateSupported": true, "countryName": "United States", "countryNameInNativeLang": "United States", "currencyCode": "USD", "isProofingSupported": true }, "un": "in", "mm_remove_blankparas": true, "hideruler": "false", "smarttoolbar": "0", "bannerver": "0.9", "pgbrk": "1", "comm": "1", "autoendash": "false", "wq_informalwriting": "false", "autocaps_correct": "0", "styleUIInfo": { "shape": {}, "para": { "h0": { "status": "visible" }, "h1": { "status": "visible" }, "h2": { "status": "visible" }, "h3": { "status": "semihidden", "showWhenUsed": "h2" }, "h4": { "status": "semihidden", "showWhenUsed": "h3" }, "h5": { "status": "semihidden", "showWhenUsed": "h4" }, "h6": { "status": "semihidden", "showWhenUsed": "h5" }, "h7": { "status": "semihidden", "showWhenUsed": "h6" }, "h8": { "status": "semihidden", "showWhenUsed": "h7" }, "h9": { "status": "semihidden", "showWhenUsed": "h8" }, "h101": { "status": "visible" }, "h102": { "status": "visible" }, "h103": { "status": "visible" }, "h104": { "status": "visible" }, "h105": { "status": "visible" }, "h106": { "status": "visible" } }, "char": {}, "table": {} }, "styles": { "shape": {}, "para": { "h0": { "ls": 1.2, "al": 0, "sa": "0pt", "textFormat": { "ff": "zwminor", "fgc": "zwdark1", "size": "12" }, "info": { "next": "h0" } }, "h1": { "ls": 1, "al": 0, "sa": "10pt", "textFormat": { "ff": "zwmajor", "fw": "bold", "fgc": "zwdark1/95", "size": "24" }, "info": { "next": "h0", "basedOn": "h0" } }, "h2": { "ls": 1.2, "al": 0, "sa": "8pt", "textFormat": { "ff": "zwmajor", "fw": "bold", "fgc": "zwdark1", "size": "18" }, "info": { "next": "h0", "basedOn": "h0" } }, "h3": { "ls": 1.2, "al": 0, "sa": "8pt", "textFormat": { "ff": "zwmajor", "fw": "bold", "fgc": "zwdark1", "size": "16" }, "info": { "next": "h0", "basedOn": "h0" } }, "h4": { "ls": 1.2, "al": 0, "sa": "8pt", "textFormat": { "ff": "zwmajor", "fw": "bold", "fgc": "zwdark1", "size": "14", "fs": "italic" }, "info": { "next": "h0", "basedOn": "h0" } }, "h5": { "borders": { "border-top": { "color": "zwdark1", "width": "0px", "type": "solid", "space": "1px" }, "border-right": { "color": "zwdark1", "width": "0px", "type": "solid", "space": "5px" }, "border-left": { "color": "zwdark1", "width": "0px", "type": "solid", "space": "5px" }, "border-bottom": { "color": "zwdark1", "width": "0px", "type": "solid", "space": "1px" } }, "ls": 1.3, "al": 0, "sa": "8pt", "textFormat": { "ff": "zwmajor", "fgc": "zwlight1", "size": "12" }, "bgc": "zwdark1/75", "info": { "next": "h0", "basedOn": "h0" } }, "h6": { "ls": 1.2, "al": 0, "sa": "6pt", "textFormat": { "ff": "zwmajor", "td": "underline", "fgc": "zwdark1", "size": "11", "fs": "italic" }, "info": { "next": "h0", "basedOn": "h0" } }, "h7": { "textFormat": { "ff": "zwmajor", "fgc": "zwaccent1*50", "size": 10.5, "fs": "italic" }, "sb": "2.0pt", "info": { "next": "h0", "basedOn": "h0" } }, "h8": { "textFormat": { "ff": "zwmajor", "fw": "bold", "fgc": "zwdark2", "size": "10.5" }, "sb": "2.0pt", "info": { "next": "h0", "basedOn": "h0" } }, "h9": { "textFormat": { "ff": "zwmajor", "fw": "bold", "fgc": "zwdark2", "size": "10.5", "fs": "italic" }, "sb": "2.0pt", "info": { "next": "h0", "basedOn": "h0" } }, "h101": { "ls": 1, "al": 0, "sa": "18pt", "textFormat": { "ff": "zwmajor", "cs": "-0.5pt", "fw": "bold", "fgc": "zwaccent1*75", "size": "36" }, "info": { "next": "h0", "basedOn": "h0" } }, "h102": { "ls": 1, "al": 0, "sa": "24pt", "sb": "12pt", "textFormat": { "ff": "zwminor", "fw": "bold", "fgc": "rgb(64,64,64)", "size": "12", "fs": "italic" }, "info": { "next": "h0", "basedOn": "h0" } }, "h103": { "borders": { "border-top": { "key": "10px", "space": "10px" }, "border-left": { "color": "zwaccent1*75", "width": "4px", "type": "solid", "space": "10px" }, "border-bottom": { "key": "10px", "space": "10px" } }, "ls": 1.3, "al": 0, "sa": "18pt", "textFormat": { "ff": "zwminor", "fgc": "zwdark1", "size": "12" }, "bgc": "zwaccent1/20", "info": { "next": "h0", "basedOn": "h0" } }, "h104": { "mr": "0.85in", "borders": { "border-left": { "color": "zwaccent1", "width": 3, "type": "solid" } }, "ls": 1.25, "textFormat": { "ff": "zwmajor", "fgc": "zwaccent1", "size": "14" }, "sb": "5.0pt", "ml": "0.85in", "info": { "next": "h0", "basedOn": "h0" } }, "h105": { "textFormat": { "ff": "zwmajor", "fgc": "zwaccent1", "size": "11", "fs": "italic" }, "info": { "next": "h0", "basedOn": "h0" } }, "h106": { "ls": 1, "textFormat": {}, "info": { "next": "h0", "basedOn": "h0" } } }, "char": { "1": { "fgc": "zwdark1/25", "fs": "italic" }, "2": { "fs": "italic" }, "3": { "fw": "bold", "fs": "italic" }, "4": { "fw": "bold" }, "5": { "fv": "small-caps", "td": "underline", "fgc": "zwdark1/25" }, "6": { "fv": "small-caps", "td": "underline", "cs": "0.25pt", "fw": "bold" }, "7": { "fv": "small-caps", "fw": "bold" } }, "name": "Default", "table": {} }, "wq_noninclusivelanguage": "false", "bgc": "rgb(255, 255, 255)", "show_non_printing_char": "false", "ds_pref": "1", "mm_complete_email": "true", "wq_wordyphrases": "true", "autoemdash": "false", "tc_isEnabled": "false", "autocaps": "0", "autocorrects": {}, "theme": { "color": { "accent6": "rgb(70,171,198)", "accent4": "rgb(136,139,163)", "accent5": "rgb(244,126,47)", "accent2": "rgb(232,166,0)", "accent3": "rgb(127,198,93)", "accent1": "rgb(68,125,226)", "hlink": "rgb(204,153,0)", "dark2": "rgb(26,58,42)", "dark1": "rgb(0,0,0)", "light1": "rgb(255,255,255)", "name": "Default", "light2": "rgb(223,227,229)", "folHlink": "rgb(150,150,150)" }, "font": { "minor": { "latin": "Roboto" }, "major": { "latin": "Roboto" }, "name": "Default" }, "fmtScheme": {} }, "custom_font": "{}", "sp": "true", "autocaps_days": "0", "DocType": "GENERIC", "cc": "1", "sp_ignorenumbered": "true", "NotifyRule": "4", "autolink": "0", "autocomplete": "0", "wq_rephrasablesentences": "true", "showchatbar": "false", "savver": "1", "sp_ignoreuppercase": "true", "tps": "0.5in", "sp_ignoremixedcase": "true", "colsp": "0.5in", "pasteOptions": "0" }, "styles": [ { "st": "content", "headerIds": [ "default_header" ], "ps": "Letter", "or": "Portrait", "mr": "1in", "breakType": 2, "mt": "1in", "pw": "8.5in", "type": "section", "ht": "0.5in", "footerIds": [ "default_footer" ], "sid": "content_1", "gutter": {}, "mb": "1in", "ph": "11in", "fb": "0.5in", "hf_type": 0, "cols": { "count": 1, "width": [ "6.479in" ], "seperator": "0", "space": [], "iseqwidth": true }, "ml": "1in" }, { "type": "paragraph" }, { "st": "header", "hftype": 1, "type": "section", "sid": "default_header" }, { "type": "paragraph" }, { "st": "footer", "hftype": 3, "type": "section", "sid": "default_footer" }, { "type": "paragraph" } ], "content": "\u0003\n\u0003\n\u0003\n", "sections": [ { "st": 1, "hftype": 1, "si": "1", "sid": 1 }, { "st": 3, "hftype": 3, "si": "3", "sid": 3 } ] }"""
    // The code below reads the template's "defaults", "content", "styles" and "sections" keys with
    // !!, so each of them must stay present in the template string.
    val zdocxJson = Json.parseToJsonElement(jsonString).jsonObject

    // Comment ids collected from the paragraphs
    val zwids = mutableMapOf<String, String>()


    // defaults is rebuilt twice: here to set the background colour, and again after the body is
    // processed to add listFormat.
    var defaults = zdocxJson["defaults"]!!.jsonObject
    val bgColor = obj.msBackground?.msColor

    // When the document has no background colour, the template's bgc value is dropped and defaults
    // ends up with no bgc key at all.
    defaults = defaults.toMutableMap().apply {
        remove("bgc")  // Remove "bgc" key if it exists
        if (bgColor != null) {
            put("bgc", Json.encodeToJsonElement(bgColor.toRgb()))  // Add "bgc" key only if bgColor is not null
        }
    }.let { JsonObject(it) }

    //---------------------------------- List Format Style defitions ---------------------------------
    // listStyleJsonObject keeps filling the map behind listFormatJsonObject
    var listStyleJsonObject: JsonObjectBuilder? = null
    // The builder behind this object is kept in listStyleJsonObject and handed to paragraphStyles,
    // which passes it on to listFormatApply for each numbered paragraph.
    var listFormatJsonObject: JsonObject? = null
    listFormatJsonObject = buildJsonObject {
        listStyleJsonObject = this
    }

    //---------------------------------- Styles Start-----------------------------------------------

    var templateContentString = zdocxJson["content"]!!.jsonPrimitive.content
    var index = templateContentString.indexOf('\u0003')


    val perStyles = zdocxJson["styles"]!!.jsonArray

    // These lateinit values are set only by the loop below. If the template lacked a content,
    // header or footer section, the first read would throw.
    lateinit var contentFStyle: JsonObject
    lateinit var headerFStyle: JsonObject
    lateinit var footerFStyle: JsonObject
    val defaultParaStyle = Json.parseToJsonElement("""{"type":"paragraph"}""").jsonObject

    while (index != -1) {
        val obj = perStyles[index].jsonObject
        val stValue = obj["st"]!!.jsonPrimitive.content
        when (stValue) {
            "content" -> {
                contentFStyle = obj
            }

            "header" -> {
                headerFStyle = obj
            }

            "footer" -> {
                footerFStyle = obj
            }
        }

        // The search resumes one character past the previous hit, so each marker is visited once
        // and the loop ends when indexOf returns -1.
        index = templateContentString.indexOf('\u0003', index + 1)
    }

    // Only the builder is used from here on. Every content character appended to it must be
    // matched by exactly one stylesBuilder.add in the same order.
    val contentStringHolder = contentString(StringBuilder())
    var contentStringBuilder = contentStringHolder.contentStringBuilder
    //----------------------------------- Styles End ------------------------------------------------

    var styles: JsonArray = buildJsonArray {
        val stylesBuilder = this

        // --------------------------------- Content Start ------------------------------------------------
        contentStringBuilder.append('\u0003')
        stylesBuilder.add(contentFStyle)
        // Table numbering continues across all tables in the body, so the second table gets the
        // name Table_2.
        var tableIndex = 1// common for all tables in Content

        // Body nodes that are neither paragraphs nor tables add no marker and no style. A null
        // child list produces an empty body between the section entries.
        obj.msBody.msBodyChildNodes?.forEach {
            when (it) {
                is MSParagraph -> {
                    zwids.putAll(
                        paragraphStyles(
                            stylesBuilder,
                            listOf(it),
                            contentStringBuilder,
                            rels,
                            numObj,
                            listStyleJsonObject,
                            comment,
                            MSCommentsEx
                        )
                    )
                }

                is MSTable -> {

                    // The table entry holds the width, name, fixed theme, a random id and one
                    // column-width entry per grid column.
                    val tableStyle = buildJsonObject {
                        put("ver", "4.0")

                        // Table width is given in twentieths of a point (see toInches), so a value
                        // of 8640 becomes "6.0in".
                        var wid = it.msTableProperty?.msTableW?.msW?.let { w -> w.toFloat().toInches() }

                        val type = it.msTableProperty?.msTableW?.msType



                        // For auto width, the stated width is replaced by the sum of the grid
                        // columns. For example, columns of 2880 and 4320 give 7200, which becomes
                        // "5.0in". A table without a grid gives "0.0in".
                        if (type == "auto") {

                            // auto width: sum of the grid column widths
                            var tblTotalWid = 0f
                            it.msTableGrid?.let { tbg ->
                                tbg.msGridCol?.forEach { grid ->
                                    tblTotalWid += grid.msW?.toFloat()!!
                                }
                            }
                            wid = tblTotalWid.toInches()
                        }

                        // If the table has no width property and is not auto, wid is null and a
                        // JSON null is written.
                        put("wid", wid)

                        put("name", "Table_${tableIndex++}")



                        // Every table gets the same black 1px solid border on all four sides,
                        // whatever the source table's borders are.
                        val borderProperty = buildJsonObject {
                            put("color", "rgb(0,0,0)")
                            put("width", "1px")
                            put("type", "solid")
                        }

                        val borderObj = buildJsonObject {
                            put("border-top", borderProperty)
                            put("border-right", borderProperty)
                            put("border-left", borderProperty)
                            put("border-bottom", borderProperty)
                        }

                        val cellProperty = buildJsonObject {
                            put("borders", borderObj)
                        }

                        val themeProperty = buildJsonObject {
                            put("cell", cellProperty)
                        }

                        val themeObj = buildJsonObject {
                            put("tblPr", themeProperty)
                        }

                        val tableTheme = buildJsonObject {
                            put("themeName", "theme1")
                            put("themeObj", themeObj)
                        }


                        put("theme", tableTheme)

                        //Table Id
                        put("id", "tb-${getRandomString(7)}")

                        put("type", "table")


                        // Column widths come only from the grid, in grid order. A column without a
                        // width gets a null "wt".
                        val cols = buildJsonArray {
                            (it.msTableGrid)?.let { tbG ->
                                tbG.msGridCol?.forEach { gridCol ->
                                    val col = buildJsonObject {
                                        put("wt", gridCol.msW?.let { it1 -> it1.toFloat().toInches() })
                                    }
                                    add(col)
                                }
                            }
                        }

                        // cols
                        put("cols", cols)
                    }

                    contentStringBuilder.append('\u0010')
                    stylesBuilder.add(tableStyle)

                    // rindex is kept so that a vertical-merge start cell can scan the rows below
                    // it.
                    it.rows.forEachIndexed { rindex, tableRow ->


                        val rowStyle = buildJsonObject {
                            //Row Id
                            put("id", "rw-${getRandomString(9)}")

                            put("type", "row")

                            put("ht", "auto")
                        }

                        contentStringBuilder.append('\u0012')
                        stylesBuilder.add(rowStyle)

                        tableRow.getMSCells().forEachIndexed { cindex, it1 ->
                            var cspan = 1
                            var rspan = 1
                            // gridSpan gives the number of grid columns a cell covers; cspan stays
                            // 1 when the cell has none.
                            it1.msTableCellProperty?.msGridSpan?.msVal?.let {
                                cspan = (it.toInt())
                            }
                            // vMerge values are compared as strings. "restart" starts a vertical
                            // merge, and "continue" marks a cell covered by the cell above.
                            val isRMergeStartCell = it1.msTableCellProperty?.msVMerge?.msValue
                            val isRMergeCell = isRMergeStartCell == "restart"



                            val cellStyle = buildJsonObject {
                                put("id", "cl-${getRandomString(5)}")       // cell Id
                                put("type", "cell")

                                // A continuing cell is marked "vmp" with middle alignment and
                                // carries no span keys of its own.
                                if (isRMergeStartCell == "continue") {
                                    put("va", "middle")
                                    put("merge", "vmp")
                                }


                                // Span keys are written only for merge starts or horizontally
                                // spanned cells; plain cells carry only an id and type.
                                if (cspan > 1 || isRMergeCell) {
                                    if (isRMergeCell) {
                                        put("va", "top")
                                        put("merge", "fc")

                                        // count the following rows that continue this vertical merge
                                        val gridCol = tableRow.getMSCells().take(cindex).sumOf { c -> c.msTableCellProperty?.msGridSpan?.msVal?.toInt() ?: 1 }
                                        // Scans the following rows for the cell that starts at the
                                        // same grid column, with each cell's width taken from its
                                        // gridSpan. For example, a restart cell at column 1 with
                                        // "continue" cells below it in the next two rows and a
                                        // plain cell in the third gives rspan 3.
                                        for (i in rindex + 1..<it.rows.size) {
                                            var col = 0
                                            // The running column counter col is updated inside the
                                            // predicate, so firstOrNull returns the cell whose
                                            // start column equals gridCol. It stops at the first
                                            // such cell.
                                            val below = it.rows[i].getMSCells().firstOrNull { c -> val start = col; col += c.msTableCellProperty?.msGridSpan?.msVal?.toInt() ?: 1; start == gridCol }
                                            // A row with no cell starting at that column is
                                            // skipped without ending the scan. Only a cell at that
                                            // column that does not continue the merge ends it.
                                            if (below != null) {
                                                if (below.msTableCellProperty?.msVMerge?.msValue == "continue") {
                                                    rspan++;
                                                } else break
                                            }
                                        }
                                    }
                                    // A horizontally spanned cell that is not itself a
                                    // continuation is marked as a merge start. For a cell that is
                                    // also a vertical restart, this writes the same values again.
                                    if(cspan>1 && isRMergeStartCell!="continue"){
                                        put("va", "top")
                                        put("merge", "fc")
                                    }
                                    // rspan stays 1 for cells that span only horizontally.
                                    put("rspan", rspan)
                                    put("cspan", cspan)
                                }
                            }

                            contentStringBuilder.append('\u001c')
                            stylesBuilder.add(cellStyle)


                            //when cspan is 2 or more
                            for (h in 1..< cspan) {
                                val hcellStyle = buildJsonObject {
                                    put("id", "cl-${getRandomString(5)}")
                                    put("type", "cell")
                                    put("merge", "hmp")
                                    put("va", "middle")
                                }

                                val hPara = buildJsonObject {
                                    put("type", "paragraph")
                                }

                                contentStringBuilder.append('\u001c')
                                stylesBuilder.add(hcellStyle)
                                contentStringBuilder.append('\n')
                                stylesBuilder.add(hPara)
                            }
                        }
                    }

                    val tableEndStyle = buildJsonObject {
                        put("type", "tableend")
                    }
                    contentStringBuilder.append('\u0011')
                    stylesBuilder.add(tableEndStyle)
                }
                else -> {}
            }
        }

        contentStringBuilder.append('\u0003')
        stylesBuilder.add(headerFStyle)
        contentStringBuilder.append('\n')
        stylesBuilder.add(defaultParaStyle)

        contentStringBuilder.append('\u0003')
        stylesBuilder.add(footerFStyle)
        contentStringBuilder.append('\n')
        stylesBuilder.add(defaultParaStyle)
        //------------------------------------Content end-------------------------------------------------
    }

    // ----------------------------------------Final Json Start------------------------------------------
    defaults = defaults.toMutableMap().apply {
        // listFormatJsonObject was assigned directly from buildJsonObject above and is never null
        // here, so the !! always passes.
        put("listFormat", listFormatJsonObject!!)
    }.let { JsonObject(it) }

    val documentJson = buildJsonObject {
        put("rev", 0)
        put("ver", 1)
        // mig_ver comes from ZDocModel rather than from the template's value.
        put("mig_ver", ZDocModel.MIG_VER)
        put("defaults", defaults)
        put("zdoc", "true")
        put("styles", styles)
        put("content", contentStringBuilder.toString())
        // The template's sections array is copied unchanged, so the section ids it lists stay the
        // same in every output.
        val section = zdocxJson["sections"]!!.jsonArray

        put("sections", section)
    }
    // ------------------------------------------Final Json End---------------------------------------------

    //-------------------------------------- Json Output logs------------------------------------------

    val logJson = buildJsonObject {
        put("stylesSize",styles.size)
        put("contentSIze",contentStringBuilder.length)
    }

    // zwids holds the comment ids returned by paragraphStyles for every top-level paragraph.
    // Paragraphs inside tables are not passed to paragraphStyles here.
    return Pair(documentJson, zwids)
}

/**
 * Returns a docProps object containing only an empty docInfo object.
 */
fun docPropsJsonObject(): JsonObject {

    val docInfo = buildJsonObject { }

    val docProps = buildJsonObject {
        put("docInfo", docInfo)
    }

    return docProps
}

/**
 * Picks length characters independently from 62 letters and digits. The table, row and cell ids
 * above use lengths 7, 9 and 5.
 */
fun getRandomString(length: Int): String {
    val allowedChars = ('A'..'Z') + ('a'..'z') + ('0'..'9')
    return (1..length)
        .map { allowedChars.random() }
        .joinToString("")
}

/**
 * Digits are drawn only from 1 to 9, so the result never contains zero. For example, length 8
 * gives an eight-digit string such as "48213957".
 */
fun getRandomNumber(length: Int): String {
    val allowedChars = ('1'..'9')
    return (1..length)
        .map { allowedChars.random() }
        .joinToString("")
}

fun String.toRgb(): String {


    return "rgb(0,0,0)"

}

/**
 * Converts twentieths of a point to an inch string using float division. For example, 1440f gives
 * "1.0in" and 720f gives "0.5in".
 */
fun Float.toInches(): String {
    //1inch =1440 DXA

    return "${(this / 1440)}in"
}

/**
 * Appends one paragraph entry, plus any image or comment entries, to json for each element of obj,
 * and keeps contentStringBuilder in step. Inline entries are written before their paragraph entry,
 * and the "\n" marker is written last for each paragraph. It returns the map of comment ids built
 * up over the call.
 */
fun paragraphStyles(
    json: JsonArrayBuilder,
    obj: List<MSParagraph>,
    contentStringBuilder: StringBuilder,
    rels: MSRelationships, numObj: MSNumbering? = null,
    listStyleJsonObject: JsonObjectBuilder? = null, comment: MSComments?, MSCommentsEx: MSCommentsEx?
): MutableMap<String, String> {

    // End-of-range comments are emitted only for ids found in this map.
    val paraWrtComments = mutableMapOf<String, String>()

    obj.forEach {

        it.msParagraphProperty?.msNumPr?.let { numPr ->
            val temp = numPr
        }

        // Only runs with drawings and comment range ends add entries. Plain text runs add no
        // characters and no styles here.
        it.paraChildren?.forEach {

            when (it) {
                is MSRun -> {
                    it.msDrawing?.let { drawing ->
                        val image = buildJsonObject {
                            put("wid_un", "px")
                            val drawingChild = drawing.msDrawingChild ?: drawing.msDrawingChild
                            // The extent values are divided by 9525 to give the pixel figures
                            // recorded under the "px" units. A missing extent writes null.
                            put("wid", drawingChild?.msExtent?.let { it1 ->
                                it1.msWid?.let { w -> w.toFloat() / 9525 }
                            })
                            put("ht_un", "px")
                            val imageRelsiD = drawingChild?.msGraphic?.msGraphicData?.msPic?.msBlipFill?.msBlip?.msEmbed
                            // The source starts as "media/image1.png" and is overwritten by the
                            // target of any relationship whose id equals the blip's embed id. If
                            // several match, the last one wins.
                            var src: String? = "media/image1.png"
                            rels.msRelationship.forEach {
                                if (imageRelsiD == it.msId) {
                                    src = it.msTarget
                                }
                            }
                            put("src", src)
                            // Image ids are 8 random non-zero digits.
                            put("id", getRandomNumber(8))
                            put("ht", drawingChild?.msExtent?.let { it1 -> it1.msHt?.let { h -> h.toFloat() / 9525 } })
                            put("alt", null)
                            put("type", "image")
                        }
                        contentStringBuilder.append('\u0013')
                        json.add(image)
                    }
                }

                is MSCommentRangeStart -> {
                }

                is MSCommentRangeEnd -> {
                    if (paraWrtComments.containsKey(it.msId)) {
                        val commentEndJsonObject = buildJsonObject {
                            put("id", paraWrtComments[it.msId])
                            put("type", "comment")
                        }
                        json.add(commentEndJsonObject)
                        contentStringBuilder.append('\u000f')
                    }
                }
                else -> {}
            }
        }
        // The paragraph marker is appended after its inline markers. This matches
        // json.add(paragraph) below, which comes after the inline adds.
        contentStringBuilder.append('\n')

        val paragraph = buildJsonObject {
            put("type", "paragraph")

            // A paragraph without properties gets only its type, with no alignment or list data.
            it.msParagraphProperty?.let { paraProperties ->

                val alignment = when (paraProperties.msJc?.msVal) {
                    "both" -> 3     // Justify
                    "center" -> 1   // Center
                    "right" -> 2  // Right
                    "end" -> 2      // Right
                    "left", "start" -> 0  // Left
                    "justify" -> 3  // Justify
                    else -> 0       // Default: Left
                }
                // Alignment codes are 0 for left, 1 for centre, 2 for right or end, and 3 for both
                // or justify. Any other value, or a missing one, gives 0.
                put("al", alignment)

                // List data is added only when the paragraph has numbering and a numbering part
                // was supplied.
                if (paraProperties.msNumPr != null && numObj != null) {

                    // For a paragraph with numId 3, this finds the num with id 3. The inner loop
                    // then looks up its abstract number id again and finds the matching abstract
                    // definition.
                    numObj.msNums.forEach { it ->
                        if (paraProperties.msNumPr!!.numId?.msVal == it.msNumID) {

                            val lsId = paraProperties.msNumPr!!.numId!!.msVal
                            val lsl = paraProperties.msNumPr!!.ilvl?.msVal

                            // ls_data records the num id and level as integers. A missing level
                            // gives a null "l".
                            val lsdata = buildJsonObject {
                                put("id", lsId?.toInt())
                                put("l", lsl?.toInt())
                            }

                            var abId: String? = null



                            numObj.msNums.forEach {
                                if (lsId == it.msNumID) {
                                    abId = it.msAbstractNumID?.msVal
                                }
                            }
                            // Only the abstract definition whose id matches abId is used. If abId
                            // stays null, only definitions with a null id would match.
                            numObj.msAbstractNums.forEach { it ->

                                if (it.msAbstractNumID == abId) {

                                    // The list type for this num id is recorded in the shared
                                    // list-format builder. Repeated paragraphs of the same list
                                    // write the same key again.
                                    listStyleJsonObject?.let { it1 ->
                                        listFormatApply(it1, it, lsId!!)
                                    }
                                    // The left margin comes from the indent of the level that
                                    // matches the paragraph's level. For example, a left indent of
                                    // 720 gives "0.5in".
                                    it.msLvl?.forEach {
                                        if (it.msILvl == lsl) {
                                            val lvlInd = it.msPPR?.msInd?.msLeft
                                            put("ml", lvlInd?.let { it1 -> it1.toFloat().toInches() })

                                        }
                                    }
                                }
                            }

                            put("ls_data", lsdata)


                            val decorator = buildJsonObject {
                                put("type", "text")
                            }

                            // Every list paragraph gets the same -0.25in indent and the list
                            // paragraph type, whatever its level.
                            put("ti", "-0.25in")
                            put("ps_type", "list")

                        }
                    }

                }
            }
        }


        json.add(paragraph)
    }



    // Only keys added during this call are returned; the map starts empty on each call.
    return paraWrtComments
}


/**
 * Stores the list type under numID in the list-format builder and sets its "type" key to "body".
 * Each call overwrites the previous value for the same keys.
 */
fun listFormatApply(
    listStyleJsonObject: JsonObjectBuilder, MSAbstractNum: MSAbstractNum, numID: String
) {
    // The type is decided by the first level alone: 6 when its number format is "bullet". A
    // missing first level or format leaves 0.
    var listType = 0
    MSAbstractNum.msLvl?.get(0)?.msNumFmt?.msVal.let { it1 ->
        if (it1 == "bullet") listType = 6
    }
    listStyleJsonObject.put(numID, listType)
    listStyleJsonObject.put("type", "body")
}

/**
 * Builds four identical borders: black and solid for a merge-start cell, grey and inset otherwise.
 */
fun mergeBorderStyle(isMergeStartCell: Boolean): JsonObject {
    val type = if (isMergeStartCell) "solid" else "inset"
    val color = if (isMergeStartCell) "color(0,0,0)" else "color(128,128,128)"

    val borderstyle = buildJsonObject {
        put("type", type)
        put("color", color)
        put("width", "1px")
        put("space", "1px")
    }

    val border = buildJsonObject {
        put("border-top", borderstyle)
        put("border-left", borderstyle)
        put("border-right", borderstyle)
        put("border-bottom", borderstyle)
    }
    return border
}
