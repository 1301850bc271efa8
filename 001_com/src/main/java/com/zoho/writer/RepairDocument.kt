/*
 * Repairs a document given as JSON: a content string with one style entry per character, plus
 * defaults and named ranges, and returns a JSON RepairObj. The content goes into a StringBuilder
 * and styles are indexed by character position, so every insert or delete in the content is paired
 * with an add or remove in styles, mostly through insertAt. The passes run in a fixed order:
 * section and header/footer ids, conditional and range characters, TOC start/end, cell, hr, table,
 * table end, row, trailing paragraph, note and autodate fields, default tab point, list format,
 * textbox images, named ranges, signer images, and finally empty field ranges. Each pass has its
 * own try/catch; on failure it reassigns content and styles from the decoded document and the next
 * pass still runs. Each pass records findings in repairDetails and RepairedInfo, and
 * isContentEdited sets repair_reload.
 */
package com.zoho.writer

import com.zoho.writer.constants.LOGGER
import com.zoho.writer.constants.LoggerApi
import com.zoho.writer.docTree.nodes.ZWEndFootNoteStyle
import com.zoho.writer.docTree.styles.ZWFooterSectionStyle
import com.zoho.writer.docTree.styles.ZWHeaderSectionStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.utils.DocUtil
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive

/**
 * Repairs inconsistencies between the document content and its styles.
 */

object RepairDocument {

    /**
     * Shared parser and encoder. ignoreUnknownKeys lets input carry fields that ZRepairDoc does
     * not declare, and isLenient accepts relaxed JSON such as unquoted strings. The same instance
     * encodes styles and the returned RepairObj.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }
    /**
     * Logger built by getGlobalLogger, whose methods have empty bodies; repair installs it into
     * LOGGER through setGlobalLogger at the start of every call.
     */
    val globalLog: LoggerApi = getGlobalLogger()

