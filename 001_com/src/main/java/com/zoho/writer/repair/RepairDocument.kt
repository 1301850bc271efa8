package com.zoho.writer.repair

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
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.builtins.nullable

/**
 * Holds only the shared Json and logger instances; repair keeps all of its working state in
 * locals.
 */
object RepairDocument {

    /**
     * Lenient parsing that skips unknown keys, so input with extra fields or loosely quoted values
     * still decodes into ZRepairDoc and the other serializable types used here.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    /**
     * Built once when the object is first used and handed to LOGGER.setGlobalLogger at the start
     * of each repair call.
     */
    private val globalLog: LoggerApi = getGlobalLogger()

    /**
     * Exposes the same adapter instance that repair installs.
     */
    fun getGlobalLog(): LoggerApi {
        return globalLog
    }

    /**
     * Takes the document JSON and a rid that this method does not read, and returns a RepairObj
     * encoded as JSON. Content and styles are treated as parallel sequences: styles[i] is the
     * format of content[i], and null marks a character with no format. Each later pass searches
     * the content as the passes before it left it.
     */
    fun repair(docContent: String, rid: String?): String {
        // Decoding happens before any try block, so malformed input makes repair throw instead of
        // returning a result.
        val zDoc = json.decodeFromString(ZRepairDoc.serializer(), docContent)


        LOGGER.setGlobalLogger(globalLog)
        // Mutable copy of the text; the passes below edit it and the styles list in lockstep.
        var contentString = StringBuilder(zDoc.content)
        var styles: MutableList<JsonObject?> = zDoc.styles
        var defaults: JsonObject = zDoc.defaults
        var ranges: JsonObject? = zDoc.ranges
        // repairObj is what gets serialized; repairedInfo collects flags and details and is
        // attached to it in the finally block.
        val repairObj = RepairObj()
        val repairedInfo = RepairedInfo()

        try {
            LOGGER.log(
                "warning",
                " Content length before repair: Content Length:" + contentString.length + " & Format Length:" + styles.size
            )

            // Working variables reused across passes: idx is the current search position, prevChar
            // and nextChar hold the neighbours of the character at idx, and hfType is a bitmask of
            // the hf_type values seen on content sections.
            var prevChar = '\u0000'
            var hfType = 0
            var idx = 0
            var isContentModified = false
            // Positions where a paragraph character was inserted before a cell, table start, table
            // end or row character, recorded as they were at insertion time and reported in
            // repairedInfo.
            val cellIdxArray: MutableList<Int> = ArrayList()

            var format: JsonObject? = null
             var prevSectionType: JsonElement? = null

            // Keys name the repair and values are "true"/"false" strings or the character
            // involved; insertion order is kept, and a repeated key keeps its first position with
            // the latest value.
            val repairDetails: MutableMap<String, String> = LinkedHashMap()
            // Characters whose format was replaced in the first pass, one entry per repaired
            // position, so duplicates are kept.
            val corruptedFormats = ArrayList<Char>()

            // First pass: walk each character matched by regEx and replace a missing format, or a
            // wrong type on a TOC end or table end character, with ZWRepairUtils's default for
            // that character.
            try {
                // Matches are taken one at a time with find(content, index + 1); this pass only
                // replaces entries in styles, so content positions do not move.
                var result = regEx.find(contentString)
                var index = result?.range?.first

                while (index != null && index >= 0) {
                    var update = false
                    format = styles[index]
                    val indexChar = contentString[index]

                    // Guillemet characters are matched by regEx but left as they are, whatever
                    // their format.
                    if ('\u00AB' == indexChar || '\u00BB' == indexChar) {
                        // Do nothing for this character
                    } else {
                        if (format == null) {
                            if ('\uEEFF' != indexChar && '\u0011' != indexChar && '\u000B' != indexChar) {
                                repairDetails["format_missing_tocend_tablend_linebreak"] = "true"
                            }
                            update = true
                        } else if ('\uEEFF' == indexChar) {
                            // A TOC end character must carry a format whose type is "tocend"; any
                            // other type, or no type at all, triggers replacement.
                            if (format["type"]!= toJsonElement("tocend")) {
                                update = true
                            }
                        } else if ('\u0011' == indexChar) {
                            if (format["type"] != toJsonElement("tableend")) {
                                update = true
                            }
                        }

                        // format_missing keeps only the last repaired character, since the key is
                        // overwritten on each repair.
                        if (update) {
                            repairDetails["format_missing"] = "$indexChar"
                            repairedInfo.formatMissing = true
                            val character = contentString[index]
                            styles[index] = ZWRepairUtils.defaultStyleAsJsonObject(character)
                            corruptedFormats.add(character)
                        }
                    }

                    result = regEx.find(contentString, index + 1)
                    index = result?.range?.first
                }


                // Second pass: sections. st holds the section type of the current section
                // character and becomes prevSectionType for the next one.
                var st:JsonElement? = null
                var itrHfType = 0
                val hfTypeList = ArrayList<Int>()
                 // styles[0] is read as the first section's format; its headerIds and footerIds
                 // are copied into lists without duplicates, pruned and extended below, and
                 // written back at the end of this pass.
                 var firstSecFormat: JsonObject? = styles[0]
                val hIds  = firstSecFormat?.get("headerIds") as JsonArray?
                val fIds = firstSecFormat?.get("footerIds") as JsonArray?
                val headerIds = ArrayList<String>()
                val footerIds = ArrayList<String>()

                if (hIds != null) {
                    for (x in hIds) {
                        val id = x.jsonPrimitive.content
                        if (!headerIds.contains(id)) headerIds.add(id)
                    }
                }
                if (fIds != null) {
                    for (y in fIds) {
                        val id = y.jsonPrimitive.content
                        if (!footerIds.contains(id)) footerIds.add(id)
                    }
                }

                // Header and footer sids actually found on section characters, used below to prune
                // headerIds and footerIds.
                val allHeaderIds = ArrayList<String>()
                val allFooterIds = ArrayList<String>()

                // Maps sid to the format of each kept section; a later section whose sid is
                // already here is treated as a duplicate and removed.
                val sectionMap = LinkedHashMap<String, JsonObject?>()

                idx = 0
                idx = contentString.indexOf('\u0003', idx)

                while (idx >= 0) {
                    format = styles[idx]
                    // check the section char contains the style or not.
                    if (format == null) {
                        // A section character with no format becomes a space, so it no longer
                        // counts as a section; its styles entry stays null.
                        repairDetails["section_char_format_null"] = "true"
                        repairedInfo.sectionCharWithOutFmt = true
                        isContentModified = true
                        contentString = contentString.replaceRange(idx, idx + 1, " ") as StringBuilder
                    } else if (toJsonElement("section") != format["type"]) {
                        // Handling the section char does not contain the section style.
                        isContentModified = true
                        // A section character whose format type is not "section" becomes a space
                        // with a plain text style, keeping content and styles the same length.
                        styles[idx] = json.encodeToJsonElement(ZWTextStyle.serializer(), ZWTextStyle()) as JsonObject
                        contentString = contentString.replaceRange(idx, idx + 1, " ") as StringBuilder
                    } else {
                        format = json.encodeToJsonElement(JsonObject.serializer(), format) as JsonObject
                        // A missing sid becomes the string "null" here, so two sections without a
                        // sid count as duplicates of each other.
                        val sid = format["sid"]?.jsonPrimitive?.content.toString()
                        // A duplicate section is removed: everything from this section character
                        // up to, not including, the next one (or to the end) is deleted from
                        // content and styles. Example: sections at 0, 10 and 25 where 10 repeats
                        // the sid at 0: indices 10 to 24 go, the section from 25 moves to 10, and
                        // continue re-examines idx 10 without advancing.
                        if (sectionMap.containsKey(sid)) {
                            // Duplicate section indices fixed
                            var endIdx = contentString.indexOf('\u0003', idx + 1)
                            val startIdx = idx
                            // With no later section, deletion runs to the end and idx becomes -1,
                            // so the loop stops after continue.
                            if (endIdx == -1) {
                                endIdx = contentString.length
                                idx = -1
                            }
                            contentString = contentString.replaceRange(startIdx, endIdx, "") as StringBuilder
                            // Removing at startIdx repeatedly deletes endIdx - startIdx entries,
                            // because each removal shifts the next one down into startIdx.
                            for (n in startIdx until endIdx) {
                                styles.removeAt(startIdx)
                            }
                            continue
                        }
                        st =  styles[idx]?.get("st")
                        // Content sections: hf_type is a bitmask, and the first time bit 1 or bit
                        // 2 appears, the header/footer types it needs are queued in hfTypeList.
                        // Going by sectionIdSequence, bit 1 queues 4 and 5 (firstPage header and
                        // footer), bit 2 queues 0 and 2 (evenPage header and footer). Example:
                        // hfType 0 and hf_type 3 queue 4, 5, 0, 2 and set hfType to 3; a later
                        // hf_type 1 adds nothing.
                        if (toJsonElement("content") == st) {

                            val sectionFormat: JsonObject? = styles[idx]
                            sectionMap[sid] = sectionFormat
                            itrHfType = sectionFormat?.get("hf_type")?.jsonPrimitive?.int ?: 0
                            if (hfType != (hfType or itrHfType)) {
                                if ((itrHfType and 1) == 1 && (hfType and 1) != 1) {
                                    hfTypeList.addAll(mutableListOf(4, 5))
                                }
                                if ((itrHfType and 2) == 2 && (hfType and 2) != 2) {
                                    hfTypeList.addAll(mutableListOf(0, 2))
                                }
                                hfType = hfType or itrHfType
                            }
                        } else if (toJsonElement("header") == st) {
                            // A header whose sid is listed in headerIds and that has an hftype
                            // marks that kind of header as present and removes one matching entry
                            // from hfTypeList, so that type is not generated below.
                            val sectionFormat: JsonObject? = styles[idx]
                            sectionMap[sid] = sectionFormat
                            val hfSid = sectionFormat?.get("sid")?.jsonPrimitive?.content.toString()
                            allHeaderIds.add(hfSid)
                            if (headerIds.contains(hfSid) && sectionFormat?.get("hftype")!= null) {
                                // hftype is parsed from the element's JSON text: a number 4 gives
                                // "4", while a quoted string fails to parse and sends control to
                                // this pass's catch block.
                                val hftype: Int = Integer.parseInt(sectionFormat["hftype"].toString())
                                when (hftype) {
                                    0 -> repairedInfo.evenPageHeaderPresent = true
                                    1 -> repairedInfo.headerPresent = true
                                    4 -> repairedInfo.firstPageHeaderPresent = true
                                }
                                val typeIdx = hfTypeList.indexOf(hftype)
                                if (typeIdx >= 0) hfTypeList.removeAt(typeIdx)
                            }
                        } else if (toJsonElement("footer") == st) {
                            // Footer sections mirror the header branch, with footer hftypes 2, 3
                            // and 5 and footerIds.
                            val footerSectionFormat: JsonObject? = styles[idx]
                            sectionMap[sid] = footerSectionFormat
                            val hfSid = footerSectionFormat?.get("sid")?.jsonPrimitive?.content.toString()
                            allFooterIds.add(hfSid)
                            if (footerIds.contains(hfSid) && footerSectionFormat?.get("hftype")!= null) {
                                val hftype: Int = Integer.parseInt(footerSectionFormat["hftype"].toString())
                                when (hftype) {
                                    2 -> repairedInfo.evenPageFooterPresent = true
                                    3 -> repairedInfo.footerPresent = true
                                    5 -> repairedInfo.firstPageFooterPresent = true
                                }
                                val typeIdx = hfTypeList.indexOf(hftype)
                                if (typeIdx >= 0) hfTypeList.removeAt(typeIdx)
                            }
                        }



                        // A kept section character after position 0 must follow a paragraph
                        // character; if not, a '\n' with a default paragraph style is inserted
                        // before it, and idx moves onto the section character again.
                        if (idx > 0) {
                            prevChar = contentString[idx - 1]
                            if ('\n' != prevChar) {
                                // The para_in_sectionend detail is recorded only when the previous
                                // section seen had type content, header or footer; the insertion
                                // happens either way.
                                if (prevSectionType != null && (toJsonElement("content") == prevSectionType
                                            || toJsonElement("header") == prevSectionType
                                            || toJsonElement("footer") == prevSectionType)
                                ) {
                                    repairDetails["para_in_sectionend"] = "false"
                                }
                                repairedInfo.paraCharMissingInSection = true
                                isContentModified = true
                                val paraStyle = json.encodeToJsonElement(ZWParaStyle.serializer(), ZWParaStyle())
                                contentString = insertAt(
                                    contentString,
                                    styles,
                                    idx,
                                    '\n',
                                    paraStyle as JsonObject
                                )
                                idx++
                            }
                        }
                    }
                    // For a section character turned into a space, st still holds the value from
                    // the last real section, so prevSectionType carries over.
                    prevSectionType = st
                    idx = contentString.indexOf('\u0003', idx + 1)
                }

                // Drops listed header ids that no section in the content carries; x only advances
                // when nothing was removed, since removeAt shifts the next id into x.
                var x = 0
                while (x < headerIds.size) {
                    if (!allHeaderIds.contains(headerIds[x])) {
                        headerIds.removeAt(x)
                    } else {
                        x++
                    }
                }

                // Same pruning for footer ids.
                var y = 0
                while (y < footerIds.size) {
                    if (!allFooterIds.contains(footerIds[y])) {
                        footerIds.removeAt(y)
                    } else {
                        y++
                    }
                }

                // Generates the header and footer types still left in hfTypeList. hftype indexes
                // sectionIdSequence to give the sid, e.g. 4 gives firstPage_header, and types 0, 1
                // and 4 are headers.
                if (hfTypeList.size > 0) {
                    val headerTypes = intArrayOf(0, 1, 4)
                    val sectionIdSequence = arrayOf(
                        "evenPage_header",
                        "default_header",
                        "evenPage_footer",
                        "default_footer",
                        "firstPage_header",
                        "firstPage_footer"
                    )
                    isContentModified = true
                    val size = hfTypeList.size
                    for (m in 0 until size) {
                        val hftype = hfTypeList[m]
                        val sid = sectionIdSequence[hftype]
                        val secType: String
                        // The sid is added to the id list even when a section with it already
                        // exists; in that case no new section is appended.
                        if (headerTypes.contains(hftype)) {
                            secType = "header"
                            headerIds.add(sid)
                        } else {
                            secType = "footer"
                            footerIds.add(sid)
                        }
                        // A new section is appended at the very end: a section character and a
                        // paragraph character, with a matching header or footer section style and
                        // a default paragraph style, keeping content and styles aligned.
                        if (sectionMap[sid] == null) {
                            contentString.append('\u0003')
                            contentString.append('\n')
                            val sectionStyle =
                                if (secType == "header") json.encodeToJsonElement(ZWHeaderSectionStyle.serializer(), ZWHeaderSectionStyle(sid, hftype)) as JsonObject else json.encodeToJsonElement(ZWFooterSectionStyle.serializer(), ZWFooterSectionStyle(sid, hftype)) as JsonObject

                            styles.add(sectionStyle)
                            styles.add(json.encodeToJsonElement(ZWParaStyle.serializer(), ZWParaStyle()) as JsonObject)
                        }
                    }
                }

                // firstSecFormat is rebuilt with the pruned and extended id lists and stored back
                // as the format at position 0; JsonObject is immutable, so each set result is
                // reassigned.
                if (firstSecFormat != null) {
                    firstSecFormat = ZWRepairUtils.set(firstSecFormat, "headerIds", headerIds)
                    firstSecFormat = ZWRepairUtils.set(firstSecFormat, "footerIds", footerIds)
                }
                styles[0] = json.encodeToJsonElement(JsonObject.serializer().nullable, firstSecFormat) as JsonObject

            } catch (ex: Exception) {
                // A failure in the first two passes is logged, and content and styles are
                // reassigned from zDoc before the remaining passes run.
                LOGGER.log("info", "Exception in repairDocument when process in section idx", ex)
                styles = zDoc.styles
                contentString = java.lang.StringBuilder(zDoc.content)
            }

            // Collect the positions of the else separators by their field id.
            var result = elsePattern.find(contentString)
            var firstElseIdx: Int? = result?.range?.first
            val elseFields = LinkedHashMap<String, Int>()
            var nextElseIdx: Int?
            var elsSeperatorIdx = firstElseIdx
            // Keys are the id element's JSON text; a later else separator with the same id
            // overwrites the stored position.
            while (elsSeperatorIdx != null && elsSeperatorIdx >= 0) {
                idx = elsSeperatorIdx
                format = styles[idx]
                val fieldId :String? = format?.get("id")?.toString()
                if (fieldId != null) {
                    elseFields[fieldId]= idx
                }
                result = elsePattern.find(contentString, elsSeperatorIdx + 1)
                nextElseIdx = result?.range?.first
                elsSeperatorIdx = nextElseIdx
            }
            val matches = rangeCharRegEx.findAll(contentString)
            val rangePairs = LinkedHashMap<String, Int>()
            var indexEmptyFieldStartEnd: MutableList<Int> = ArrayList()
            for (match in matches) {
                idx = match.range.first
                format = styles[idx]
                // A range character without a format, or with a format lacking an id, is queued
                // for deletion.
                if (format == null) {
                    indexEmptyFieldStartEnd.add(idx)
                    continue
                }
                if (format["id"]!=null) {

                    val fieldId: String = format["id"].toString()
                    val fieldIdx = rangePairs[fieldId]
                    // First occurrence of an id: its position is kept until the partner turns up.
                    if (fieldIdx == null) {
                        rangePairs[fieldId] = idx
                    } else {
                        // If the second occurrence is another start, or the same character as the
                        // first, both positions are saved under id+position keys; whatever is left
                        // in rangePairs at the end is deleted, so such mismatched pairs go.
                        if (contentString[idx] == '\u000E' ||  contentString[idx] == contentString[fieldIdx]) {
                            rangePairs[fieldId + idx] = idx
                            rangePairs[fieldId + fieldIdx] = fieldIdx
                        }
                        // A completed non-conditional pair is forgotten, which keeps both
                        // characters. A conditional_if pair is kept only when an else separator
                        // with the same id exists, and that separator then survives too; a
                        // conditional_if_end without an else is queued, and its start stays in
                        // rangePairs, so both are deleted.
                        if (format["type"] != toJsonElement("conditional_if_start") && format["type"]!= toJsonElement("conditional_if_end")) {
                            rangePairs.remove(fieldId)
                        } else {
                            if (elseFields.containsKey(fieldId)) {
                                elseFields.remove(fieldId)
                                rangePairs.remove(fieldId)
                            } else if (rangePairs.containsKey(fieldId) && format["type"] == toJsonElement("conditional_if_end")) {
                                indexEmptyFieldStartEnd.add(idx)
                            }
                        }
                    }
                } else {
                    indexEmptyFieldStartEnd.add(idx)
                }
            }

            // Else separators still in elseFields found no matching conditional pair and are
            // removed.
            var elseFieldsArr = ZWArrayList<Int>()
            if (elseFields.isNotEmpty()) {
                for (element in elseFields.values) {
                    elseFieldsArr.add(element)
                }
            }
            var i = 0
            for (elseIdx in elseFieldsArr) {
                // Positions were taken before any deletion, so each earlier deletion shifts the
                // target down by one. Example: separators at 10 and 20 delete index 10, then 20 -
                // 1 = 19.
                val indexPosChange = i++
                contentString.deleteCharAt(elseIdx - indexPosChange)
                styles.removeAt(elseIdx - indexPosChange)
                isContentModified = true
                repairDetails["conditional_repair_done"] = "true"

                // Queued range positions after the deleted separator move down by one so they
                // still point at the same characters.
                for (key in rangePairs.keys.toList()) {
                    if (rangePairs[key] != null) {
                        val rangeIndex = rangePairs[key] ?: -1
                        if (rangeIndex > elseIdx - indexPosChange) {
                            rangePairs[key] = rangeIndex - 1
                        }
                    }
                }

                indexEmptyFieldStartEnd.forEachIndexed { index, value ->
                    if (value > elseIdx - indexPosChange) {
                        indexEmptyFieldStartEnd[index] = value - 1
                    }
                }
            }

            elseFieldsArr = ZWArrayList()
            // Unpaired starts and ends still in rangePairs join the deletion queue, which is
            // sorted so the running offset below works.
            for(value in rangePairs.values){
                indexEmptyFieldStartEnd.add(value)
            }
            rangePairs.clear()
            indexEmptyFieldStartEnd.sort()

            var posChange = 0
            // Deletes in ascending order, subtracting the number already deleted. Example: queue
            // [3, 7, 9] deletes index 3, then 6, then 7.
            for (emptyIdx in indexEmptyFieldStartEnd) {
                idx = emptyIdx - posChange++
                contentString.deleteCharAt(idx)
                styles.removeAt(idx)
                isContentModified = true
            }
            indexEmptyFieldStartEnd = ArrayList<Int>()

            var isTOCStartPresent = false
            var tocStartIdx = -1
            try {
                idx = 0
                idx = contentString.indexOf('\uEEFE', idx)
                while (idx >= 0) {
                    if (!isTOCStartPresent) {
                        tocStartIdx = idx
                        isTOCStartPresent = true
                    } else {
                        contentString = contentString.replaceRange(idx, idx + 1, " ") as StringBuilder
                        styles.set(idx, json.encodeToJsonElement(ZWTextStyle.serializer(), ZWTextStyle()) as JsonObject)
                        isContentModified = true
                        repairDetails["tocstart_more_than_once"] = "true"
                    }
                    idx = contentString.indexOf('\uEEFE', idx + 1)
                }
            } catch (ex: Exception) {
                LOGGER.info("Exception in repairDocument when process in TOC start idx$ex")
                styles = zDoc.styles
                contentString = StringBuilder(zDoc.content)
            }

            try {
                idx = 0
                var isTOCEndPresent = false
                idx = contentString.indexOf('\uEEFF', idx)
                // A TOC start with no TOC end anywhere in the content is turned into a space with
                // a plain text style.
                if (isTOCStartPresent && idx < 0) {
                    contentString = contentString.replaceRange(tocStartIdx, tocStartIdx + 1, " ") as StringBuilder
                    styles[tocStartIdx] = json.encodeToJsonElement(ZWTextStyle.serializer(), ZWTextStyle()) as JsonObject
                    isContentModified = true
                }
                // Only the first TOC end is kept; later ones become spaces with a plain text
                // style.
                while (idx >= 0) {
                    if (!isTOCEndPresent) {
                        isTOCEndPresent = true
                    } else {
                        contentString = contentString.replaceRange(idx, idx + 1, " ") as StringBuilder
                        styles[idx] = json.encodeToJsonElement(ZWTextStyle.serializer(), ZWTextStyle()) as JsonObject
                        isContentModified = true
                        repairDetails["tocend_more_than_once"] = "true"
                    }
                    idx = contentString.indexOf('\uEEFF', idx + 1)
                }
            } catch (ex: Exception) {
                LOGGER.info("Exception in repairDocument when process in TOC end idx$ex")
                styles = zDoc.styles
                contentString = StringBuilder(zDoc.content)
            }

            idx = 0
            try {
                idx = contentString.indexOf('\u001C', idx)
                while (idx >= 0) {

                    format = styles[idx+1]
                    if (format == null) {
                        styles[idx + 1] = json.encodeToJsonElement(ZWTextStyle.serializer(), ZWTextStyle()) as JsonObject
                        isContentModified = true
                        repairDetails["format_null_after_cell"] = "true"
                    }
                    // A cell at index 0 makes idx - 1 negative, which throws and leads to this
                    // pass's catch block.
                    prevChar = contentString[idx - 1]
                    if (prevChar != '\u0012' && prevChar != '\n') {
                        cellIdxArray.add(idx)
                        repairedInfo.paraCharMissingInCell = true
                        isContentModified = true
                        repairDetails["cell_prev_char = row|para"] = "false"
                        contentString = insertAt(
                            contentString,
                            styles,
                            idx,
                            '\n',
                            json.encodeToJsonElement(ZWParaStyle.serializer(), ZWParaStyle()) as JsonObject
                        )
                        // After the insertion the cell sits at idx + 1; incrementing idx keeps the
                        // next search from finding the same cell again.
                        idx++
                    }

                    idx = contentString.indexOf('\u001C', idx + 1)
                }
            } catch (ex: Exception) {
                LOGGER.info("Exception in repairDocument when process in cell idx$ex")
                styles = zDoc.styles
                contentString = StringBuilder(zDoc.content)
            }

            idx = 0
            try {
                // hr pass (\r): the character before an hr must be a paragraph, cell or table end
                // character, otherwise a '\n' with a default paragraph style is inserted in front.
                idx = contentString.indexOf('\r', idx)
                while (idx >= 0) {
                    // Gives the character right after the hr a plain text style if it has no
                    // format.
                    format = styles[idx+1]
                    if (format == null) {
                        styles[idx + 1] = json.encodeToJsonElement(ZWTextStyle.serializer(), ZWTextStyle()) as JsonObject
                        isContentModified = true
                        repairDetails["format_null_after_hr"] = "true"
                    }
                    prevChar = contentString[idx - 1]
                    if ('\n' != prevChar && '\u001C' != prevChar && '\u0011' != prevChar) {
                        repairedInfo.paraCharMissingBeforeHr = true
                        isContentModified = true
                        repairDetails["hr_prev_char = para|cell|tableend"] = "false"
                        contentString = insertAt(
                            contentString,
                            styles,
                            idx,
                            '\n',
                            json.encodeToJsonElement(ZWParaStyle.serializer(), ZWParaStyle()) as JsonObject
                        )
                    }

                    // After an insertion the hr has moved to idx + 1, so this fills the hr's own
                    // format if missing; with no insertion it rechecks the character after the hr.
                    format = styles[idx+1]
                    if (format == null) {
                        styles[idx + 1] = json.encodeToJsonElement(ZWTextStyle.serializer(), ZWTextStyle()) as JsonObject
                        isContentModified = true
                    }
                    // Searching from idx + 2 steps past the hr in both cases.
                    idx = contentString.indexOf('\r', idx + 2)
                }
            } catch (ex: Exception) {
                LOGGER.info("Exception in repairDocument when process in hr idx$ex")
                styles = zDoc.styles
                contentString = StringBuilder(zDoc.content)
            }

            idx = 0
            var nextChar = '\u0000'
            try {
                idx = contentString.indexOf('\u0010', idx)
                var isParaRepairDone = false
                while (idx >= 0) {
                    isParaRepairDone = false
                    prevChar = contentString[idx - 1]
                    nextChar = contentString[idx + 1]
                    // A table start directly followed by a table end is removed together with it,
                    // and break ends this pass, so later table starts are not examined here.
                    if ('\u0011' == nextChar) {
                        contentString = contentString.replaceRange(idx, idx + 2, "") as StringBuilder
                        for (n in 0..1) {
                            styles.removeAt(idx)
                        }
                        isContentModified = true
                        repairDetails["tablestart & tableend are nearby"] = "true"
                        break
                    }

                    // nextChar was read before this insertion, so the row check below still refers
                    // to the character after the table start.
                    if ('\n' != prevChar) {
                        cellIdxArray.add(idx)
                        repairedInfo.paraCharMissingInCell = true
                        isContentModified = true
                        repairDetails["table_prev_char = para"] = "false"
                        isParaRepairDone = true
                        contentString = insertAt(
                            contentString,
                            styles,
                            idx,
                            '\n',
                            json.encodeToJsonElement(ZWParaStyle.serializer(), ZWParaStyle()) as JsonObject
                        )
                    }

                    // Everything between the table start and the first row character after it is
                    // deleted; after an insertion, idx is first moved back onto the table start.
                    if ('\u0012' != nextChar) {
                        if (isParaRepairDone) {
                            idx++
                        }
                        val rowIdx = contentString.indexOf('\u0012', idx)
                        contentString = contentString.replaceRange(idx + 1, rowIdx, "") as StringBuilder
                        for (n in idx + 1 until rowIdx) {
                            styles.removeAt(idx + 1)
                        }
                        repairDetails["table_next_char = row"] = "false"
                        isContentModified = true
                    }

                    // idx + 2 skips the table start and the row character that now follows it.
                    idx = contentString.indexOf('\u0010', idx + 2)
                }
            } catch (ex: Exception) {
                LOGGER.info("Exception in repairDocument when process in table start idx$ex")
                styles = zDoc.styles
                contentString = StringBuilder(zDoc.content)
            }

            idx = 0
            try {
                idx = contentString.indexOf('\u0011', idx)
                while (idx >= 0) {
                    prevChar = contentString[idx - 1]
                    if ('\n' != prevChar) {
                        cellIdxArray.add(idx)
                        repairedInfo.paraCharMissingInCell = true
                        isContentModified = true
                        repairDetails["tableend_prev_char = para"] = "false"
                        contentString = insertAt(
                            contentString,
                            styles,
                            idx,
                            '\n',
                            json.encodeToJsonElement(ZWParaStyle.serializer(), ZWParaStyle()) as JsonObject
                        )
                    }
                    idx = contentString.indexOf('\u0011', idx + 2)
                }
            } catch (ex: Exception) {
                LOGGER.info("Exception in repairDocument when process in table end idx$ex")
                styles = zDoc.styles
                contentString = StringBuilder(zDoc.content)
            }

            idx = 0
            try {
                idx = contentString.indexOf('\u0012', idx)
                while (idx >= 0) {
                    nextChar = contentString[idx + 1]
                    if (nextChar != '\u001C') {
                        repairDetails["row_next_char = cell"] = "false"
                        isContentModified = true
                        val nextCellIdx =  contentString.indexOf('\u001C', idx + 1)
                        contentString = contentString.replaceRange(idx + 1, nextCellIdx, "") as StringBuilder
                        for (n in idx + 1 until nextCellIdx) {
                            styles.removeAt(idx + 1)
                        }
                    }
                    // The deletion above only touched characters after idx, so prevChar is still
                    // the row's own predecessor.
                    prevChar = contentString[idx - 1]
                    if (prevChar != '\u0010' && '\n' != prevChar) {
                        repairDetails["row_prev_char = para|table"] = "false"
                        cellIdxArray.add(idx)
                        repairedInfo.paraCharMissingInCell = true
                        isContentModified = true
                        contentString = insertAt(
                            contentString,
                            styles,
                            idx,
                            '\n',
                            json.encodeToJsonElement(ZWParaStyle.serializer(), ZWParaStyle()) as JsonObject
                        )
                        // Moves idx back onto the row after the insertion.
                        idx++
                    }

                    idx = contentString.indexOf('\u0012', idx + 1)
                }
            } catch (ex: Exception) {
                LOGGER.info("Exception in repairDocument when process in row idx$ex")
                styles = zDoc.styles
                contentString = StringBuilder(zDoc.content)
            }


            // Add a para char at the end of the document if it is missing
            idx = contentString.length
            if (idx > 0) {
                try {
                    if ('\n' != contentString[idx - 1]) {
                        isContentModified = true
                        repairDetails["para_in_end_of_document"] = "false"
                        contentString = insertAt(
                            contentString,
                            styles,
                            idx,
                            '\n',
                            json.encodeToJsonElement(ZWParaStyle.serializer(), ZWParaStyle()) as JsonObject
                        )
                    }
                } catch (ex: Exception) {
                    LOGGER.info("Exception in repairDocument when process end of document$ex")
                    styles = zDoc.styles
                    contentString = StringBuilder(zDoc.content)
                }
            }


            // Repair note fields and auto date fields that start at \u000e
            idx = 0
            try {
                // Note and auto date field pass over range start characters.
                idx = contentString.indexOf('\u000e', idx)
                var fieldStyle: JsonObject? = null
                while (idx >= 0) {
                    fieldStyle = styles[idx]
                    if (fieldStyle != null) {
                        // An endnote or footnote field counts as valid only if some section
                        // character's format has a sid equal to the field's id, both compared as
                        // JSON text.
                        if (toJsonElement("endnote") == fieldStyle["type"] || toJsonElement("footnote") == fieldStyle["type"]) {
                            var sectionIndex = 0
                            var isNoteSectionPresent = false
                            // Scans section characters from the start of content until a match, or
                            // until indexOf returns -1.
                            do {
                                sectionIndex = contentString.indexOf('\u0003', sectionIndex)
                                if (sectionIndex >= 0) {
                                    val sectionFormat: JsonObject? = styles[sectionIndex]
                                    if (sectionFormat != null && sectionFormat["sid"].toString() == fieldStyle["id"].toString()) {
                                        isNoteSectionPresent = true
                                        break
                                    }
                                    sectionIndex++
                                }
                            } while (sectionIndex != -1)
                            nextChar = contentString[idx + 1]
                            if (isNoteSectionPresent) {
                                // With its section present, the field start must be followed by
                                // '#'; if not, a '#' with a ZWEndFootNoteStyle built from the
                                // field's type and id, at size 12, is inserted after it and idx
                                // moves onto the '#'.
                                if (nextChar != '#') {
                                    isContentModified = true
                                    val id:String = fieldStyle["id"].toString()
                                    val cls: String = fieldStyle["type"].toString()
                                    val sectionFormat = ZWEndFootNoteStyle(cls, id)
                                    sectionFormat.size = 12f
                                    contentString = insertAt(
                                        contentString, styles, idx + 1, '#',
                                        json.encodeToJsonElement(ZWEndFootNoteStyle.serializer(), sectionFormat) as JsonObject
                                    )
                                    idx++
                                }
                            } else {
                                // Without a matching section the field is deleted: its start
                                // character, a following '#' if there is one, and then one more
                                // character after those.
                                isContentModified = true
                                contentString.deleteCharAt(idx)
                                styles.removeAt(idx)
                                if (nextChar == '#') {
                                    contentString.deleteCharAt(idx)
                                    styles.removeAt(idx)
                                }
                                contentString.deleteCharAt(idx)
                                styles.removeAt(idx)
                                idx = contentString.indexOf('\u000e', ++idx)
                                continue
                            }
                        } else if (toJsonElement("autofield") == fieldStyle["type"]
                            && toJsonElement("autodate") == fieldStyle["ftype"] && 1 == fieldStyle["isauto"].toString().toInt()) {
                            idx++
                            val endIdx: Int =  contentString.indexOf('\u000f', idx)
                            for (n in idx + 1 until endIdx) {
                                styles.removeAt(idx + 1)
                                contentString.deleteCharAt(idx + 1)
                                isContentModified = true
                            }
                        }
                    }
                    idx = contentString.indexOf('\u000e', ++idx)
                }
            } catch (ex: Exception) {
                LOGGER.log("warning", "Exception in repairDocument when process note section/auto date field$ex")
                styles = zDoc.styles
                contentString = StringBuilder(zDoc.content)
            }

            // Reset a default tab point that is not positive
            try {
                // The default tab point's JSON text is reduced to its first number. Example:
                // "-1in" gives -1 and is reset to 0.5in, "0.25in" stays, and text with no number
                // is read as 0 and reset.
                var defaultTabPoint: String = defaults["tps"].toString()
                val value = Regex("-?\\d*\\.?\\d+").find(defaultTabPoint)
                defaultTabPoint = value?.value ?: "0"
                val point: Double = java.lang.Double.parseDouble(defaultTabPoint)

                if (point <= 0) {
                    defaults = ZWRepairUtils.set(defaults, "tps", "0.5in")
                }

            } catch (ex: Exception) {
                LOGGER.log("warning", "Exception in repairDocument when process Tab Points in BodyFormat$ex")
                defaults = zDoc.defaults
            }


            // This will change unsupported list format values to default one.
            try {
                // Numeric list format values outside the allowed set are written back as 0; string
                // values, and a listFormat that is not an object, are left alone.
                val listFormat = defaults["listFormat"] as? JsonObject
                if (listFormat != null) {
                    val allowedListObj =  setOf(0, 1, 2, 3, 4, 6, 7, 8, 11, 255)
                    for (k in listFormat.keys) {
                        val value = listFormat[k]
                        if (value is JsonPrimitive && !value.isString) {
                            val listValue = listFormat[k]?.jsonPrimitive?.int
                            if (listValue != null && !allowedListObj.contains(listValue)) {
                                defaults = ZWRepairUtils.set(defaults, "listFormat", ZWRepairUtils.set(listFormat, k, 0))
                            }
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
                    val sectionFmt: JsonObject? = styles[sectionIdx]
                    if (sectionFmt != null) {
                        if (sectionFmt["st"] == toJsonElement("textbox")) {
                            //Any float images should not be present inside text box
                            var sectionEndIndex = contentString.indexOf('\u0003', sectionIdx + 1)

                            if (sectionEndIndex == -1) {
                                sectionEndIndex = contentString.length
                            }
                            val textboxContent = contentString.substring(sectionIdx, sectionEndIndex)
                            idx = 0
                            idx = textboxContent.indexOf('\u0013', idx)

                            while (idx >= 0) {
                                // textboxContent starts at the section character, so adding
                                // sectionIdx turns a local index into a content index.
                                val absIdx = idx + sectionIdx
                                format = styles[absIdx]
                                if (format != null && format["type"] == toJsonElement("image")) {
                                    if (format["wrapType"] != null) {
                                        isContentModified = true
                                        // ZWRepairUtils.remove returns a new object, which is
                                        // stored back into styles.
                                        format = ZWRepairUtils.remove(format, "wrapType")
                                        format = ZWRepairUtils.remove(format, "positionH")
                                        format = ZWRepairUtils.remove(format, "positionV")

                                        styles[absIdx] = format
                                        repairDetails["Float_object_inside_textbox"] = "true"
                                    }
                                }
                                idx = textboxContent.indexOf('\u0013', idx + 1)
                            }
                        }
                    }
                    sectionIdx = contentString.indexOf('\u0003', sectionIdx + 1)
                }
            } catch (ex: Exception) {
                LOGGER.info("Exception in repairDocument when process in Float image inside textbox$ex")
                styles = zDoc.styles
                contentString = StringBuilder(zDoc.content)
            }

            // Remove named ranges that are empty or break the table structure
            try {
                if (ranges != null && ranges.isNotEmpty()) {
                  val rngsInDoc = ZWMap<String, NamedRangePairs>()
                    var op: JsonObject?
                    val namedRangeJson = ranges["namedRange"].toString()
                    // namedRange is read as a list of ops: an op with r advances the text position
                    // by its count, and an op with as carries an annotation that starts a range
                    // (it has start) or ends one.
                    val namedRanges: ZWArrayList<JsonObject> = json.decodeFromString(ZWArrayList.serializer(JsonObject.serializer()), namedRangeJson)
                    var text: String? = null
                    var annotation: JsonObject? = null
                    var rangeLen = namedRanges.size
                    var opIdx = 0
                    var obj: NamedRangePairs?
                    var isRangesCorrupted = false
                    // retain is the content position reached so far, so a range's text is content
                    // from its start up to retain.
                    var retain = 0
                    while (opIdx < rangeLen) {
                        op = namedRanges[opIdx]
                        if ( op["r"]!=null) {
                            retain += op["r"]?.jsonPrimitive?.int ?:0
                        } else if (op["as"] != null) {
                            annotation = op["as"] as JsonObject
                            // A range start records the current position and its op index under
                            // the annotation's id.
                            if (annotation["start"] != null) {
                                obj = NamedRangePairs()
                                obj.start = retain
                                obj.index = opIdx
                                rngsInDoc[annotation["id"]?.jsonPrimitive?.content ?: ""] = obj
                            } else {
                                // An end with no recorded start is removed alone; opIdx is left
                                // unchanged by the -- and ++, so the op that moved into its slot
                                // is read next.
                                if (rngsInDoc[annotation["id"]?.jsonPrimitive?.content] == null) {
                                    removeRangeAndUpdateIdx(namedRanges, rngsInDoc, opIdx, -1)
                                    opIdx--
                                    rangeLen = namedRanges.size
                                    isRangesCorrupted = true
                                    opIdx++
                                    continue
                                }
                                var rng: NamedRangePairs? = rngsInDoc[annotation["id"]?.jsonPrimitive?.content]
                                if (rng == null) {
                                    rng = NamedRangePairs()
                                }
                                text = contentString.substring(rng.start, retain)
                                // An empty range removes both its end and start ops. The start
                                // lies before opIdx, so the op after the end shifts down two
                                // places to opIdx - 1, which -2 then +1 reaches.
                                if (rng.start == retain) {
                                    removeRangeAndUpdateIdx(namedRanges, rngsInDoc, opIdx, rng.index)
                                    opIdx -= 2
                                    rangeLen = namedRanges.size
                                    opIdx++
                                    continue
                                }
                                // A one-character range holding only a paragraph character is
                                // removed.
                                if (text.length == 1) {
                                    if (text!!.indexOf('\n') > - 1) {
                                        removeRangeAndUpdateIdx(namedRanges, rngsInDoc, opIdx, rng.index)
                                        opIdx -= 2
                                        rangeLen = namedRanges.size
                                        isRangesCorrupted = true
                                        opIdx++
                                        continue
                                    }
                                }
                                var tableStart = text!!.indexOf('\u0010')
                                val tableEnd = text!!.indexOf('\u0011')
                                // A range holding a table start without a table end, or the
                                // reverse, is removed; the trailing opIdx++ after -2 again lands
                                // on opIdx - 1.
                                if (tableStart > -1 && tableEnd == -1 || tableStart == -1 && tableEnd > -1) {
                                    removeRangeAndUpdateIdx(namedRanges, rngsInDoc, opIdx, rng.index)
                                    opIdx -= 2
                                    rangeLen = namedRanges.size
                                    isRangesCorrupted = true
                                } else if (tableStart == -1 && tableEnd == -1) {
                                    val rowStart = text!!.indexOf('\u0012')
                                    val cellStart = text!!.indexOf('\u001c')
                                    if (rowStart > -1 || cellStart > -1) {
                                        removeRangeAndUpdateIdx(namedRanges, rngsInDoc, opIdx, rng.index)
                                        opIdx -= 2
                                        rangeLen = namedRanges.size
                                        isRangesCorrupted = true
                                    }
                                } else if (tableStart > -1 && tableEnd > -1) {
                                    // With both present, each table start in the range must have
                                    // its end found by DocUtil.getTableEnd within the range text;
                                    // the first failure removes the range.
                                    while (tableStart > -1) {
                                        val endIdx = DocUtil.getTableEnd(text!!, tableStart)
                                        if (endIdx == -1) {
                                            removeRangeAndUpdateIdx(namedRanges, rngsInDoc, opIdx, rng.index)
                                            opIdx -= 2
                                            rangeLen = namedRanges.size
                                            isRangesCorrupted = true
                                            break
                                        }
                                        tableStart = text!!.indexOf('\u0010', tableStart + 1)
                                    }
                                }
                            }
                        }
                        opIdx++
                    }
                    // The edited op list replaces namedRange; on failure ranges are reassigned
                    // from zDoc.
                    ranges = ZWRepairUtils.set(ranges, "namedRange", namedRanges)
                }
            } catch (e: Exception) {
                LOGGER.info("Exception in repairDocument when processing named ranges: $e")
                ranges = zDoc.ranges
            }

            // Fill in a missing signature image src from the signer field info
            idx = 0
            try {
                // Signature pass: a signerfield start directly followed by an image character gets
                // the image's missing or empty src copied from the field's sfInfo.
                idx = contentString.indexOf('\u000e', idx)
                while (idx >= 0) {
                    format = styles[idx]
                    if (format != null && toJsonElement("signerfield") == format["type"]) {
                        nextChar = contentString[idx + 1]
                        // Any other character after the field start leaves the field unchanged.
                        if (nextChar != '\u0013') {
                             idx = contentString.indexOf('\u000e', ++idx)
                            continue
                        }
                        var signImageFormat: JsonObject? = styles[idx + 1]
                        if (signImageFormat != null && (signImageFormat["src"] == null || signImageFormat["src"] == toJsonElement(""))) {
                            isContentModified = true
                            val sfInfo = format["sfInfo"] as JsonObject
                            signImageFormat = ZWRepairUtils.set(signImageFormat, "src", sfInfo["src"])
                            styles[idx + 1] = signImageFormat
                        }
                    }
                    idx = contentString.indexOf('\u000e', ++idx)
                }
            } catch (ex: Exception) {
                LOGGER.log("warning", "Exception in repairDocument when process signature image fieldx$ex")
                styles = zDoc.styles
                contentString = java.lang.StringBuilder(zDoc.content)
            }


            try {
                // Empty range pass: a range start directly followed by a range end, where the
                // start's ftype is one of the listed field types and both carry the same id text,
                // is removed; other empty ranges are only logged.
                var index = contentString.indexOf('\u000E')
                while (index >= 0) {
                    val nextIndexChar = contentString[index + 1]
                    if ('\u000F' == nextIndexChar) {
                        val rangeFormat: JsonObject? = styles[index]
                        val endFormat: JsonObject? = styles[index + 1]
                        if (rangeFormat != null) {
                            val ftype = rangeFormat["ftype"]
                            val fieldTypes: kotlin.Array<JsonElement> = arrayOf(toJsonElement("mergeField"), toJsonElement("repeat_start"), toJsonElement("autoformula"), toJsonElement("nextrecord"))
                            if (fieldTypes.contains(ftype) && endFormat != null && rangeFormat["id"].toString() == endFormat["id"].toString()) {
                                contentString.delete(index, index + 2)
                                for (n in 0..1) {
                                    styles.removeAt(index)
                                }
                                isContentModified =  true;
                            } else {
                                LOGGER.log(
                                    "info",
                                    "EMPTY RANGE OTHER THAN MERGE FIELDS. FORMAT: {0}",
                                    rangeFormat
                                )
                            }
                        }
                    }
                    index = contentString.indexOf('\u000E', index + 1)
                }
            } catch (e: Exception) {
                // Unlike the other passes, a failure here does not reassign content and styles.
                LOGGER.log("warning", "Exception in repairDocument when process Empty range chars" , e)
            }

            LOGGER.info("Repair Document completed.")
            // Writes the edited parts back into the decoded document object that gets serialized.
            zDoc.content = contentString.toString()
            zDoc.styles = styles
            zDoc.defaults = defaults
            zDoc.ranges = ranges
            // repair_reload is set only when a pass changed content or styles, not for changes
            // limited to defaults or ranges.
            if (isContentModified) {
                repairObj.repair_reload = true
            }

            repairedInfo.isContentModified = isContentModified
            repairedInfo.repairDetails = repairDetails
            repairedInfo.cellIdxArray = cellIdxArray

            repairedInfo.corruptedFormats = corruptedFormats

        } catch (e: Exception) {
            LOGGER.log("warning", "Exception in repair document ", e)
        } finally {
            // Runs after any exception inside the try too, so the result carries zDoc and whatever
            // repairedInfo holds.
            repairObj.repairedContent = zDoc
            repairObj.repairedInfo = repairedInfo
        }

        // The whole RepairObj, repaired document and report, is returned as one JSON string.
        return json.encodeToString(RepairObj.serializer(), repairObj)
    }

  /**
   * Structural characters checked in the first pass; the guillemets are included but skipped
   * there.
   */
  private val regEx = Regex("\u0003|\n|\u0013|\u0010|\u0012|\u001C|\u0011|\u0014|\r|\u000E|\u000F|\uEEFE|\uEEFF|\u000B|\t|\u00AB|\u00BB")
    /**
     * Else separator character of conditional fields.
     */
    private val elsePattern = Regex("\u0014")
    /**
     * Range start and range end characters.
     */
    private val rangeCharRegEx = Regex("\u000e|\u000f")

    /**
     * Removes the end op first and then the start op: the start sits at a smaller index, so
     * removing the later element first leaves the earlier index valid. Either index may be -1 to
     * skip it.
     */
    private fun removeRangeAndUpdateIdx(
        namedRanges: ZWArrayList<JsonObject>,
        rngsInDoc: ZWMap<String, NamedRangePairs>,
        idxToBeRemoved: Int,
        rngStartIdx: Int
    ) {
        if (idxToBeRemoved > -1) {
            namedRanges.removeAt(idxToBeRemoved)
        }

        if (rngStartIdx > -1) {
            namedRanges.removeAt(rngStartIdx)
            // Recorded start indices above the removed start shift down by one; removing the end
            // needs no update, since starts in rngsInDoc were recorded before it.
            updateIndex(rngStartIdx, rngsInDoc)
        }

    }

    /**
     * Decrements each stored op index greater than idx.
     */
    private fun updateIndex(idx: Int, rngsInDoc :ZWMap<String,NamedRangePairs>) {
        rngsInDoc.forEach { _, value ->
            if (value.index > idx) {
                value.index = value.index - 1
            }
        }
    }


    /**
     * Inserts the format and the character at the same index so styles and content stay aligned.
     * Exceptions are swallowed, and the same builder is returned for callers to reassign.
     */
    private fun insertAt(
        contentString: StringBuilder,
        formats: MutableList<JsonObject?>,
        idx: Int,
        c: Char,
        format: JsonObject?
    ): StringBuilder {
        try {
            formats.add(idx, format)
            contentString.insert(idx, c)
        } catch (e: Exception) {

        }
        return contentString
    }

    /**
     * Builds JsonElements for comparison with parsed format fields, e.g. toJsonElement("section")
     * equals a parsed "section" string value. Lists and maps convert recursively, map entries with
     * non-string keys are dropped, and other types throw.
     */
    fun toJsonElement(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is JsonElement -> value
        is List<*> -> JsonArray(value.map { toJsonElement(it) })
        is Map<*, *> -> buildJsonObject {
            value.forEach { (key, entryValue) ->
                if (key is String) {
                    put(key, toJsonElement(entryValue))
                }
            }
        }
        else -> throw IllegalArgumentException("Unsupported type")
    }

    /**
     * Adapter from LoggerApi to java.util.logging under this object's class name.
     */
    fun getGlobalLogger(): LoggerApi {
        return object : LoggerApi {
            private val logger = Logger.getLogger(RepairDocument::class.java.name)
            override fun log(level: String, msg: String, obj: Any?) {

                try {
                    // Level.parse accepts names such as WARNING or INFO after uppercasing; an
                    // unknown level throws, and that exception is printed instead of the message
                    // being logged.
                    logger.log(Level.parse(level.uppercase()), msg, obj)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun info(msg: String) {
                try {
                    // Logs at INFO with a fixed source class and method name.
                    logger.logp(Level.INFO, RepairDocument::class.java.name, "repairImpl()", msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
