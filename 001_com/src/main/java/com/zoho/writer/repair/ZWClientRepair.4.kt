package com.zoho.writer.repair

import com.zoho.writer.ZWDateTime
import com.zoho.writer.ZWUNICODE
import com.zoho.writer.constants.THEME_NAME_REPAIR_MAP
import com.zoho.writer.utils.DocUtil
import com.zoho.writer.utils.Utils

class ZWClientRepair(private var doc : MutableMap<String, Any>, private val timezone: String, private val unsupportedFeatures : UnsupportedFeaturesData? = null) {
    private var defaults: MutableMap<String, Any?>? = doc["defaults"] as MutableMap<String, Any?>?
    private var formats = mutableListOf<MutableMap<String, Any?>?>()
    private var content : String = doc["content"].toString()

    init {
        val docFormats = doc.get("format")

        // Only the first entry is checked. If it is a map, the whole list is taken as maps.
        // Otherwise each string entry is parsed into a map, and null entries stay null so
        // positions still match the characters.
        if (docFormats is List<*> && docFormats.isNotEmpty()) {
            if (docFormats[0] is Map<*, *>?) {
                doc["format"] = (docFormats as List<MutableMap<String, Any?>>).toMutableList()
            } else {

                val formatsList = mutableListOf<MutableMap<String, Any?>?>()

                docFormats.forEach { format ->
                    if (format is String) {
                        formatsList.add(ZWRepairUtils.parseStringAsMap(format as? String))
                    } else {
                        formatsList.add(format?.let { ZWRepairUtils.parseStringAsMap(it as? String) })
                    }
                }
                doc["format"] = formatsList
            }
            // This is the same list object stored in doc["format"], so edits made through formats
            // are included when the doc is serialized at the end.
            this.formats = doc["format"] as MutableList<MutableMap<String, Any?>?>
        }
    }