    /**
     * Runs all repair passes in order over one decoded document and serializes the result. Most
     * local state (content builder, styles, defaults, ranges, flags) is shared across passes, so
     * each pass sees the positions left by the passes before it.
     */
    fun repair(docContent: String, rid: String?): String {

        // Decoding sits outside the try block, so malformed input throws to the caller and no
        // RepairObj is produced.
        val zDoc = json.decodeFromString<ZRepairDoc>(docContent)
        LOGGER.setGlobalLogger(globalLog)
        // Mutable copy of the content; index i in this builder and in styles refer to the same
        // character throughout the passes.
        var contentString = StringBuilder(zDoc.content)
        var styles = zDoc.styles
        var defaults = zDoc.defaults
        var ranges = zDoc.ranges
        var indexEmptyFieldStartEnd: MutableList<Int>
        var isContentEdited: Boolean
        var prevChar: Char
        var nextChar: Char
        // Scratch variable reused by every pass for the style currently being checked or built.
        var format: JsonObject? = null
        // Both result holders are filled during the passes and attached in the finally block, so
        // they are returned even after an outer exception.
        val repairObj = RepairObj()
        val repairedInfo = RepairedInfo()
        // Position of the first TOC start char kept by the TOC start pass, or -1 when none was
        // found; the TOC end pass blanks it if no TOC end exists.
        var tocStartIdx: Int
        // Positions where a paragraph char was inserted before a cell, table, table end or row
        // char; returned in repairedInfo.cellIdxArray.
        val cellIdxArray: MutableList<Int>
        // Characters whose style the first pass replaced with a default style, in the order they
        // were found.
        val corruptedFormats: MutableList<Char>

        try {
            LOGGER.log("warning", " Content length before repair: Content Length:" + contentString.length + " & Format Length:" + styles.size)
            isContentEdited = false
            var idx = 0
            cellIdxArray = mutableListOf()
            indexEmptyFieldStartEnd = mutableListOf()
            // Keys name the condition found and values are the literal strings set by each pass; a
            // key set more than once keeps its last value.
            val repairDetails: MutableMap<String, String> = mutableMapOf()
            var isTOCStartPresent = false
            tocStartIdx = -1
            corruptedFormats = mutableListOf()
            // Value of st at the end of the previous section-loop iteration, compared when a
            // paragraph char must be inserted before a section char.
            var prevSectionType: JsonElement? = null

            //SECTION PART
            try {
                val result = regEx.find(contentString, 0)
                var index: Int? = result?.range?.first

                // The loop ends when find returns null, which happens once no further match exists
                // after index.
                while (index != null && index >= 0) {
                    var shouldClear = false
                    format = styles[index]

                    // Guillemet characters are skipped before their style is checked.
                    if ('\u00ab' == contentString[index] || '\u00bb' == contentString[index]) {
                        index = regEx.find(contentString, index + 1)?.range?.first
                        continue
                    }

                    when {
                        format == null -> {
                            if ('\ueeff' != contentString[index] && '\u0011' != contentString[index] && '\u000b' != contentString[index]) {
                                repairDetails["format_missing_tocend_tablend_linebreak"] = "true"
                            }
                            shouldClear = true
                        }

                        ('\ueeff' == contentString[index] && format["type"] != "tocend".toJsonElement()) -> {
                            shouldClear = true
                        }

                        ('\u0011' == contentString[index] && format["type"] != "tableend".toJsonElement()) -> {
                            shouldClear = true
                        }

                    }

                    // The replacement comes from ZWRepairUtils.defaultStyleAsJsonObject for that
                    // exact character. Each repaired char is appended to corruptedFormats, while
                    // format_missing keeps only the last one.
                    if (shouldClear) {
                        repairDetails["format_missing"] = "${contentString[index]}"
                        repairedInfo.formatMissing = true
                        val char = contentString[index]
                        styles[index] = ZWRepairUtils.defaultStyleAsJsonObject(char)
                        corruptedFormats.add(char)
                    }
                    // Searching from index + 1 moves past the current char so the same match is
                    // not found again.
                    index = regEx.find(contentString, index + 1)?.range?.first
                }

                // hfType is the OR of the hf_type bits of every content section seen so far. st
                // holds the kind of the last section char handled and is not reset for chars that
                // take the other branches.
                var hfType = 0
                var st: JsonElement? = null

                // Header/footer types that content sections need but no listed header or footer
                // section has supplied yet; matching header/footer sections remove entries.
                val hfTypeList: MutableList<Int> = mutableListOf()
                // styles[0] is treated as the first section's format. Its headerIds and footerIds
                // arrays are read here and written back at the end of this pass.
                var firstSecFormat = styles[0]
                val hIds = firstSecFormat?.get("headerIds") as JsonArray? //headerIds in properties(sectionStyle)
                val fIds = firstSecFormat?.get("footerIds") as JsonArray? //footerIds in properties(sectionStyle)

                val headerIds = mutableListOf<String>()
                val footerIds = mutableListOf<String>()
                hIds?.forEach {
                    // Ids are stored with toString, so a JSON string keeps its quotes; header and
                    // footer section ids below are built the same way, which keeps the contains
                    // checks consistent. Duplicates are dropped.
                    val id = it.toString()
                    if (!(headerIds.contains(id))) {
                        headerIds.add(id)
                    }
                }
                fIds?.forEach {
                    val id = it.toString()
                    if (!(footerIds.contains(id))) {
                        footerIds.add(id)
                    }
                }

                // allHeaderIds and allFooterIds collect the id of every header or footer section
                // met, for pruning later. sectionMap holds the first style seen for each sid.
                val allHeaderIds = mutableListOf<String>()
                val allFooterIds = mutableListOf<String>()
                val sectionMap: MutableMap<String, JsonObject?> = mutableMapOf()
                idx = 0
                idx = contentString.indexOf('\u0003', idx)

                while (idx >= 0) {
                    format = styles[idx]

                    // A section char with no style becomes a space; its style slot stays null.
                    if (format == null) {
                        repairDetails["section_char_format_null"] = "true"
                        repairedInfo.sectionCharWithOutFmt = true
                        isContentEdited = true
                        contentString = contentString.replaceRange(idx, idx + 1, " ") as StringBuilder
                    } else if ("section".toJsonElement() != format["type"]) {
                        isContentEdited = true
                        val textElement = json.encodeToJsonElement(ZWTextStyle()) as JsonObject
                        styles[idx] = textElement
                        contentString = contentString.replaceRange(idx, idx + 1, " ") as StringBuilder
                    } else {
                        // Re-encodes the format through the shared Json instance before its sid is
                        // read.
                        format = json.encodeToJsonElement(format) as JsonObject
                        val sid = "${format[""]}"
                        // A sid seen before marks a repeated section. Everything from this section
                        // char up to the next one (or the end) is deleted, one style per deleted
                        // char. For example, with section chars at 10 and 25, chars 10..24 go and
                        // the next section char moves to 10. The loop then continues without
                        // advancing idx, so that char is checked next. When no further section
                        // exists, idx becomes -1 and the loop ends.
                        if (sectionMap.containsKey(sid)) {
                            var endIdx = contentString.indexOf('\u0003', idx + 1)
                            val startIdx = idx
                            if (endIdx == -1) {
                                endIdx = contentString.length
                                idx = -1
                            }
                            contentString = contentString.replaceRange(startIdx, endIdx, "") as StringBuilder
                            for (i in startIdx until endIdx) {
                                styles.removeAt(startIdx)
                            }
                            continue
                        }

                        val secFormat = styles[idx]
                        st = secFormat?.get("")

                        // Content section: each new hf_type bit queues the types it needs. Bit 1
                        // queues 4 and 5, and bit 2 queues 0 and 2. For example, a first content
                        // section with hf_type 3 queues 4, 5, 0, 2 and sets hfType to 3; a later
                        // content section with hf_type 3 changes nothing. A missing hf_type counts
                        // as 0.
                        if ("content".toJsonElement() == st) {
                            val sectionFormat = styles[idx]
                            sectionMap[sid] = sectionFormat
                            val itrHfType = sectionFormat?.get("hf_type")?.jsonPrimitive?.int
                                ?: 0
                            // True only when itrHfType carries a bit not yet in hfType, so each
                            // bit queues its types at most once.
                            if (hfType != hfType or itrHfType) {
                                if ((itrHfType and 1) == 1 && (hfType and 1) != 1) {
                                    hfTypeList.addAll(
                                        mutableListOf(4, 5)
                                    )
                                }
                                if ((itrHfType and 2) == 2 && (hfType and 2) != 2) {
                                    hfTypeList.addAll(
                                        mutableListOf(0, 2)
                                    )
                                }
                                hfType = hfType or itrHfType
                            }
                        } else if ("header".toJsonElement() == st) {
                            val sectionFormat = styles[idx]
                            sectionMap[sid] = sectionFormat
                            // Header section: its id is always recorded. Only when the id is
                            // listed in the first section's headerIds and the style has hftype
                            // does it set a presence flag and remove that type from hfTypeList.
                            val hfSid = "${sectionFormat?.get("")}"
                            allHeaderIds.add(hfSid)
                            if (headerIds.contains(hfSid) && sectionFormat?.get("hftype") != null) {
                                val hftype = "${sectionFormat["hftype"]}".toInt()

                                // Only hftype 0, 1 and 4 set a header flag; other values only
                                // remove their entry from hfTypeList.
                                when (hftype) {
                                    0 -> repairedInfo.evenPageHeaderPresent = true

                                    1 -> repairedInfo.headerPresent = true

                                    4 -> repairedInfo.firstPageHeaderPresent = true
                                }

                                // indexOf and removeAt drop only the first matching entry, so one
                                // section satisfies one queued need.
                                val typeIdx = hfTypeList.indexOf(hftype)
                                if (typeIdx >= 0) {
                                    hfTypeList.removeAt(typeIdx)
                                }
                            }
                        } else if ("footer".toJsonElement() == st) {
                            val sectionFormat = styles[idx]
                            sectionMap[sid] = sectionFormat
                            val hfSid = "${sectionFormat?.get("")}"
                            allFooterIds.add(hfSid)
                            // Footer counterpart of the header branch: types 2, 3 and 5 set the
                            // footer flags, and a match removes the queued type.
                            if (footerIds.contains(hfSid) && sectionFormat?.get("hftype") != null) {
                                val hftype = "${sectionFormat["hftype"]}".toInt()

                                when (hftype) {
                                    2 -> repairedInfo.evenPageFooterPresent = true

                                    3 -> repairedInfo.footerPresent = true

                                    5 -> repairedInfo.firstPageFooterPresent = true
                                }

                                val typeIdx = hfTypeList.indexOf(hftype)
                                if (typeIdx >= 0) {
                                    hfTypeList.removeAt(typeIdx)
                                }
                            }
                        }

                        // A section char not preceded by '\n' gets a ZWParaStyle paragraph char
                        // inserted before it. idx++ keeps idx on the section char. A section char
                        // at position 0 never gets one.
                        if (idx > 0) {
                            prevChar = contentString[idx - 1]
                            if ('\n' != prevChar) { //insert a para char before the section start

                                // para_in_sectionend is set to "false" only when the previous
                                // section's kind was content, header or footer; the repair itself
                                // happens either way.
                                if (prevSectionType != null &&
                                    ("content".toJsonElement() == prevSectionType ||
                                            "header".toJsonElement() == prevSectionType ||
                                            "footer".toJsonElement() == prevSectionType)
                                ) {
                                    repairDetails["para_in_sectionend"] = "false"
                                }

                                repairedInfo.paraCharMissingInSection = true
                                isContentEdited = true
                                format = json.encodeToJsonElement(ZWParaStyle()) as JsonObject
                                contentString = insertAt(contentString, styles, idx, '\n', format)
                                idx++
                            }
                        }
                    }
                    prevSectionType = st
                    // The next search starts after the current section char, which the insertion
                    // above may have shifted by one.
                    idx = contentString.indexOf('\u0003', idx + 1)
                }

                // removing from headerIds & footerIds if not present in the sections
                var x = 0
                while (x < headerIds.size) {
                    if (!allHeaderIds.contains(headerIds[x])) {
                        headerIds.removeAt(x)
                        continue
                    }
                    x++
                }
                var y = 0
                while (y < footerIds.size) {
                    if (!allFooterIds.contains(footerIds[y])) {
                        footerIds.removeAt(y)
                        continue
                    }
                    y++
                }

                // Any type still in hfTypeList is added back as an id. The type indexes
                // SECTION_ID_SEQUENCE; for example, 5 gives "firstPage_footer", which is a footer
                // because only 0, 1 and 4 count as header types.
                if (hfTypeList.size > 0) {
                    val headerTypes = intArrayOf(0, 1, 4)
                    val SECTION_ID_SEQUENCE = arrayOf(
                        "evenPage_header",
                        "default_header",
                        "evenPage_footer",
                        "default_footer",
                        "firstPage_header",
                        "firstPage_footer"
                    )
                    isContentEdited = true
                    hfTypeList.forEach { hftype ->
                        val sid = SECTION_ID_SEQUENCE[hftype]
                        var secType: String
                        if (headerTypes.contains(hftype)) {
                            secType = "header"
                            headerIds.add(sid)
                        } else {
                            secType = "footer"
                            footerIds.add(sid)
                        }
                        // Only when sectionMap already holds that sid, a section char and a
                        // paragraph char are appended to the end of the content, with a matching
                        // header/footer section style and ZWParaStyle appended to styles in the
                        // same order.
                        if (sectionMap[sid] != null) {
                            contentString.append('\u0003')
                            contentString.append('\n')
                            val sectionStyle: Any = if (secType == "header") {
                                json.encodeToJsonElement(ZWHeaderSectionStyle(sid, hftype))
                            } else {
                                json.encodeToJsonElement(ZWFooterSectionStyle(sid, hftype))
                            }
                            styles.add(sectionStyle as JsonObject)
                            val paraStyle = json.encodeToJsonElement(ZWParaStyle())
                            styles.add(paraStyle as JsonObject)
                        }
                    }
                }
                // Writes the pruned and extended id lists into the first section's format, then
                // re-encodes it and stores it back at styles[0].
                if (firstSecFormat != null) {
                    firstSecFormat = ZWRepairUtils.set(firstSecFormat, "headerIds", headerIds)
                    firstSecFormat = ZWRepairUtils.set(firstSecFormat, "footerIds", footerIds)
                }
                firstSecFormat = json.encodeToJsonElement(firstSecFormat) as JsonObject
                styles[0] = firstSecFormat

            } catch (ex: Exception) {
                LOGGER.log("info", "Exception in repairDocument when process in section idx", ex)
                styles = zDoc.styles
                contentString = StringBuilder(zDoc.content)
            }

            // If Conditional .else style is exist without .if style, then we have to delete that style
            var elseFields: MutableMap<String, Int>
            var rangePairs: MutableMap<String, Int>

            val result = elsePattern.find(contentString, 0)
            var elsSeperatorIdx: Int? = result?.range?.first
            elseFields = mutableMapOf()
            while (elsSeperatorIdx != null && elsSeperatorIdx >= 0) {
                idx = elsSeperatorIdx

                format = styles[idx]
                // The id is taken with toString, so it compares equal to the ids built with string
                // templates in the range scan.
                val fieldId = format?.get("")?.toString()
                fieldId?.let { elseFields[fieldId] = idx }

                elsSeperatorIdx = elsePattern.find(contentString, elsSeperatorIdx + 1)?.range?.first
            }

            // Range scan. A range char with no style, or with no id, is queued for deletion at
            // once. The first char seen for an id is remembered in rangePairs until its partner
            // arrives.
            val matches: Sequence<MatchResult> = rangeCharRegEx.findAll(contentString)
            rangePairs = mutableMapOf()
            indexEmptyFieldStartEnd = mutableListOf()
            for (match in matches) {
                idx = match.range.first
                format = styles[idx]
                if (format == null) {
                    indexEmptyFieldStartEnd.add(idx)
                    continue
                }

                if (format[""] != null) {
                    val fieldId = "${format[""]}"
                    var fieldIdx: Int? = rangePairs[fieldId]

                    // First occurrence of this id: its position is stored and the partner is
                    // awaited.
                    if (fieldIdx == null) {
                        rangePairs[fieldId] = idx
                        continue
                    }

                    if ('\u000e' == contentString[idx] || contentString[idx] == contentString[fieldIdx]) {
                        rangePairs[fieldId + idx] = idx
                        rangePairs[fieldId + fieldIdx] = fieldIdx
                    }
                    // A non-conditional field with both ends found is complete: its id entry is
                    // dropped and both chars stay.
                    if (format["type"] != "conditional_if_start".toJsonElement() && format["type"] != "conditional_if_end".toJsonElement()) {
                        rangePairs.remove(fieldId)
                        continue
                    }
                    //removing if previous condition satisfies with if/else conditions at that time
                    if (elseFields.containsKey(fieldId)) {
                        elseFields.remove(fieldId)
                        rangePairs.remove(fieldId)
                    } else if (rangePairs.containsKey(fieldId)) {
                        if (format["type"] == "conditional_if_end".toJsonElement()) {
                            indexEmptyFieldStartEnd.add(idx)
                        }
                    }
                } else {
                    indexEmptyFieldStartEnd.add(idx)
                }

            }

            // Deletes orphan else separators. Each deletion shifts later chars left by one;
            // indexPosChange counts the deletions so far and is subtracted from each stored
            // position.
            var elseFieldsArr = ZWArrayList<Int>()
            var indexPosChange = 0

            if (!elseFields.isEmpty()) {
                elseFieldsArr.addAll(elseFields.values)
            }
            for (i in elseFieldsArr) {
                contentString = contentString.deleteCharAt(i - indexPosChange)
                styles.removeAt(i - indexPosChange)
                isContentEdited = true
                repairDetails["conditional_repair_done"] = "true"
                indexPosChange++
                for (key in rangePairs.keys) {
                    if (rangePairs[key] != null) {
                        val rangeIndex = rangePairs[key] ?: -1
                        // After a deletion, stored positions beyond the deleted char are
                        // decremented to stay valid. For example, the first deletion at 20 leaves
                        // the threshold at 20, so a stored 30 becomes 29.
                        if (rangeIndex > i - indexPosChange + 1) {
                            rangePairs[key] = rangeIndex - 1
                        }
                    }
                }
                for ((index, value) in indexEmptyFieldStartEnd.withIndex()) {
                    if (value > i - indexPosChange + 1) {
                        indexEmptyFieldStartEnd[index] = value - 1
                    }
                }

            }
            elseFieldsArr = ZWArrayList<Int>()
            // Every position still held in rangePairs, whether an unmatched id or an id+position
            // key, joins the deletion list. Sorting makes the offset arithmetic below valid.
            for (fieldPair in rangePairs.entries) {
                indexEmptyFieldStartEnd.add(fieldPair.value)
            }
            rangePairs = mutableMapOf()
            indexEmptyFieldStartEnd.sort()

            // delete Range char
            for ((posChange, value) in indexEmptyFieldStartEnd.withIndex()) {
                idx = value - posChange
                contentString = contentString.deleteCharAt(idx)
                styles.removeAt(idx)
                isContentEdited = true
            }
            indexEmptyFieldStartEnd = mutableListOf()


            // TOC START CHAR
            try {
                idx = 0
                idx = contentString.indexOf('\ueefe', idx)
                while (idx >= 0) {
                    if (!isTOCStartPresent) {
                        tocStartIdx = idx
                        isTOCStartPresent = true
                    } else {
                        contentString = contentString.replaceRange(idx, idx + 1, " ") as StringBuilder
                        format = json.encodeToJsonElement(ZWTextStyle()) as JsonObject
                        styles[idx] = format
                        isContentEdited = true
                        repairDetails["tocstart_more_than_once"] = "true"
                    }
                    idx = contentString.indexOf('\ueefe', idx + 1)
                }
            } catch (ex: Exception) {
                LOGGER.info("Exception in repairDocument when process in TOC start idx" + ex)
                styles = zDoc.styles
                contentString = StringBuilder(zDoc.content)
            }
            // TOC END CHAR
            try {
                idx = 0
                var isTOCEndPresent = false
                idx = contentString.indexOf('\ueeff', idx)
                if (isTOCStartPresent && idx < 0) {
                    contentString = contentString.replaceRange(tocStartIdx, tocStartIdx + 1, " ") as StringBuilder
                    format = json.encodeToJsonElement(ZWTextStyle()) as JsonObject
                    styles[tocStartIdx] = format
                    isContentEdited = true
                }
                while (idx >= 0) {
                    // Only the first TOC end is kept; later ones become spaces with text styles.
                    if (!isTOCEndPresent) {
                        isTOCEndPresent = true
                    } else {
                        contentString = contentString.replaceRange(idx, idx + 1, " ") as StringBuilder
                        format = json.encodeToJsonElement(ZWTextStyle()) as JsonObject
                        styles[idx] = format
                        isContentEdited = true
                        repairDetails["tocend_more_than_once"] = "true"
                    }
                    idx = contentString.indexOf('\ueeff', idx + 1)
                }
            } catch (ex: Exception) {
                LOGGER.info("Exception in repairDocument when process in TOC end idx" + ex)
                styles = zDoc.styles
                contentString = StringBuilder(zDoc.content)
            }

            // Cell
            try {
                idx = 0
                idx = contentString.indexOf('\u001c', idx)
                while (idx >= 0) {
                    format = styles[idx + 1]
                    if (format == null) {
                        format = json.encodeToJsonElement(ZWTextStyle()) as JsonObject
                        styles[idx + 1] = format
                        isContentEdited = true
                        repairDetails["format_null_after_cell"] = "true"
                    }
                    prevChar = contentString[idx - 1]
                    // A cell must follow a row char or a paragraph char; otherwise a paragraph
                    // char is inserted before it and idx moves onto the shifted cell.
                    if ('\u0012' != prevChar && '\n' != prevChar) {
                        cellIdxArray.add(idx)
                        repairedInfo.paraCharMissingInCell = true
                        isContentEdited = true
                        repairDetails["cell_prev_char = row|para"] = "false"
                        format = json.encodeToJsonElement(ZWParaStyle()) as JsonObject
                        contentString = insertAt(contentString, styles, idx, '\n', format)
                        idx += 1
                    }
                    idx = contentString.indexOf('\u001c', idx + 1)
                }
            } catch (ex: Exception) {
                LOGGER.info("Exception in repairDocument when process in cell idx" + ex)
                styles = zDoc.styles
                contentString = StringBuilder(zDoc.content)
            }


            // HR SECTION
            try {
                // For each '\r' hr char, a null style on the following char is filled, and a
                // paragraph char is inserted before the hr unless it follows a paragraph, cell or
                // table end char.
                idx = 0
                idx = contentString.indexOf('\r', idx)
                while (idx >= 0) {
                    format = styles[idx + 1]
                    if (format == null) {
                        format = json.encodeToJsonElement(ZWTextStyle()) as JsonObject
                        styles[idx + 1] = format
                        isContentEdited = true
                        repairDetails["format_null_after_hr"] = "true"
                    }
                    prevChar = contentString[idx - 1]
                    if ('\n' != prevChar && '\u001c' != prevChar && '\u0011' != prevChar) {
                        repairedInfo.paraCharMissingBeforeHr = true
                        isContentEdited = true
                        repairDetails["hr_prev_char = para|cell|tableend"] = "false"
                        format = json.encodeToJsonElement(ZWParaStyle()) as JsonObject
                        contentString = insertAt(contentString, styles, idx, '\n', format)
                    }
                    // After an insertion, idx + 1 is the hr char itself; otherwise it is the char
                    // after the hr. Either way a null style there is filled, and searching from
                    // idx + 2 starts past the hr.
                    format = styles[idx + 1]
                    if (format == null) {
                        format = json.encodeToJsonElement(ZWTextStyle()) as JsonObject
                        styles[idx + 1] = format
                        isContentEdited = true
                    }
                    idx = contentString.indexOf('\r', idx + 2)
                }
            } catch (ex: Exception) {
                LOGGER.info("Exception in repairDocument when process in hr idx" + ex)
                styles = zDoc.styles
                contentString = StringBuilder(zDoc.content)
            }

            // TABLE
            try {
                idx = 0
                idx = contentString.indexOf('\u0010', idx)
                var isParaRepairDone = false
                while (idx >= 0) {
                    isParaRepairDone = false
                    prevChar = contentString[idx - 1]
                    nextChar = contentString[idx + 1]
                    // A table start directly followed by a table end is an empty table: both chars
                    // and their styles are removed, and the break ends this pass without checking
                    // later table starts.
                    if ('\u0011' == nextChar) {
                        contentString = contentString.replaceRange(idx, idx + 2, "") as StringBuilder
                        for (i in 0 until 2) {
                            styles.removeAt(idx)
                        }
                        isContentEdited = true
                        repairDetails["tablestart & tableend are nearby"] = "true"
                        break
                    }
                    // A missing paragraph char before the table start is inserted.
                    // isParaRepairDone records that the table char now sits at idx + 1.
                    if ('\n' != prevChar) {
                        cellIdxArray.add(idx)
                        repairedInfo.paraCharMissingInCell = true
                        isContentEdited = true
                        isParaRepairDone = true
                        repairDetails["table_prev_char = para"] = "false"
                        format = json.encodeToJsonElement(ZWParaStyle()) as JsonObject
                        contentString = insertAt(contentString, styles, idx, '\n', format)
                    }
                    if ('\u0012' != nextChar) {
                        if (isParaRepairDone) idx += 1
                        val rowIdx = contentString.indexOf('\u0012', idx)
                        contentString = contentString.replaceRange(idx + 1, rowIdx, "") as StringBuilder
                        for (i in idx + 1 until rowIdx) {
                            styles.removeAt(idx + 1)
                        }
                        repairDetails["table_next_char = row"] = "false"
                        isContentEdited = true
                    }
                    idx = contentString.indexOf('\u0010', idx + 2)
                }
            } catch (ex: Exception) {
                LOGGER.info("Exception in repairDocument when process in table start idx" + ex)
                styles = zDoc.styles
                contentString = StringBuilder(zDoc.content)
            }

            // Table End
            try {
                idx = 0
                idx = contentString.indexOf('\u0011', idx)
                while (idx >= 0) {
                    prevChar = contentString[idx - 1]
                    // A table end not preceded by '\n' gets a paragraph char. Searching from idx +
                    // 2 then starts past the table end, whether or not a char was inserted.
                    if ('\n' != prevChar) {
                        cellIdxArray.add(idx)
                        repairedInfo.paraCharMissingInCell = true
                        isContentEdited = true
                        repairDetails["tableend_prev_char = para"] = "false"
                        format = json.encodeToJsonElement(ZWParaStyle()) as JsonObject
                        contentString = insertAt(contentString, styles, idx, '\n', format)
                    }
                    idx = contentString.indexOf('\u0011', idx + 2)
                }
            } catch (ex: Exception) {
                LOGGER.info("Exception in repairDocument when process in table end idx" + ex)
                styles = zDoc.styles
                contentString = StringBuilder(zDoc.content)
            }


            // Row
            idx = 0
            try {
                idx = contentString.indexOf('\u0012', idx)
                while (idx >= 0) {
                    nextChar = contentString[idx + 1]
                    if ('\u001c' != nextChar) {
                        repairDetails["row_next_char = cell"] = "false"
                        isContentEdited = true
                        val nextCellIdx = contentString.indexOf('\u001c', idx + 1)
                        contentString = contentString.replaceRange(idx + 1, nextCellIdx, "") as StringBuilder
                        for (i in idx + 1 until nextCellIdx) {
                            styles.removeAt(idx + 1)
                        }
                    }
                    prevChar = contentString[idx - 1]
                    // A row must follow a table start or a paragraph char; otherwise a paragraph
                    // char is inserted and idx moves onto the shifted row.
                    if ('\u0010' != prevChar && '\n' != prevChar) {
                        repairDetails["row_prev_char = para|table"] = "false"
                        cellIdxArray.add(idx)
                        repairedInfo.paraCharMissingInCell = true
                        isContentEdited = true
                        format = json.encodeToJsonElement(ZWParaStyle()) as JsonObject
                        contentString = insertAt(contentString, styles, idx, '\n', format)
                        idx += 1
                    }
                    idx = contentString.indexOf('\u0012', idx + 1)
                }

            } catch (ex: Exception) {
                LOGGER.info("Exception in repairDocument when process in row idx" + ex)
                styles = zDoc.styles
                contentString = StringBuilder(zDoc.content)
            }


            // For end of document
            idx = contentString.length

            if (idx > 0) {
                try {
                    if ('\n' != contentString[idx - 1]) {
                        isContentEdited = true
                        repairDetails["para_in_end_of_document"] = "false"
                        format = json.encodeToJsonElement(ZWParaStyle()) as JsonObject
                        contentString = insertAt(contentString, styles, idx, '\n', format)
                    }
                } catch (ex: Exception) {
                    LOGGER.info("Exception in repairDocument when process end of document" + ex)
                    styles = zDoc.styles
                    contentString = StringBuilder(zDoc.content)
                }

            }
            idx = 0

            // Footnote/endnote fields: insert the '#' char after the field when its note section exists,
            // otherwise delete the field. Auto date fields lose their stale content.
            try {
                idx = contentString.indexOf('\u000e', idx)
                while (idx >= 0) {
                    // A footnote or endnote field is kept only if some section char's style has
                    // the same value as the field style under the same key.
                    format = styles[idx]
                    if (format != null &&
                        ("endnote".toJsonElement() == format["type"] ||
                                "footnote".toJsonElement() == format["type"])
                    ) {
                        var sectionIndex = 0
                        var isNoteSectionPresent = false
                        do {
                            sectionIndex =
                                contentString.indexOf('\u0003', sectionIndex)
                            if (sectionIndex >= 0) {
                                val sectionFormat = styles[sectionIndex]
                                if (sectionFormat != null && "${sectionFormat[""]}" == "${format[""]}") {
                                    isNoteSectionPresent = true
                                    break;
                                } else {
                                    sectionIndex++
                                }
                            }
                        } while (sectionIndex != -1);
                        nextChar = contentString[idx + 1]

                        // If the note section exists and '#' does not follow the field, '#' is
                        // inserted after the field with a ZWEndFootNoteStyle of size 12 built from
                        // the field's type and id.
                        if (isNoteSectionPresent) {
                            if (nextChar != '#') {
                                isContentEdited = true
                                val id = "${format[""]}"
                                val cls = "${format["type"]}";
                                val noteStyle = ZWEndFootNoteStyle(cls, id)
                                noteStyle.size = 12f
                                format = json.encodeToJsonElement(noteStyle) as JsonObject
                                contentString = insertAt(
                                    contentString,
                                    styles,
                                    idx + 1,
                                    '#',
                                    format
                                )
                                idx++
                            }
                            // Combined with the idx++ after an insertion, the search resumes after
                            // the '#'. For example, with the field at 10, '#' goes in at 11 and
                            // the search starts at 12.
                            idx = contentString.indexOf('\u000e', ++idx)
                            continue
                        } else {
                            // Without a note section, the field char is deleted, then a following
                            // '#', then the char that has moved into idx, which is treated as the
                            // range end. Styles are removed in step.
                            isContentEdited = true
                            contentString.deleteCharAt(idx); styles.removeAt(idx) // delete field

                            // delete autolink char
                            if (nextChar == '#') {
                                contentString.deleteCharAt(idx); styles.removeAt(idx)
                            }

                            contentString.deleteCharAt(idx); styles.removeAt(idx) // delete range end
                            idx = contentString.indexOf('\u000e', ++idx)
                            continue
                        }
                    } else if (format != null && "autofield".toJsonElement() == format["type"]
                        && "autodate".toJsonElement() == format["ftype"]
                        && 1 == "${format["isauto"]}".toInt()
                    ) {
                        idx++
                        val endIdx = contentString.indexOf('\u000f', idx);
                        for (i in idx + 1 until endIdx) {
                            styles.removeAt(idx + 1);
                            contentString.deleteCharAt(idx + 1);
                            isContentEdited = true;
                        }
                    }
                    idx = contentString.indexOf('\u000e', ++idx)
                }
            } catch (ex: Exception) {
                LOGGER.log(
                    "warning",
                    "Exception in repairDocument when process note section/auto date field" + ex
                )
                styles = zDoc.styles
                contentString = StringBuilder(zDoc.content)
            }


            try {
                // Reads a defaults entry through a template, so it is never null, and takes a
                // regex match of it, falling back to "0". A value at or below zero resets that
                // entry through ZWRepairUtils.set. A parse failure restores defaults.
                var defaultTabPoint: String? = "${defaults[""]}"
                if (defaultTabPoint != null) {
                    val result = "".toRegex().find(defaultTabPoint, 0)
                    defaultTabPoint = result?.value ?: "0"
                    if (defaultTabPoint.toDouble() <= 0.0) {
                        defaults = ZWRepairUtils.set(
                            defaults,
                            "",
                            ""
                        )
                    }
                }
            } catch (ex: Exception) {
                LOGGER.log(
                    "warning",
                    "Exception in repairDocument when process Tab Points in BodyFormat" + ex
                )
                defaults = zDoc.defaults
            }


            // Handle Incorrect List format:
            try {
                // Each numeric listFormat entry outside the allowed set is set to 0; string
                // entries are skipped. For example, 5 becomes 0 and 255 is kept. A failure
                // restores defaults from zDoc.
                val listFormat = defaults["listFormat"] as? JsonObject
                if (listFormat != null) {
                    val allowedListObj =
                        setOf(0, 1, 2, 3, 4, 6, 7, 8, 11, 255)
                    for (k in listFormat.keys) {
                        val isString = listFormat[k]?.jsonPrimitive?.isString ?: false
                        if (isString) continue
                        val value = listFormat[k]?.jsonPrimitive?.int
                        if (value != null && !allowedListObj.contains(value)) {
                            defaults = ZWRepairUtils.set(
                                defaults,
                                "listFormat",
                                ZWRepairUtils.set(listFormat, k, 0)
                            )
                        }
                    }
                }
            } catch (ex: Exception) {
                LOGGER.log("warning", "Exception in repairDocument when process list format", ex)
                defaults = zDoc.defaults
            }

            try {
                var sectionIdx = 0
                sectionIdx = contentString.indexOf('\u0003', sectionIdx)
                while (sectionIdx >= 0) {
                    val sectionFmt = styles[sectionIdx];
                    if (sectionFmt != null && sectionFmt[""] == "textbox".toJsonElement()) {
                        var textboxContent: String?;
                        var sectionEndIndex = contentString.indexOf('\u0003', sectionIdx + 1);
                        if (sectionEndIndex == -1) {
                            sectionEndIndex = contentString.length;
                        }
                        textboxContent = contentString.substring(sectionIdx, sectionEndIndex);
                        idx = 0;
                        idx = textboxContent.indexOf('\u0013', idx);
                        while (idx >= 0) {
                            // idx is relative to the textbox substring, so adding sectionIdx gives
                            // the position in styles.
                            var imageStartIndex = idx + sectionIdx;
                            format = styles[imageStartIndex]
                            // A floating image (wrapType set) inside a textbox loses wrapType,
                            // positionH and positionV. No characters change, so positions stay
                            // valid.
                            if (
                                format != null
                                && format["type"] == "image".toJsonElement()
                                && format["wrapType"] != null
                            ) {
                                isContentEdited = true
                                format = ZWRepairUtils.remove(format, "wrapType")
                                format = ZWRepairUtils.remove(format, "positionH")
                                format = ZWRepairUtils.remove(format, "positionV")
                                styles[imageStartIndex] = format

                                repairDetails["Float_object_inside_textbox"] = "true"
                            }
                            idx = textboxContent.indexOf('\u0013', idx + 1);
                        }
                    }
                    sectionIdx = contentString.indexOf('\u0003', sectionIdx + 1);
                }
            } catch (ex: Exception) {
                LOGGER.info("Exception in repairDocument when process in Float image inside textbox" + ex)
                styles = zDoc.styles
                contentString = StringBuilder(zDoc.content)
            }

            try {
                // Named ranges arrive as a JSON string under "namedRange" and are decoded into an
                // op list. retain accumulates op counts into a content offset. A start annotation
                // records its offset and op index in rngsInDoc; an end annotation checks the
                // content it encloses. When ranges is null or empty, the pass is skipped.
                if (ranges != null && !ranges.isEmpty()) {
                    var text: String?
                    val rngsInDoc: ZWMap<String, NamedRangePairs> = ZWMap()
                    val namedRangeString: String = "${ranges["namedRange"]}";
                    val namedRanges: ZWArrayList<JsonObject> = json.decodeFromString<ZWArrayList<JsonObject>>(
                        namedRangeString
                    )

                    var annotation: JsonObject?
                    var op: JsonObject
                    var rng: NamedRangePairs?
                    var rangeLen = namedRanges.size
                    var isRangesCorrupted = false
                    var retain = 0
                    var i = 0

                    while (i < rangeLen) {
                        op = namedRanges[i]
                        if (op[""] != null) {
                            retain += op[""]?.jsonPrimitive?.int ?: 0
                        } else if (op[""] != null) {
                            annotation = op[""] as JsonObject
                            if (annotation["start"] != null) {
                                rng = NamedRangePairs()
                                rng.start = retain
                                rng.index = i
                                rngsInDoc[annotation[""]?.jsonPrimitive?.content ?: ""] = rng
                            } else {
                                // An end annotation with no recorded start is removed alone; i--
                                // then i++ leaves i on the op that shifted into this slot.
                                if (rngsInDoc[annotation[""]?.jsonPrimitive?.content] == null) {
                                    removeRangeAndUpdateIdx(namedRanges, rngsInDoc, i, -1);
                                    i--;
                                    rangeLen = namedRanges.size;
                                    isRangesCorrupted = true;
                                    i++;
                                    continue;
                                }
                                rng = rngsInDoc[annotation[""]?.jsonPrimitive?.content]
                                if (rng == null) rng = NamedRangePairs();
                                // The text between the range start and the current offset is what
                                // the range covers.
                                text = contentString.substring(rng.start, retain)
                                // An empty range loses both its end and start ops. i -= 2 then i++
                                // nets one step back: with the start at 3 and the end at 7, op 8
                                // shifts to 6, and i becomes 6.
                                if (rng.start == retain) {
                                    removeRangeAndUpdateIdx(namedRanges, rngsInDoc, i, rng.index);
                                    // Decrease -2 for current index and previous index as it was removed
                                    i -= 2;
                                    rangeLen = namedRanges.size;
                                    i++;
                                    continue;
                                }
                                // A range covering only a single paragraph char is removed the
                                // same way.
                                if (text.length == 1) {
                                    if (text.indexOf('\n') > -1) {
                                        removeRangeAndUpdateIdx(namedRanges, rngsInDoc, i, rng.index);
                                        // Decrease -2 for current index and previous index as it was removed
                                        i -= 2;
                                        rangeLen = namedRanges.size;
                                        isRangesCorrupted = true;
                                        i++;
                                        continue;
                                    }
                                }
                                var tableStart = text.indexOf('\u0010')
                                val tableEnd = text.indexOf('\u0011')
                                // A range containing only one of table start and table end cuts a
                                // table and is removed. Here i -= 2 is followed by the i += 1 at
                                // the end of the loop.
                                if (
                                    tableStart > -1 && tableEnd == -1 ||
                                    tableStart == -1 && tableEnd > -1
                                ) {
                                    removeRangeAndUpdateIdx(namedRanges, rngsInDoc, i, rng.index)
                                    i -= 2
                                    rangeLen = namedRanges.size
                                    isRangesCorrupted = true
                                } else if (tableStart == -1 && tableEnd == -1) {
                                    val rowStart = text.indexOf('\u0012')
                                    val cellStart = text.indexOf('\u001c')
                                    if (rowStart > -1 || cellStart > -1) {
                                        removeRangeAndUpdateIdx(namedRanges, rngsInDoc, i, rng.index)
                                        i -= 2
                                        rangeLen = namedRanges.size
                                        isRangesCorrupted = true
                                    }
                                } else if (tableStart > -1 && tableEnd > -1) {
                                    // When both table chars are present, each table start must
                                    // have an end found by DocUtil.getTableEnd; the first miss
                                    // removes the range and stops the check.
                                    while (tableStart > -1) {
                                        val endIdx: Int = DocUtil.getTableEnd(text, tableStart)
                                        if (endIdx == -1) {
                                            removeRangeAndUpdateIdx(namedRanges, rngsInDoc, i, rng.index)
                                            i -= 2
                                            rangeLen = namedRanges.size
                                            isRangesCorrupted = true
                                            break
                                        }
                                        tableStart = text.indexOf('\u0010', tableStart + 1)
                                    }
                                }
                            }
                        }
                        i += 1
                    }
                    // Stores the edited op list back under namedRange. A failure restores ranges
                    // from zDoc.
                    ranges = ZWRepairUtils.set(ranges, "namedRange", namedRanges)
                }
            } catch (e: Exception) {
                LOGGER.info("Exception in repairDocument when processing named ranges: $e")
                ranges = zDoc.ranges
            }

            idx = 0
            try {
                idx = contentString.indexOf('\u000e', idx)
                while (idx >= 0) {
                    format = styles[idx]
                    // A signer field followed by an image char whose style has no src, or an empty
                    // one, copies src from the field's sfInfo object into that image style.
                    if (format != null && "signerfield".toJsonElement() == format["type"]) {
                        nextChar = contentString[idx + 1]

                        if (nextChar != '\u0013') {
                            idx = contentString.indexOf('\u000e', ++idx)
                            continue
                        } else {
                            var signImageFormat = styles[idx + 1]
                            if (signImageFormat != null &&
                                (signImageFormat["src"] == null || signImageFormat["src"] == "".toJsonElement())
                            ) {
                                isContentEdited = true;
                                val sfInfo = format["sfInfo"] as JsonObject
                                signImageFormat = ZWRepairUtils.set(signImageFormat, "src", sfInfo["src"])
                                styles[idx + 1] = signImageFormat
                            }
                        }

                    }
                    idx = contentString.indexOf('\u000e', ++idx)
                }
            } catch (ex: Exception) {
                LOGGER.log(
                    "warning",
                    "Exception in repairDocument when process signature image fieldx" + ex
                )
                styles = zDoc.styles
                contentString = StringBuilder(zDoc.content)
            }

            try {
                var index = contentString.indexOf('\u000e', 0)
                while (index >= 0) {
                    val nextIndexChar = contentString[index + 1]
                    if ('\u000f' == nextIndexChar) {
                        val rangeFormat = styles.get(index)
                        val endFormat = styles.get(index + 1)
                        if (rangeFormat != null) {
                            val fieldTypes = arrayOf<JsonElement>(
                                "mergeField".toJsonElement(),
                                "repeat_start".toJsonElement(),
                                "autoformula".toJsonElement(),
                                "nextrecord".toJsonElement()
                            )
                            if (fieldTypes.contains(rangeFormat["ftype"]) &&
                                endFormat != null &&
                                "${rangeFormat[""]}" == "${endFormat[""]}"
                            ) {
                                contentString.delete(index, index + 2)
                                for (i in 0 until 2) {
                                    styles.removeAt(index)
                                }
                                isContentEdited = true;
                            } else {
                                LOGGER.log("info", "EMPTY RANGE OTHER THAN MERGE FIELDS. FORMAT: {0}", rangeFormat)
                            }
                        }
                    }
                    index = contentString.indexOf('\u000e', index + 1)
                }
            } catch (e: Exception) {
                LOGGER.log("warning", "Exception in repairDocument when process Empty range chars", e)
            }

            LOGGER.info("Repair Document completed.")

            // Writes the repaired content and the current styles, defaults and ranges back into
            // zDoc, which the finally block attaches to the result.
            zDoc.content = contentString.toString()
            zDoc.styles = styles
            zDoc.defaults = defaults
            zDoc.ranges = ranges
            // repair_reload is set only when some pass changed content or styles.
            if (isContentEdited) {
                repairObj.repair_reload = true
            }
            repairedInfo.isContentModified = isContentEdited
            repairedInfo.repairDetails = repairDetails
            repairedInfo.cellIdxArray = cellIdxArray
            repairedInfo.corruptedFormats = corruptedFormats

        } catch (e: Exception) {
            LOGGER.log("warning", "Exception in repair document ", e)
        } finally {

            repairObj.repairedContent = zDoc
            repairObj.repairedInfo = repairedInfo
        }
        return json.encodeToString<RepairObj>(repairObj)
    }

