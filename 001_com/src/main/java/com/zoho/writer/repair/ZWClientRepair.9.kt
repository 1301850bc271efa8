package com.zoho.writer.repair

import com.zoho.writer.constants.LOGGER
import com.zoho.writer.constants.THEME_NAME_REPAIR_MAP
import com.zoho.writer.docTree.styles.ZWImageStyle
import com.zoho.writer.docTree.styles.bodyFormat.ListStyle
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.zwArrayListOf
import com.zoho.writer.utils.Utils
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Repairs document format maps in place, filling in missing fields and dropping inconsistent ones.
 */
class ZWClientRepair {
    var flagMap: MutableMap<String, Boolean?>?=null
    private var defaults:MutableMap<String,Any?>?=null
    var styleMap:MutableMap<String,Any?>?=null
    var isOld=false

    /**
     * Mutates listFormat in place. Any exception stops the rest of the migration and is only
     * printed.
     */
    fun processListFormatMigration(listFormat: MutableMap<String, Any?>){
        try {
            listFormat.forEach {
                if(it.key=="abstractNums" || it.key=="defaultAbstractNums"){
                    val format= it.value as MutableMap<String, Any?>
                    var defaults: MutableMap<String, Any?>? = null
                    var listStyleDefaults : Map<String,Any?>? = null
                    format.forEach { absNums ->
                        val abstractNumId = absNums.key
                        val format= absNums.value as MutableMap<String, Any?>
                            format.forEach { levelsData ->
                                val levelKey = levelsData.key
                                val levelsObj = levelsData.value
                                // An empty level is filled from the list style defaults
                                if (levelsObj is MutableMap<*, *> && levelsObj.isEmpty()) {
                                    // The list style defaults are parsed once per "abstractNums"
                                    // or "defaultAbstractNums" group, and only when an empty level
                                    // is found. This local is used here, not the class property.
                                    if (defaults == null) {
                                        defaults = korLibsJson.parse(ListStyle.listStyleobj) as? MutableMap<String, Any?>
                                        listStyleDefaults = defaults?.getAsMap("defaults")
                                    }
                                    // When no defaults exist for this abstract id, the "#0"
                                    // defaults are used.
                                    var defaultLevels  = listStyleDefaults?.getAsMap(abstractNumId)?: listStyleDefaults?.getAsMap("#0")
                                    defaultLevels?.getAsMap(levelKey)?.let {
                                        (levelsObj as MutableMap<String, Any?>).putAll(it)
                                    }
                                }
                                val levelsFormat = levelsObj as? MutableMap<String, Any?>
                                val paraFormat = levelsFormat?.get("paraFormat") as? MutableMap<String, Any?>
                                paraFormat?.let {
                                    processParaMigration(it, true)
                                }

                                // A level without "type" gets 0. A "startsWith" that is missing or
                                // not an Int (for example 1.0) becomes 1.
                                if(levelsFormat?.containsKey("type")?.not() == true){
                                    levelsFormat["type"] = 0
                                }
                                if (levelsFormat != null && levelsFormat["startsWith"] !is Int) {
                                    levelsFormat["startsWith"] = 1
                                }

                        }
                    }

                }
                if(it.key=="nums"){
                    val format= it.value as MutableMap<String, Any?>
                    val nums = format.values.filterIsInstance<MutableMap<String, Any?>>()
                    nums.forEach {
                        val startOverride = it["startOverride"] as? MutableMap<String, Any?>
                        val levelOverride = it["levelOverride"] as? MutableMap<String, Any?>
                        startOverride?.forEach { entry ->
                            val key = entry.key
                            val value = entry.value

                            // A bare Int override is wrapped in a map, so 3 becomes {"startsWith":
                            // 3}.
                            if (value is Int) {
                                startOverride[key] = mutableMapOf("startsWith" to value)
                            } else if (value is Map<*, *>) {
                                if (value["startsWith"] !is Int) {
                                    val nestedMap = value as MutableMap<String, Any?>
                                    nestedMap["startsWith"] = 1
                                }
                            }
                        }
                        levelOverride?.forEach {
                            val value = it.value
                            val levelFormat = value as? MutableMap<String, Any?>
                            val paraFormat = levelFormat?.get("paraFormat") as? MutableMap<String, Any?>
                            paraFormat?.let {
                                processParaMigration(it, true)
                            }
                        }
                    }
                }
            }
        }catch (e:Exception){
            println("Exception while migrating list formats: ${e.message}")
        }

    }