    fun repairDoc() : String {
        var format: MutableMap<String, Any?>?
        var tocID: String? = null
        var ffId: String? = null

        val defaults = this.defaults
        if (defaults != null) {
            // insert defaults for doc top-level properties here

            if (!defaults.containsKey("type")) defaults["type"] = "body"
            if (!defaults.containsKey("view")) defaults["view"] = "Page View"
            // migrating list styles defined at document level
            defaults["listFormat"]?.let { processListFormatMigration(it as MutableMap<String, Any?>) }

            if (defaults.containsKey("styles")) {
                val styles = defaults["styles"] as MutableMap<String, Any?>
                //adding defaults properties for tables and shapes
                if (!styles.containsKey("table")) styles["table"] = mutableMapOf<String, Any>()
                if (!styles.containsKey("shape")) styles["shape"] = mutableMapOf<String, Any>()

                // A style name is removed only when it is stored as a LinkedHashMap.
                if (styles["name"] as? LinkedHashMap<*, *> != null) styles.remove("name")

                if (styles.containsKey("para")) {
                    var paraDefaults = styles["para"] as MutableMap<String, Any?>
                    for (entry in paraDefaults) {
                        val paraChild = entry.value as MutableMap<String, Any?>
                        // Migrating para style properties here
                        processParaMigration(paraChild, true)
                        // Paragraph styles without info default to being based on h0.
                        if (!paraChild.containsKey("info")) {
                            //adding default heading for paragraph styles
                            paraChild["info"] = mutableMapOf("basedOn" to "h0")
                        }
                    }
                }
                if (styles.containsKey("char")) {
                    var characterDefaults = styles["char"] as MutableMap<String, Any?>
                    for (entry in characterDefaults) {
                        var paraChild = entry.value as MutableMap<String, Any?>
                        processTextMigration(paraChild)
                    }
                }
            }

            // Adding src property if it's missing. Adding it at defaults.
            val listFormat = defaults["listFormat"] as? MutableMap<String, Any?>

            val bulletStyles = listFormat?.get("bulletStyles") as? MutableMap<String, Any?>
            bulletStyles?.forEach {
                val bulletStyle = it.value as? MutableMap<String, Any?>
                val img = bulletStyle?.get("img") as? MutableMap<String, Any?>
                if (img != null) {
                    if (!img.containsKey("src")) {
                        // Bullet images without src get an empty src.
                        img.put("src", "")
                    }
                }
            }
            // mapping theme color names of the document background (bgc)
            (defaults["bgc"] as? String)?.let { pageBackground -> defaults["bgc"] = THEME_NAME_REPAIR_MAP[pageBackground] ?: pageBackground }
        }

        var idx = 0

        // A while loop rather than a for loop, because a removed merge field skips the increment
        // and re-reads the same index. The size is read again on every pass since the list can
        // shrink.
        while (idx < this.formats.size) {
            format = this.formats[idx]
            // marking the document unsupported once a format with unsupported features is found
            if(this.unsupportedFeatures != null && !this.unsupportedFeatures.isUnsupported) {
                this.unsupportedFeatures.isUnsupported = (format != null && checkForUnSupportedFeatures(format, unsupportedFeatures))
            }
            val currentChar = this.getChartAt(idx)
            if (format == null || format.isEmpty()) {
                this.setFormatAt(idx, null)
                // adding text type for unicode characters missed at the end of text metadata
                if (!DocUtil.isBoundaryChar(currentChar) && DocUtil.isBoundaryChar(this.getChartAt(idx-1))) {
                    this.setFormatAt(idx, mutableMapOf("type" to "text"))
                }
                //incase if the unicode character is horizontal tab setting st as tab
                if (currentChar == '\t') this.setFormatAt(idx, mutableMapOf("type" to "text", "st" to "tab"))
                // replacing unsupported control characters in the content
                //checking if char isn't \t since isoControl returns true for this char
                if (currentChar.isISOControl() && currentChar != '\t') {
                    // Replacing one character with one space keeps the content length. This keeps
                    // every character index lined up with its entry in formats.
                    this.content = this.content.replaceRange(idx, idx+1, " ")
                }
            } else {
                //migrating background color
                if (format.containsKey("bgc")) {
                    this@ZWClientRepair.processBGCMigration(format)
                }

                //migrating footnote and endnote formats
                if (format.containsKey("footnote") || format.containsKey("endnote")) {
                    processNotesMigration(format)
                }

                // fieldinfo is kept only when a preceding format entry exists.
                if (format.containsKey("fieldinfo") && this.formats[idx-1] == null) {
                    format.remove("fieldinfo")
                }

                if (format.containsKey("cls")) {
                    when(format["cls"] as String) {
                        "link" -> {
                            // getOrElse yields null at index 0. A link inherits the previous
                            // lnktype only when it is an Int.
                            val prevLinkType = this.formats.getOrElse(idx-1){null}?.get("lnktype") as? Int

                            prevLinkType?.let {
                                format["lnktype"] = it
                            }
                        }
                        else -> {}
                    }
                }

                when(currentChar) {
                    '\u0003' -> processSectionMigration(format)
                    '\n' -> {
                        if(format["type"] != "paragraph") {
                            // A newline whose format is not a paragraph gets the default newline
                            // format.
                            format = ZWRepairUtils.defaultStyleAsKorlibsMap('\n')
                        } else {
                            processParaMigration(format, false)
                        }
                    }
                    '\r' -> {
                        format["borders"]?.let { processBorderObjectMigration(format["borders"] as MutableMap<String, Any?>) }
                    }
                    '\u000e' -> {
                        when(format["type"]) {
                            "mergeField" -> {
                                // a removed field leaves the next format at the same index
                                if(processMergeFieldMigration(idx, format)) continue
                            }
                            "signerfield" -> {
                                // migrating signer field data
                                processSignerFieldMigration(idx, format)
                            }
                            "fillablefield" -> {
                                processFillableFieldMigration(idx, format)
                            }
                            "autofield" -> {
                                processAutoFieldMigration(idx, format)
                            }
                        }
                    }
                    '\u000f' -> processRangeEndMigration(format)
                    '\u0010' -> processTableMigration(format, idx)
                    '\u0013' -> {
                        when(format["type"]) {
                            "image" -> {
                                processImageMigration(format, idx)
                            }

                            "chart" -> {
                                processChartMigration(format)
                            }
                       }
                    }
                    '\u001c' -> processTableCellMigration(format)
                    '\ueefe' -> {
                        // The last TOC start id is remembered and used at the next TOC end. It is
                        // never reset.
                        tocID = format["id"].toString()
                    }
                    '\ueeff' -> {
                        if(!tocID.isNullOrEmpty()) {
                            processTOCEndMigration(format, tocID)
                        }
                    }
                    else -> {
                        if(format["type"] == "text") {
                            if(currentChar.isISOControl() && currentChar != '\t') {
                                this.content = this.content.replaceRange(idx, idx+1, " ")
                            } else {
                                processTextMigration(format)
                            }
                        }

                        // Characters that are not values of DOCUMENT_MAP are always typed as text.
                        if(!ZWUNICODE.DOCUMENT_MAP.containsValue(currentChar) && format["type"] != "text") {
                            format["type"] = "text"
                        }
                    }
                }
            }

            when(currentChar) {
                '\u000b' -> {
                    if(format == null || format["type"] != "br") {
                        format = ZWRepairUtils.defaultStyleAsKorlibsMap('\u000b')
                        this.setFormatAt(idx, format)
                    }
                }
                '\r' -> {
                    if(format == null || format["type"] != "hr") {
                        format = ZWRepairUtils.defaultStyleAsKorlibsMap('\r')
                        this.setFormatAt(idx, format)
                    }
                }
                else -> { }
            }
            otherMailmergeMigration(format, idx)
            when(currentChar) {
                // migrating formats of floating fields
                '\u000e' -> {
                    format = migrateFloatingFieldsFormats('\u000e', format)
                }
                '\u0013' -> {
                    format = migrateFloatingFieldsFormats('\u0013', format)
                }
                else -> { }
            }

            if(currentChar == '\u000e') {
                if(format != null && format["type"] == "link") {
                    var tempIdx = idx + 1
                    var tempfmt = this.formats[tempIdx]

                    var indexToRemove = mutableListOf<Int>()
                    while (true) {

                        if(tempfmt != null && tempfmt["id"] == format["id"] && this.getChartAt(tempIdx) == '\u000f') {
                            break
                        }

                        if(this.getChartAt(tempIdx) == '\u0003' || tempIdx >= this.formats.size) {
                            indexToRemove.clear()
                            break
                        }

                        if(tempfmt != null && tempfmt["type"] == "text") {
                            if(tempfmt.any { it.key == "url" }) {
                                if(tempfmt["url"] != format["url"]) {
                                    // the url of this entry is replaced by the link's url below
                                    indexToRemove.add(tempIdx)
                                }
                            }
                        }
                        tempIdx++
                        tempfmt = this.formats[tempIdx]
                    }

                    for (removeIndex in indexToRemove) {
                        val objToBeRemoved = this.formats[removeIndex]
                        var url = format["url"]
                            if(url != null && objToBeRemoved != null) {
                                objToBeRemoved["url"] = url
                            }
                    }
                    indexToRemove.clear()
                }
            }




            if (format?.get("cls") != null) {
                // Any cls containing nextrecord is reduced to nextrecord, and the preceding entry
                // is tagged with ftype nextrecord.
                if ((format["cls"] as String).indexOf("nextrecord") != -1) {
                    format["cls"] = "nextrecord" // Explicitly set cls as nextrecord if it's any sub types
                    this.formats[idx-1]?.set("ftype", "nextrecord")
                    setFormatAt(idx-1, this.formats[idx-1])
                }
            }

            // These auto classes are kept only when the preceding entry is an autofield.
            if (format?.get("cls") in listOf("autodocversion", "autoauthor", "autodocname")) {
                val prevFormat = this.formats[idx-1]
                if (prevFormat == null || (prevFormat["type"] != "autofield")) {
                    format?.remove("cls")
                    format?.remove("fieldinfo")
                }
            }

            when(currentChar) {
                '\u000e' -> {
                    // A floating field with wrapType but no fid gets a random 12-character fid.
                    if(format?.any { it.key == "wrapType" } == true && format?.get("fid") == null)
                    format?.put("fid", Utils.getRandomString(12))
                    if (format != null && format["type"] == "fillablefield" && ffId == null) {
                        ffId = format["id"] as String
                        val ffInfoMap = format["ffInfo"] as Map<String, Any>
                        if (ffInfoMap["subType"] is String) {
                            if (ffInfoMap["subType"] == "date") {
                                // An empty or single-space date value becomes -1.
                                if (ffInfoMap["value"] == "" || ffInfoMap["value"] == " ") {
                                    (format["ffInfo"] as MutableMap<String, Any?>)["value"] = -1
                                }
                            }
                        }
                    }
                }
                '\u000f' -> {
                    // An end marker carrying only cls fillablefield is turned into a typed
                    // fillablefield end.
                    if (format != null && format["cls"] == "fillablefield" && format["type"] == null) {
                        format["type"] = "fillablefield"
                        format.remove("cls")
                    }
                    if (format != null && format["type"] == "fillablefield" && ffId != null && format["id"] == ffId) {
                        ffId = null
                    }
                }
                else -> { }
            }

            // removing char_sty values which are not present in the character styles of the defaults
            if (format != null && format.any { it.key == "char_sty" }) {
                val charMap = this.defaults.getAsMap("styles").getAsMap("char")
                // char_sty is dropped when it names no character style in the defaults. Without a
                // char map it is kept.
                if (charMap != null && charMap.none { it.key == format?.get("char_sty").toString() }) {
                    format.remove("char_sty")
                }
            }

            // Written back because the branches above may have replaced the local format with a
            // new default map.
            this.setFormatAt(idx, format)


            if (format?.get("type") == "conditional_if_start") {
                if (format["pattern"] == null) {
                    var patternId : Int = 0
                    val conditions = format.getAsList("condition")
                    // One number per condition, joined by OR. For example, three conditions give
                    // "(1OR2OR3)" and an empty list gives "()".
                    var pattern : String = "("
                    conditions?.let {
                        for (condIndex in 0..it.size - 1) {
                            pattern += (++patternId).toString()
                            if (condIndex < (it.size - 1)) {
                                pattern += "OR"
                            }
                        }
                        pattern += ")"
                        format["pattern"] = pattern
                    }
                }
                // Text field infos are built from each condition's lhs fieldId, using it as id,
                // fid and display_name. Building stops at the first mergeField lhs, and entries
                // already added are kept.
                if (format["fieldInfos"] == null) {
                    val fieldInfos = mutableMapOf<String, Any?>()
                    val conditions = format.getAsList("condition")
                    conditions?.let {
                        for (condIndex in 0..it.size - 1) {
                            val condition = conditions[condIndex] as MutableMap<String, Any?>?
                            val lhs = condition.getAsMap("lhs")
                            if (lhs?.get("type") == "mergeField") {// Not handled for Multi Sources
                                break
                            }
                            val fieldId = lhs?.get("fieldId") as String
                            val lhsFieldInfo =  mutableMapOf<String, Any?>(
                                "id" to fieldId,
                                "fid" to fieldId,
                                "display_name" to fieldId,
                                "type" to "text"
                            )
                            fieldInfos[fieldId] = lhsFieldInfo
                            if (condition?.getAsMap("rhs")?.get("fieldinfo") != null) {
                                // Only the first rhs fieldinfo entry is used. Its presence marks
                                // the format with oldCondition.
                                val fieldInfoList = condition?.getAsMap("rhs")?.getAsList("fieldinfo")
                                val fieldId = (fieldInfoList?.get(0) as MutableMap<String, Any?>?)?.get("fieldId") as String
                                val rhsFieldInfo =  mutableMapOf<String, Any?>(
                                    "id" to fieldId,
                                    "fid" to fieldId,
                                    "display_name" to fieldId,
                                    "type" to "text"
                                )
                                fieldInfos[fieldId] = rhsFieldInfo
                                format["oldCondition"] = true
                            }
                        }
                        format["fieldInfos"] = fieldInfos
                    }

                }
            }

            if (format != null && (format["cls"] == "endnote" || format["cls"] == "footnote")) {
                var prvFormat : MutableMap<String, Any?>? = this.formats[idx-1]
                var nextFormat : MutableMap<String, Any?>? = this.formats[idx+1]
                // If either existing neighbour has a type other than this note class, the entry is
                // reset to plain text.
                if (prvFormat != null && prvFormat["type"] != format["cls"] ||
                        nextFormat != null && nextFormat["type"] != format["cls"]) {
                    this.setFormatAt(idx, mutableMapOf("type" to "text"))
                }
            }

            if(format?.get("cls") == "mergeField") {
                // mergeField cls survives only directly after a mergeField entry.
                var prvObj : MutableMap<String, Any?>? = this.formats.getOrElse(idx-1) { null }
                if (prvObj == null || prvObj["type"] != "mergeField") {
                    format?.remove("cls")
                    format?.remove("fieldinfo")
                }
            }

            var isAutoDate : Boolean = (format?.get("type") == "autofield" &&
                    format?.get("ftype") in listOf("autodate", "createddate", "lastmodifieddate"))
            var isDateField : Boolean = (format?.get("type") == "fillablefield" && (format?.getAsMap("ffinfo")?.get("subType") == "date"))
            if (isAutoDate || isDateField) {
                if (format?.get("locale") == null) {
                    // Dates without a locale take the document language, falling back to "en-US".
                    val lang = this.defaults?.get("language") ?: "en-US"
                    format?.put("locale", lang)
                 }

                if(format?.get("ffInfo") != null) {
                    val ffInfoMap = (format?.get("ffInfo") as MutableMap<String,Any?>)
                    // Here a single-space value becomes 0.
                    if(ffInfoMap.get("value") == " ") {
                        ffInfoMap["value"] = 0
                    }
                }
                ZWDateTime.migrateMomentFormat(format, this.timezone)
            }

            if (format?.get("type") == "autofield" && format?.get("ftype") == "autoformula"
                && format?.containsKey("fieldInfos") == true) {
                val field = format?.get("fieldInfos")  as? Map<String, Any?> ?: emptyMap()
                field.forEach  {
                    val info = it.value as? MutableMap<String, Any?>
                    val barcodeInfo = info?.get("barcode_info")  as MutableMap<String, Any?>?

                    if (barcodeInfo != null && !barcodeInfo.containsKey("value")) {
                        // Barcode infos without a value get an empty string.
                        barcodeInfo["value"] = ""
                    }
                }
            }

            // removing tc entries marked for removal
            val tcValsArr = format?.getAsList("tc")
            if (tcValsArr != null) {
                var tcArrIdx = 0
                // The index only advances when nothing was removed, because removeAt shifts the
                // later entries down. The loop stops at the first null or missing entry.
                while (true) {
                    var tcVal = tcValsArr.getOrNull(tcArrIdx) as MutableMap<String, Any?>? ?: break
                    if (tcVal.contains("task") && tcVal["task"] == "remove") {
                        tcValsArr.removeAt(tcArrIdx)
                    }else tcArrIdx += 1
                }
                // An emptied tc list is dropped entirely rather than kept as an empty list.
                if (tcValsArr.size == 0) format?.remove("tc")
            }

            //migration of autopageref to pageref
            if (currentChar == '\u000e') {
                if (format != null && format["type"] == "autofield" && format["ftype"] == "autopageref") {
                    // autopageref becomes a non-automatic pageref. The bookmark id moves into
                    // referenceInfo.refId and the old bookmarkId key is always removed.
                    format["ftype"] = "pageref"
                    format?.put("isauto", 0)
                    val bookmarkId = format["bookmarkId"]

                    //[CAUTION]mandatory to remove the old "bookmarkId" attr
                    bookmarkId?.let {
                        format["referenceInfo"] = mutableMapOf("refId" to it , "isLinked" to true)
                    }

                    format.remove("bookmarkId")
                }
            }

            // A TOC page-number link is converted to pageref. A neighbouring autopno whose id
            // equals this fieldinfo is updated too: the previous one becomes a pageref pointing at
            // this url, and the next one loses its ftype.
            if (format != null && (format["cls"] as? String)?.contains("autopno_toc") == true ) {
                var prvFmt: MutableMap<String, Any?>? = formats.getOrElse(idx-1) { null }
                if (prvFmt != null && prvFmt["ftype"] == "autopno" && prvFmt["id"] == format["fieldinfo"]) {
                    prvFmt["ftype"] = "pageref"
                    prvFmt?.put("isauto", 0)
                    val refInfo = mutableMapOf("refId" to (format["url"] ?: ""), "isLinked" to true)
                    prvFmt["referenceInfo"] = refInfo
                    setFormatAt(idx-1, prvFmt)
                }

                var nextFmt = formats.getOrElse(idx+1) { null }

                if (nextFmt != null && nextFmt["ftype"] == "autopno" && nextFmt["id"] == format["fieldinfo"]) {
                    nextFmt.remove("ftype")
                    setFormatAt(idx+1, nextFmt)
                }

                format?.put("cls", "pageref")
                format?.remove("lnktype")
                format?.remove("url")
            }

            // End markers drop autopageref to match the start conversion above.
            if (currentChar == '\u000f' && format != null && format["type"] == "autofield") {
                if (format["ftype"] == "autopageref") {
                    format?.remove("ftype")
                }
            }

            idx++
        }

        // Written back because control characters may have been replaced with spaces.
        this.doc["content"] = this.content

        // Serializes the whole doc, including the format list edited in place.
        return korLibsJson.stringify(this.doc)
    }
}