    /**
     * Patterns built from control characters. regEx drives the first pass, elsePattern finds
     * conditional else separators, and rangeCharRegEx finds range chars for pairing.
     */
    private val regEx: Regex = ("\u0003|" + "").toRegex()
    private val elsePattern: Regex = ("\u0014" + "").toRegex()
    private val rangeCharRegEx: Regex =
        ("\u000e|" + "").toRegex()

    /**
     * Removes one op, or an end op and its start op, from namedRanges. The end index is removed
     * first; since it comes after the start, removing it leaves rngStartIdx valid. Passing -1
     * skips a removal. Only removing the start shifts recorded start indices, so only that removal
     * calls updateIndex.
     */
    private fun removeRangeAndUpdateIdx(
        namedRanges: ZWArrayList<JsonObject>,
        rngsInDoc: ZWMap<String, NamedRangePairs>,
        idxToBeRemoved: Int,
        rngStartIdx: Int,
    ) {
        if (idxToBeRemoved > -1) {
            namedRanges.removeAt(idxToBeRemoved)
        }
        if (rngStartIdx > -1) {
            namedRanges.removeAt(rngStartIdx)
            updateIndex(rngStartIdx, rngsInDoc)
        }
    }

    /**
     * Decrements the stored op index of every recorded range whose index was after the removed
     * one, so later end annotations remove the right start op.
     */
    private fun updateIndex(idx: Int, rngsInDoc: ZWMap<String, NamedRangePairs>,) {
        rngsInDoc.forEach { _, value ->
            if (value.index > idx) {
                value.index = value.index - 1
            }
        }
    }