    /**
     * The three try blocks are separate, so a failure in one stage does not skip the later stages.
     */
    private fun processParaMigration(format: MutableMap<String, Any?>, isDefaultStyle: Boolean) {
        try {
            if (format.containsKey("tps")) {
                var tpsArray = format["tps"] as? MutableList<MutableMap<String, Any?>> ?: mutableListOf()
                tpsArray.forEach {
                    // Tab stops without a "point" default to "0.5in".
                    if (it.containsKey("point").not()) {
                        it["point"] = "0.5in"
                    }
                }
            }
            val bgc = format["bgc"] as? String
            bgc?.let {
                // Theme colour names found in the repair map are replaced. Unknown values are
                // kept.
                format["bgc"] = THEME_NAME_REPAIR_MAP[it] ?: it
            }

            var paraBorders = format["borders"] as? MutableMap<String, Any?>?
            paraBorders?.let {
                processBorderObjectMigration(it)
            }
            var lsData = format.getAsMap("ls_data")
            // Empty list data carries no list, so the paragraph type is dropped along with it.
            if (lsData != null && lsData.isEmpty()) {
                format.remove("ls_data")
                format.remove("ps_type")
            }
        }catch (exception:Exception){
            LOGGER.log("info", "Exception while migrating paragraphs tps processing", exception)
        }

        try {
            if (format.containsKey("ts")) {
                val textFormat = format["ts"] as MutableMap<String, Any?>
                processTextMigration(textFormat)
            }
        }catch (exception:Exception){
            LOGGER.log("info", "Exception while migrating paragraphs int process Text Migration", exception)
        }

        try {
            // Only default styles keep "textFormat".
            if (isDefaultStyle.not() && format.containsKey("textFormat")){
                format.remove("textFormat")
            }
            // The steps below keep "ps_type" == "list" in step with "ls_data". List data without
            // an "id", or with a negative level "l", is removed together with "ps_type".
            if (format.containsKey("ls_data") && format.containsKey("ps_type").not()) {
                format["ps_type"] = "list"
            }
            if (format.containsKey("ls_data").not() && format["ps_type"]=="list") {
                format.remove("ps_type")
            }
            format["ls_data"]?.let { lsData ->
                if ((lsData as MutableMap<String, Any?>).containsKey("id").not()) {
                    format.remove("ls_data")
                    format.remove("ps_type")
                }
            }
            var lsDataMap = (format.getAsMap("ls_data"))
            lsDataMap?.get("l")?.let {
                if ((it as Number).toInt() < 0) {
                    format.remove("ls_data")
                    format.remove("ps_type")
                }
            }
            // Flags that are present with a null value become false. Absent flags stay absent.
            if (format.containsKey("en_pb")) {
                format["en_pb"] = format["en_pb"] ?: false
            }
            if (format.containsKey("en_kn")) {
                format["en_kn"] = format["en_kn"] ?: false
            }
            if (format.containsKey("en_wo")) {
                format["en_wo"] = format["en_wo"] ?: false
            }
            if (format.containsKey("en_bl")) {
                format["en_bl"] = format["en_bl"] ?: false
            }
            if (format.containsKey("hd")) {
                // A heading value with no paragraph style info in the class-level defaults is
                // reset to "0".
                if (getParaStyleInfo(defaults,  format["hd"].toString()) == null) {
                    format["hd"] = "0"
                }
            }
            if (format.containsKey("textFormat")) {
                val textFormat = format["textFormat"] as MutableMap<String, Any?>
                processTextMigration(textFormat)
            }

        }catch (exception:Exception){
            LOGGER.log("info", "Exception while migrating paragraphs attributes processing", exception)
        }
    }

    /**
     * Rewrites an old watermark image map into the new image style shape, replacing all of its
     * keys.
     */
    private fun convertOldWMToNewWM(format: MutableMap<String, Any?>) {

        val o = korLibsJson.parse(Json.encodeToString(ZWImageStyle(0f, 0f, "")))
        var imageFormat = o as MutableMap<String, Any?>
        // These lookups must run before format.clear(), which removes "props" and "zwpictProps".
        val pictObj = format.getAsMap("props").getAsMap("fill").getAsMap("pict")
        val dimension= format.getAsMap("props").getAsMap("transform").getAsMap("dim")
        val orgDim= format.getAsMap("zwpictProps").getAsMap("dim")
        // Only these keys are carried over from the old map.
        val ss = listOf("wrapType", "positionH", "positionV", "src")

        ss.forEach { key ->
            format[key]?.let { value ->
                imageFormat[key] = value
            }
        }
        format.clear()
        format.putAll(imageFormat)
        if(dimension!=null){
            // Current size is read as Double, while the original size below is read as Int.
            val height = dimension["height"] as Double
            val width = dimension["width"] as Double
            format["ht"] = height
            format["wid"] = width
        }
        if(orgDim!=null){
            val originalHeight = (orgDim["height"] as Int).toDouble()
            val originalWidth = (orgDim["width"] as Int).toDouble()
            format["orginalHt"] = originalHeight
            format["orginalWid"] = originalWidth
        }
        val wmInfo = mutableMapOf(
            "type" to "picture"
        )
        // Opacity defaults to 50. An alpha of 0.4 gives 40.
        var opacity = 50
        if (pictObj.getAsMap("props")?.containsKey("alpha") == true) {
            opacity = ((pictObj.getAsMap("props")?.get("alpha") as Double) * 100).toInt()
        }
        format["op"] = opacity
        format["wm_info"] = wmInfo
        // A new random 12-character id is generated on every conversion.
        format["fid"] = Utils.getRandomString(12)
        format["render_type"] = "float"
    }

    /**
     * Keys naming features that have no HTML rendering.
     */
    object HtmlUnsupportedFeatures {
        const val SHADOW_SHAPE = "shadowShape"
        const val REFLECTION_SHAPE = "reflectionShape"
        const val CHART = "chart"
        const val TRACK_CHANGE = "tc"
    }

    /**
     * Collects unsupported feature names. The flag is set separately from the list.
     */
    class UnsupportedFeaturesData(val unsupportedList: ZWArrayList<String> = zwArrayListOf(), var isUnsupported: Boolean = false)

}
