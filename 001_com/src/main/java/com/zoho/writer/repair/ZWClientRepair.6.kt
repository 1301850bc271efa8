package com.zoho.writer.repair

import com.zoho.writer.ZWDateTime
import com.zoho.writer.constants.LOGGER
import com.zoho.writer.constants.SECTION
import com.zoho.writer.constants.THEME_NAME_REPAIR_MAP
import com.zoho.writer.docTree.styles.ZWAutoFieldType
import kotlinx.serialization.json.Json
import kotlin.random.Random

class ZWClientRepair(val doc_id: Int, val doc_info: MutableMap<String, Any>?, data: String, val log_tags: Map<String, Any>?, val type: String = "" ) {
    var migration_info: MutableMap<String, Any> = mutableMapOf()
    /**
     * This lists the kinds of migration recorded, such as "cls_migration", not how many items each
     * one touched.
     */
    val migration_count: List<String>
        get() = migration_info.keys.toList()
    var formats: MutableList<MutableMap<String, Any?>>
    var defaults:  MutableMap<String, Any?>? = null
    val md_table_map = mutableMapOf<String, MDTableMeta>()
    var header_row_index = -1
    var needs_metadata_row_update = false
    val timezone = ZWDateTime.default_timezone
    var upgIncompatibleFonts = listOf<String>()
    var fontMapNeedsUpgrade = ""
    /**
     * True for about one instance in a thousand, since nextDouble() is uniform in [0, 1) and 0.001
     * is 0.1%.
     */
    val samplerFuity = Random.nextDouble() < 0.001

    fun getFontUpgradeCount(): Int{
        // Returns 0 when no font upgrade was recorded.
        val incompatibleFontsCount = migration_info["font_upgrade"] as Int?
        return incompatibleFontsCount ?: 0
    }

    fun setNeedsMetadataRowUpdate(value: Boolean){
        needs_metadata_row_update = value
    }

    /**
     * Property initializers above run first, so defaults is still null when the document is parsed
     * here.
     */
    init {
        formats = getDocumentAsFormats(data)
        setLoggerGlobal(log_tags)
    }

    fun setFormatAt(idx: Int, format: MutableMap<String, Any?>?){
        // A null format throws here instead of storing a null entry.
        formats[idx] = format!!
    }

    /**
     * Returns without recording anything when the value has no repair mapping. The value must be a
     * String, and format["id"] must be a String for the log entry.
     */
    private fun processClsMigration(index: Int, key: String , format: MutableMap<String, Any?>?){
        val value = format!![key] as String
        val old_value= value
        val new_value = UNSUPORTED_CLS_REPAIR_MAP[value]
        if (new_value == null ){return}
        format[key] = new_value
        setFormatAt(index, format)
        // The list is created the first time it is needed, and each repair adds an entry with its
        // old class, new class and element id.
        migration_info["cls_migration"] = migration_info["cls_migration"] ?: mutableListOf<Map<String, String>>()
        (migration_info["cls_migration"] as? MutableList<Map<String, String>>)!!.add( mapOf("old_cls" to old_value,"cls" to new_value as String, "el_id" to format["id"] as String ))
    }

    private fun processAutoFieldMigration(index: Int, format: MutableMap<String, Any?>){
        try {
            val next_format = formats[index + 1]
            val autofieldType = format["ftype"]
            // This makes the following format's fieldinfo point back to this field's id.
            if (next_format != null && next_format["fieldinfo"] != format["id"])
            {
                next_format["fieldinfo"] = format["id"]!!
                setFormatAt(index + 1, next_format)
            }
            if(autofieldType == "autodate" || autofieldType == "createddate" || autofieldType == "lastmodifieddate") {
                // add date_info here.
                val date_info = format["date_info"] as MutableMap<String, Any?>?
                if (date_info == null) {
                    val datefmt = format["datefmt"]
                    if (datefmt != null) {
                        val dateInfo = com.zoho.writer.docTree.styles.ZWDateInfo.default
                        // A known legacy format name is mapped to its pattern, and any other value
                        // is kept as it is.
                        val fmt: String? = ZWDateTime._formatMapping[datefmt as String]
                        dateInfo.dateFormat = fmt ?: datefmt
                        dateInfo.timeZone = timezone
                        val language = defaults?.get("language")
                        if(language != null) dateInfo.locale = language as String
                        // The JSON round trip stores date_info as a plain map, in the same shape
                        // as the rest of the format data.
                        val dateInfoSerialized = getKorLibsJson().parse(
                            Json.encodeToString(com.zoho.writer.docTree.styles.ZWDateInfo.serializer(), dateInfo)
                        )
                        if (dateInfoSerialized != null) format["date_info"] = dateInfoSerialized
                    }
                } else {
                    val adjustment = date_info["adjustment"] as MutableMap<String, Any?>?
                    if (adjustment != null) {
                        val keys = mapOf(
                            "mode" to "add", "days" to 0, "months" to 0, "years" to 0,
                            "hours" to 0, "minutes" to 0, "filter" to mutableMapOf("exclude" to false)
                        )
                        // Only missing adjustment keys are filled, so existing values are kept.
                        for ((k, v) in keys) {
                            if (!adjustment.containsKey(k)) adjustment[k] = v
                        }
                    }
                    listOf("input", "output").forEach { key ->
                        val obj = if (key == "input") date_info["input"] else date_info["output"]
                        val info = obj as? MutableMap<String, Any?>
                        // The timezone is filled only when it is absent or null.
                        if (info != null && info["timezone"] == null) {
                            info["timezone"] = timezone
                        }
                    }
                }
            }
            // A missing or unrecognised ftype falls back to the unknown type.
            val ftype = format["ftype"] as? String
            if (ftype.isNullOrEmpty() || ZWAutoFieldType.entries.none { it.name == ftype }) {
                format["ftype"] = ZWAutoFieldType.unknownType.toString()
            }
            // This runs after the ftype fallback, so the repaired ftype is also checked against
            // the class repair map.
            processClsMigration(index, "ftype", format)
        } catch (e: Exception) {
            LOGGER.log("info", "Exception while migrating fields:",e)
        }
    }