    /**
     * Inserts a style and a character at the same index, keeping styles aligned with content.
     * Exceptions are caught and ignored, and the same builder is returned.
     */
    private fun insertAt(
        contentString: StringBuilder, formats: MutableList<JsonObject?>,
        idx: Int, c: Char, format: JsonObject,
    ): StringBuilder {

        try {
            formats.add(idx, format)
            contentString.insert(idx, c)
        } catch (e: Exception) {

        }
        return contentString
    }

    /**
     * Converts Kotlin values to JsonElement, recursing into lists and maps; map entries with
     * non-String keys are dropped, and other types throw. The repair passes use it to compare
     * string literals with parsed style values as JSON string primitives.
     */
    fun Any?.toJsonElement(): JsonElement {
        return when (this) {
            null -> JsonNull
            is String -> JsonPrimitive(this)
            is Number -> JsonPrimitive(this)
            is Boolean -> JsonPrimitive(this)
            is JsonElement -> this
            is List<*> -> JsonArray(this.map { it.toJsonElement() })
            is Map<*, *> -> buildJsonObject {
                for ((k, v) in this@toJsonElement) {
                    if (k is String) put(k, v.toJsonElement())
                }
            }
            else -> throw IllegalArgumentException("Unsupported type")
        }
    }

    /**
     * Returns a LoggerApi whose log and info bodies are empty, so messages sent to it are
     * discarded.
     */
    fun getGlobalLogger(): LoggerApi {
        return object : LoggerApi {
            override fun log(level: String, msg: String, obj: Any?) {
            }

            override fun info(msg: String) {
            }
        }
    }

}