    private fun processRangeEndMigration(format: MutableMap<String, Any?>){
        // Only merge fields keep an ftype, with "mergeField" as the default. On any other range
        // end, ftype is removed.
        val mailMerge = (format["type"] == "mergeField")
        if (mailMerge){
            if (!format.containsKey("ftype")) {
                format["ftype"] =  "mergeField"
                }
        }
        else
        {
            format.remove("ftype")
        }
    }

    private fun processBorderColorValueMigration(format: MutableMap<String, Any?>?) {
        val colorMapping = format?.get("color") as? String
        if ( colorMapping != null && format != null){
            // An empty colour becomes black. A theme name is mapped to its repaired value, and an
            // unknown name is left as it is.
            if (colorMapping.isEmpty())
            {
                format["color"]  = "rgb(0,0,0)"
            }
            else
            {
                val new_color = THEME_NAME_REPAIR_MAP.get(colorMapping)
                format["color"] = new_color ?: colorMapping               // replace colorMapping with default colour mapping
            }
        }
    }

    private fun processBorderObjectMigration(format: MutableMap<String, Any?>){
        processBorderColorValueMigration(getAsMap(format, "border-left"))
        processBorderColorValueMigration(getAsMap(format, "border-right"))
        processBorderColorValueMigration(getAsMap(format, "border-top"))
        processBorderColorValueMigration(getAsMap(format, "border-bottom"))
    }



    private fun processSectionMigration(format: MutableMap<String, Any?>){
        try {
            // Both a missing cols key and an empty cols map get one equal-width column of 6.479in.
            if(!format.containsKey("cols") || ((format["cols"] as? MutableMap<*, *>)?.isEmpty() == true)){
                // Only add cols to content sections
                if(format["st"] == "content"){
                    val colsInfo:MutableMap<String,Any?> =  mutableMapOf("count" to 1,"iseqwidth" to true ,"space" to arrayListOf<String>(),"width" to mutableListOf("6.479in"))
                    format["cols"] = colsInfo             // default column info if not defined
                }
            }

            if (format.containsKey("pagenumber") ){
                // A pagenumber that is not a map throws, and the catch below logs it.
                val pagenumberMap = format["pagenumber"] as MutableMap<String, Any?>
                if (!pagenumberMap.containsKey("pageno_format")){
                    pagenumberMap["pageno_format"] = 0
                }
            }

            if (!format.containsKey("ht")){
                format["ht"] = "0.5in"
            }

            if (!format.containsKey("fb")){
                format["fb"] = "0.5in"
            }

            // Only margins that are absent are filled.
            listOf("mb", "mr", "mt", "ml").forEach { key ->
                if (!format.containsKey(key)) {
                    applyDefaultMargins(key, format)
                }
            }

            if(format["st"] == "content") {
                getAsMap(format, "borders")?.let { borders ->
                val border_image_names = listOf("border-left","border-right","border-top","border-bottom")
                        for(border in border_image_names) {
                                val bord = getAsMap(borders, border)
                                // an image border stores its image data in "type"; move it to "imgData"
                                if (bord?.get("type") is MutableMap<*, *>) {
                                    // imgData is built from the old "type" map before "type" is
                                    // overwritten with "image". Reversing these steps would lose
                                    // b-img and b-svg.
                                    getAsMap(borders,border)?.apply {
                                            put("imgData", mutableMapOf<String, Any?>("b-img" to getAsMap(getAsMap(borders,border),"type")?.get("b-img"), "b-svg" to getAsMap(getAsMap(borders,border),"type")?.get("b-svg")))
                                        getAsMap(borders,border)?.put("type","image")
                                      }
                                }
                            processBorderColorValueMigration(getAsMap(borders,border))
                        }

                }

                // A missing HF_TYPE and a null HF_TYPE both become 0.
                if(!format.containsKey(SECTION.HF_TYPE)){
                    format[SECTION.HF_TYPE] = 0
                }
                else{
                    if(format[SECTION.HF_TYPE] == null){
                        format[SECTION.HF_TYPE] = 0
                    }
                }
                // A string gutter is replaced by a default gutter serialized to a map, or by an
                // empty map if parsing yields null.
                if (format["gutter"] is String) {
                    format["gutter"] = (getKorLibsJson().parse(Json
                        .encodeToString
                            (com.zoho.writer.docTree.styles.ZWGutter.serializer(), com.zoho.writer.docTree.styles.ZWGutter())
                        )) ?: mutableMapOf<String, Any>()
                }
                if (format["breakType"] == 2) {
                    if (!format.containsKey("ht")) {
                        format["ht"] = "0in"
                    }
                }
            }

        }catch(e: Exception){
            LOGGER.log("info", "Exception while migrating section",e)
        }
    }

}
