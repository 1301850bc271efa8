/*
 * Repairs and migrates a document given as a JSON string, where content holds one character per
 * position and the format list holds the style map for the same index. The constructor parses the
 * string and picks up content, the format list and the defaults; the format list comes from
 * "styles", or from "format" when that key holds a non-empty list. repairDoc then migrates the
 * defaults and walks the indices, dispatching on each character to the process* helpers, which
 * rewrite the format maps in place. These helpers share the content and formats fields, and the
 * one that deletes characters also deletes the same number of formats so the two stay aligned. An
 * optional UnsupportedFeaturesData records whether a track change, chart, shadow or reflection was
 * found, and repairDoc writes the updated content back and returns the document serialized.
 */
package com.zoho.writer.repair

import kotlinx.serialization.json.Json
import com.zoho.writer.utils.Utils
import com.zoho.writer.ZWDateTime
import com.zoho.writer.ZWUNICODE
import com.zoho.writer.constants.THEME_NAME_REPAIR_MAP
import com.zoho.writer.constants.SECTION
import com.zoho.writer.docTree.styles.ZWAutoFieldType
import com.zoho.writer.utils.DocUtil
import com.zoho.writer.constants.LOGGER
import com.zoho.writer.docTree.styles.VerticalAlign
import com.zoho.writer.constants.IMAGE
import com.zoho.writer.utils.ConvertUtil
import com.zoho.writer.constants.ATTR_TEXT
import com.zoho.writer.docTree.styles.ZWTableCol
import korlibs.math.roundDecimalPlaces
import com.zoho.writer.docTree.styles.ZWImageStyle
import com.zoho.writer.docTree.styles.bodyFormat.ListStyle
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.zwArrayListOf
import kotlinx.serialization.encodeToString

/**
 * Holds the parsed document as mutable maps and lists and edits them in place, so whatever one
 * repairDoc call leaves behind is the input of any later call. timezone is used for date fields,
 * and unsupportedFeatures, when given, is flagged as the loop meets the features its list names.
 */
@Suppress("UNCHECKED_CAST")
class ZWClientRepair (
    val docString: String,
    val timezone: String = "America/Los_Angeles",
    val unsupportedFeatures: UnsupportedFeaturesData?= null,
) {
    /**
     * Parsed with KorLibsJson and cast unchecked. A cast never copies, so formats and defaults
     * below refer to the same objects as doc, and edits made through them end up in the JSON that
     * repairDoc returns.
     */
    var doc: MutableMap<String, Any?> = KorLibsJson.parse(docString) as MutableMap<String, Any?>
    /**
     * Strings are immutable, so every rewrite of content replaces this field, and repairDoc has to
     * store it back into doc before serializing.
     */
    var content: String = doc["content"] as String

    /**
     * Index i of this list is the style of content[i], and a null entry means that character has
     * no style. The init block below replaces the list with doc["format"] when that key holds a
     * non-empty list.
     */
    var formats: MutableList<MutableMap<String, Any?>?> = doc["styles"] as MutableList<MutableMap<String, Any?>?>

    /**
     * Document-wide settings such as styles, listFormat, language and bgc. When this is null,
     * repairDoc skips the defaults migration and the lookups that go through it return null.
     */
    var defaults: MutableMap<String, Any?>? = doc["defaults"] as MutableMap<String, Any?>?

    // Writer theme colour names mapped to Show theme colour slots
    var writerShowThemeMap: Map<String, String> = mapOf(
        "zwaccent1" to "A1",
        "zwaccent2" to "A2",
        "zwaccent3" to "A3",
        "zwaccent4" to "A4",
        "zwaccent5" to "A5",
        "zwaccent6" to "A6",
        "zwlight1" to "BG1",
        "zwlight2" to "BG2",
        "zwdark1" to "TX1",
        "zwdark2" to "TX2"
    )

    /**
     * Matches the three table structure markers, so getDirectRowsCount can jump from one marker to
     * the next instead of testing every character.
     */
    private val tableStructureRegex: Regex = Regex("[\u0012\u0010\u0011]")

    /**
     * Read-through alias of defaults; getBodyFormat exposes the same value under a method name.
     */
    val bodyFormat: MutableMap<String, Any?>? get() = defaults

    /**
     * Replaces the entry in place, so the list length, and with it the alignment with content,
     * stays the same.
     */
    fun setFormatAt(idx: Int, format: MutableMap<String, Any?>?){
        formats[idx] = format
    }

    /**
     * Returns the character of content at idx and throws for an index outside content, so formats
     * must never be longer than content.
     */
    fun getChartAt(idx: Int): Char{
        return content[idx]
    }
    /**
     * Looks up styles.para["h" + hd] in the given body format; for example, hd "2" reads the "h2"
     * entry. Any missing level gives null, which processParaMigration treats as an unknown
     * heading.
     */
    fun getParaStyleInfo(bodyFormat: MutableMap<String, Any?>?, hd: String): Any?{
        val style = getAsMap(bodyFormat, "styles")
        val para = getAsMap(style, "para")
        return para?.get("h$hd")
    }

    /**
     * Rewrites a shape colour map in place and returns the same map. A theme colour (zwtheme set)
     * gets its type from writerShowThemeMap, an rgb array derived from the reference string, and
     * luminance tweaks from any shade or tint. When the body format has a conversion flag, rgb is
     * normalised and the type becomes CUSTOM; otherwise only rgb is normalised.
     */
    fun getShowThemeObject(colorObject: MutableMap<String, Any?>?, bodyFormat: MutableMap<String, Any?>?): MutableMap<String, Any?>? {
        if(colorObject?.get("zwtheme") != null){
            // The theme reference comes from fill, or from sfill when fill is absent; if both are
            // absent, toString turns the null into the text "null".
            var fill = getAsMap(colorObject, "theme")?.get("fill")
            if(fill == null){
                fill = getAsMap(colorObject, "theme")?.get("sfill")
            }
            val fillVal = fill.toString()
            var theme = fillVal
            var shadeL: Int? = null
            var tint: Int? = null
            // Theme values carry a shade ("name*value") or a tint ("name/value")
            if(fillVal.indexOf("*") > -1){
                theme = fillVal.split("*")[0]
                shadeL = fillVal.split("*")[1].toInt()
            }
            else if(fillVal.indexOf("/") > -1){
                theme = fillVal.split("/")[0]
                tint = fillVal.split("/")[1].toInt()
            }
            // Example: "zwaccent2*75" gives theme "zwaccent2", shadeL 75 and one MODIFY tweak of
            // 0.75. "zwdark1/40" gives theme "zwdark1", tint 40 and two tweaks, 0.4 and 0.6. With
            // neither sign the list stays empty.
            var luminance: MutableList<MutableMap<String, Any?>> = mutableListOf()
            if(shadeL != null){
                val shadeVal = shadeL/100.0
                luminance = mutableListOf(mutableMapOf("mode" to "MODIFY", "value" to shadeVal))
            }
            else if(tint != null){
                val tintVal = tint/100.0
                luminance = mutableListOf(
                    mutableMapOf("mode" to "MODIFY", "value" to tintVal),
                    mutableMapOf("mode" to "MODIFY",  "value" to 1 - tintVal),
                )
            }
            // For example, "zwaccent2" becomes "A2"; a name missing from the map is used as the
            // type unchanged.
            colorObject?.set("type", writerShowThemeMap[theme] ?: theme)
            // The colour value is taken from the whole reference string, shade or tint suffix
            // included, and getRGBArray pads it to the channel count.
            val colorVal = Utils.getColorValFromRefString(fillVal)
            val rgbAry = getRGBArray(colorVal)
            colorObject?.set("rgb", convertToShapeRGBArray(rgbAry) as Any)

            // The luminance list is stored only when the colour already has tweaks.hsl; otherwise
            // the shade or tint computed above is not kept.
            getAsMap(colorObject, "tweaks")?.let { getAsMap(it, "hsl") }?.put("luminance", luminance)
            // Once the marker is removed, a later call on the same map takes one of the non-theme
            // branches and only normalises rgb.
            colorObject?.remove("zwtheme")
        } else if(bodyFormat?.get("conversion") != null){
            val rgbAry = colorObject?.get("rgb")?.let { convertToShapeRGBArray(it) }
            colorObject?.set("rgb", rgbAry as Any)
            colorObject?.set("type", "CUSTOM")
        } else {
            val rgbAry = colorObject?.get("rgb")?.let { convertToShapeRGBArray(it) }
            colorObject?.set("rgb", rgbAry as Any)
        }
        return colorObject
    }

    /**
     * Normalises an rgb value to a list of Ints. A list is used as it is, and a map contributes
     * its values in iteration order. Numeric strings are parsed, and all other entries are
     * dropped, so ["255", 0, "x"] gives [255, 0]. Any input that is neither a list nor a map gives
     * null.
     */
    fun convertToShapeRGBArray(input: Any): MutableList<Int>? {
        val list = when (input) {
            is List<*> -> input
            is Map<*, *> -> input.values
            else -> null
        }
        return list?.mapNotNull {
            when (it) {
                is Int -> it
                is String -> it.toIntOrNull()
                else -> null
            }
        }?.toMutableList()
    }

    /**
     * Collects every run of digits as a number, so "rgb(12, 34, 56)" gives [12, 34, 56].
     */
    private fun getRGBArrayFromString(color: String): MutableList<Int> {
        val numberRegex = "\\d+".toRegex()
        return numberRegex.findAll(color).map { it.value.toInt() }.toMutableList()
    }

    // Missing channels are filled with 255; colours that are not rgb/rgba become white
    fun getRGBArray(color: String): List<Int> {
        var matcedString: String? = null

        // rgba is tested first because any string containing "rgba" also contains "rgb".
        if (color.contains("rgba")) {
            matcedString = "rgba"
        } else if (color.contains("rgb")) {
            matcedString = "rgb"
        }

        if (matcedString != null) {
            val colorList = getRGBArrayFromString(color)
            // The keyword length serves as the channel count, 3 for rgb and 4 for rgba, so
            // "rgb(10,20)" becomes [10, 20, 255].
            while (colorList.size < matcedString.length) {
                colorList.add(255)
            }
            return colorList
        }
        return mutableListOf(255, 255, 255)
    }

    /**
     * Normalises the colours of a shape map in place and returns it. A group shape only recurses
     * into its children. Any other shape has its solid fill and stroke colours passed through
     * getShowThemeObject and its theme reference rgb arrays normalised, and each paragraph and
     * portion of its text body is cleaned. Shadow and reflection effects mark the document
     * unsupported when those features are listed.
     */
    fun updateshapeProperties(shapeData: MutableMap<String, Any?>?, bodyFormat: MutableMap<String, Any?>?): MutableMap<String, Any?>? {
        try {
            if (shapeData?.get("type") == "GROUPSHAPE" && shapeData.get("shapes") != null) {
                getAsList(shapeData, "shapes")?.let { shapesList ->
                    for (i in shapesList.indices) {
                        @Suppress("UNCHECKED_CAST")
                        val childshape = shapesList[i] as MutableMap<String, Any?>
                        // A null result for a child is stored as an empty map, so the shapes list
                        // keeps its length.
                        shapesList[i] = updateshapeProperties(childshape, bodyFormat) ?: mutableMapOf<String, Any?>()
                    }
                    shapeData["shapes"] = shapesList
                }
                // Group shapes return here, so their own props and text body are left untouched.
                return shapeData
            }
            // Each lookup is null-safe, so a shape without props, themeRef or any nested key
            // simply skips the matching step.
            val shapeProps:   MutableMap<String, Any?>? = if (shapeData != null) getAsMap(shapeData, "props") else null
            val themeref: MutableMap<String, Any?>? = if (shapeData != null) getAsMap(shapeData, "themeRef") else null
            val fillref:  MutableMap<String, Any?>? = if (themeref != null) getAsMap(getAsMap(themeref, "fillRef"), "color") else null
            val fontref:  MutableMap<String, Any?>? = if (themeref != null) getAsMap(getAsMap(themeref, "fontRef"), "color") else null
            val strokeref: MutableMap<String, Any?>? = if (themeref != null) getAsMap(getAsMap(themeref, "strokeRef"), "color") else null

            unsupportedFeatures?.unsupportedList?.let { unsupportedList ->
                val props  = shapeProps
                val effects = props?.let { getAsMap(it, "effects") }
                // Only ever sets the flag to true; a shape without these effects never clears a
                // flag set earlier.
                if (unsupportedList.contains("shadowShape") && effects?.containsKey("shadow") == true) {
                    unsupportedFeatures.isUnsupported = true
                }
                if (unsupportedList.contains("reflectionShape") && effects?.containsKey("reflection") == true) {
                    unsupportedFeatures.isUnsupported = true
                }
            }
            val fillSolid: MutableMap<String, Any?>? = if (shapeProps != null) getAsMap(getAsMap(shapeProps, "fill"), "solid") else null
            fillSolid?.let { getShowThemeObject(getAsMap(it, "color"), bodyFormat) }
            val strokeSolid: MutableMap<String, Any?>? = if (shapeProps != null) getAsMap(getAsMap(getAsMap(shapeProps, "stroke"), "fill"), "solid") else null
            strokeSolid?.let { getShowThemeObject(getAsMap(it, "color"), bodyFormat) }
            val textbody: MutableMap<String, Any?>? = if (shapeData != null) getAsMap(shapeData, "textBody") else null
            val tprops: MutableMap<String, Any?>? = if (textbody != null) getAsMap(textbody, "props") else null
            // A wrap value of "NONE" is dropped rather than stored.
            if (tprops?.get("wrap") == "NONE") {
                tprops.remove("wrap")
            }
            if (themeref != null) {
                if (fillref != null) {
                    getAsList(fillref, "rgb")?.let { fillref["rgb"] = convertToShapeRGBArray(it) }
                }
                if (fontref != null) {
                    getAsList(fontref, "rgb")?.let { fontref["rgb"] = convertToShapeRGBArray(it) }
                }
                if (strokeref != null) {
                    getAsList(strokeref, "rgb")?.let { strokeref["rgb"] = convertToShapeRGBArray(it) }
                }
            }
            if (textbody != null) {
                val liststyles = getAsList(textbody, "listStyles")
                if (liststyles != null && liststyles.isNotEmpty()) {
                    for (i in liststyles.indices) {
                        @Suppress("UNCHECKED_CAST")
                        val item = liststyles[i] as MutableMap<String, Any?>?
                        val color = item?.let { getAsMap(getAsMap(getAsMap(getAsMap(it, "defPrProps"), "fill"), "solid"), "color") }
                        // List style colours are converted only when an rgb key is present.
                        color?.let { c -> c["rgb"]?.let { rgb -> c["rgb"] = convertToShapeRGBArray(rgb) } }
                    }
                }
                getAsList(textbody, "paras")?.let { paras ->
                    for (j in paras.indices) {
                        @Suppress("UNCHECKED_CAST")
                        val para = paras[j] as MutableMap<String, Any?>?
                        val paraprops = para?.let { getAsMap(it, "style") }
                        paraprops?.let {
                            // The merged style and the unmerged style of a paragraph get the same
                            // colour and line spacing normalisation.
                            processStyleColor(it)
                            processLineSpacing(it)
                        }
                        val unmergedpr = para?.let { getAsMap(getAsMap(it, "unmerged"), "style") }
                        unmergedpr?.let {
                            processStyleColor(it)
                            processLineSpacing(it)
                        }
                        para?.let { getAsList(it, "portion") }?.let { portions ->
                            for (k in portions.indices) {
                                @Suppress("UNCHECKED_CAST")
                                val portion = portions[k] as MutableMap<String, Any?>?
                                val portionprops = portion?.let { getAsMap(it, "props") }
                                portionprops?.let { pprops ->
                                    val portioncolor = getAsMap(getAsMap(getAsMap(pprops, "fill"), "solid"), "color")
                                    // A portion colour map without rgb raises NullPointerException
                                    // here, which the catch below rethrows as an Error.
                                    portioncolor?.let { it["rgb"] = convertToShapeRGBArray(it["rgb"]!!) }
                                    // Font size is truncated to an Int, so 11.5 becomes 11.
                                    pprops["size"]?.let { size -> pprops["size"] = (size as Number).toInt() }
                                }
                                val unmergedportioncolor = portion?.let {
                                    getAsMap(getAsMap(getAsMap(getAsMap(it, "unmerged"), "props"), "fill"), "solid")?.let { s -> getAsMap(s, "color") }
                                }
                                unmergedportioncolor?.let {
                                    it["rgb"] = convertToShapeRGBArray(it["rgb"]!!)
                                    // Unmerged portion colours are also forced to the CUSTOM type
                                    // after their rgb is normalised.
                                    it["type"] = "CUSTOM"
                                }
                            }
                        }
                    }
                }
            }
            return shapeData
        } catch (e: Exception) {
            // Any exception is wrapped in an Error. Because Error is not an Exception, the catch
            // blocks of callers such as processImageMigration do not catch it.
            throw Error(e)
        }
    }

    /**
     * Normalises defPrProps.fill.solid.color.rgb of a paragraph style through
     * convertToShapeRGBArray.
     */
    private fun processStyleColor(style: MutableMap<String, Any?>) {
        val color = getAsMap(getAsMap(getAsMap(style, "defPrProps"), "fill"), "solid")?.let { s -> getAsMap(s, "color") }
        color?.let { it["rgb"] = it["rgb"]?.let { rgb -> convertToShapeRGBArray(rgb) } as Any }
    }

    /**
     * Converts spacing.line.percent to a Float, so "1.5" becomes 1.5f and 1 becomes 1.0f. When the
     * line map exists, a percent of any other type, null included, throws an Error.
     */
    private fun processLineSpacing(style: MutableMap<String, Any?>) {
        val spacing = getAsMap(getAsMap(style, "spacing"), "line")
        spacing?.let { line ->
            val temp = line["percent"]
            line["percent"] = when (temp) {
                is Number -> temp.toFloat()
                is String -> temp.toFloat()
                else      -> throw Error("expected number or string got some other type")
            }
        }
    }

    fun migrateFloatingFieldsFormats(c: Char, format: MutableMap<String, Any?>?): MutableMap<String, Any?>? {
        var transFormationFormat: MutableMap<String, Any?> = mutableMapOf()
        if (format != null) {
            when (c) {
                '\u0013' -> {
                    if (format["render_type"] == null) {
                        // A format with a wrapType key is rendered floating; without one it is
                        // inline.
                        format["render_type"] = if (format.any { it.key == "wrapType" }) "float" else "inline"
                    }
                    transFormationFormat = mutableMapOf(
                        "translation" to mapOf("x" to true, "y" to true),
                        "scaling"     to mapOf("x" to true, "y" to true),
                        "rotation"    to true
                    )
                    if (!format.any { it.key == "geo_transformation" }) {
                        format["geo_transformation"] = transFormationFormat
                    }
                }
                '\u000e' -> {
                    if (format["render_type"] == null) {
                        if (format.containsKey("wrapType")) {
                            format["render_type"] = "float"
                        } else {
                            format["render_type"] = "inline"
                        }
                    }
                    if (!format.containsKey("geo_transformation")) {
                        // Only a floating field may move, scale and rotate. An inline signer field
                        // may only scale, and any other inline field is fixed.
                        format["geo_transformation"] = if (format.containsKey("wrapType")) {
                            mutableMapOf(
                                "translation" to mapOf("x" to true, "y" to true),
                                "scaling"     to mapOf("x" to true, "y" to true),
                                "rotation"    to true
                            )
                        } else {
                            if (format["type"] == "signerfield") {
                                mutableMapOf(
                                    "translation" to mapOf("x" to false, "y" to false),
                                    "scaling"     to mapOf("x" to true, "y" to true),
                                    "rotation"    to false
                                )
                            } else {
                                mutableMapOf(
                                    "translation" to mapOf("x" to false, "y" to false),
                                    "scaling"     to mapOf("x" to false, "y" to false),
                                    "rotation"    to false
                                )
                            }
                        }
                    }
                }
                else -> {}
            }
        }
        return format
    }

    /**
     * Searches backward from index - 1 down to 0 and returns the nearest format whose id equals
     * id, or null if none does. With the default index the search starts at the last format.
     */
    fun findPreviousFormatWithId(id: String, index: Int = formats.size): MutableMap<String, Any?>? {
        for (i in index - 1 downTo 0) {
            val currFormat = formats[i]
            if (currFormat != null && currFormat.containsKey("id") && currFormat["id"] == id) {
                return currFormat
            }
        }
        return null
    }

    /**
     * Returns true when the list names "tc" and the format has a tc value, or when it names
     * "chart" and the format is a chart or an image with chartDetails. A missing or empty list
     * always gives false.
     */
    private fun checkForUnSupportedFeatures(format: MutableMap<String, Any?>, unsupportedFeatures: UnsupportedFeaturesData?): Boolean {
        val ret   = false
        val uslist = unsupportedFeatures?.let { it.unsupportedList }
        if (uslist == null || uslist.isEmpty()) {
            return ret
        }
        return if (uslist.contains("tc") && format["tc"] != null) true
               else uslist.contains("chart") && (format["type"] == "chart" || (format["type"] == "image" && format["chartDetails"] != null))
    }

    /**
     * Runs after doc, content, formats and defaults have their values, because Kotlin runs
     * initializers and init blocks in source order.
     */
    init {
        val docFormats = doc.get("format")

        if (docFormats is List<*> && docFormats.isNotEmpty()) {
            // Only the first element decides the shape of the whole list. Because the tested type
            // is nullable, a null first element also passes this test.
            if (docFormats[0] is Map<*, *>?) {
                // A mutable copy is stored back in doc, so formats and doc go on sharing a single
                // list.
                doc["format"] = (docFormats as List<MutableMap<String, Any?>>).toMutableList()
            } else {

                val formatsList = mutableListOf<MutableMap<String, Any?>?>()

                // Each entry given as a JSON string is parsed into a map. Other non-null entries
                // reach parseStringAsMap as null through the safe cast, and null entries stay
                // null.
                docFormats.forEach { format ->
                    if (format is String) {
                        formatsList.add(ZWRepairUtils.parseStringAsMap(format))
                    } else {
                        formatsList.add(format?.let { ZWRepairUtils.parseStringAsMap(it as? String) })
                    }
                }
                doc["format"] = formatsList
            }
            // formats is replaced only in this branch; otherwise it stays the "styles" list.
            this.formats = doc["format"] as MutableList<MutableMap<String, Any?>?>
        }
    }

    /**
     * Migrates the defaults first, then walks the formats index by index, pairing each with the
     * character at the same position in content. For each index the steps run in a fixed order:
     * the unsupported-feature check, the per-character migration, the line break and horizontal
     * rule defaults, the mail merge migration, the floating field geometry, link url propagation
     * and a series of field-specific fixes. The format is then stored back. Returns the whole
     * document serialized with the repaired content.
     */
    fun repairDoc() : String {
        var format: MutableMap<String, Any?>?
        var tocID: String? = null
        // Holds the id of the fillable field currently open and is cleared at its matching range
        // end; a fillable field start sets it only while none is open.
        var ffId: String? = null

        val defaults = this.defaults
        if (defaults != null) {
            // insert defaults for doc top-level properties here

            if (!defaults.containsKey("type")) defaults["type"] = "body"
            if (!defaults.containsKey("view")) defaults["view"] = "Page View"
            // migrating list styles defined at document level
            defaults["listFormat"]?.let { processListFormatMigration(it as MutableMap<String, Any?>) }

            // Tables and shapes get empty default style maps, and the paragraph and character
            // styles are migrated one by one.
            if (defaults.containsKey("styles")) {
                val styles = defaults["styles"] as MutableMap<String, Any?>
                //adding defaults properties for tables and shapes
                if (!styles.containsKey("table")) styles["table"] = mutableMapOf<String, Any>()
                if (!styles.containsKey("shape")) styles["shape"] = mutableMapOf<String, Any>()

                // A "name" entry that is a map is dropped; a value of any other type is kept.
                if (styles["name"] as? LinkedHashMap<*, *> != null) styles.remove("name")

                if (styles.containsKey("para")) {
                    var paraDefaults = styles["para"] as MutableMap<String, Any?>
                    for (entry in paraDefaults) {
                        val paraChild = entry.value as MutableMap<String, Any?>
                        // Migrating para style properties here
                        processParaMigration(paraChild, true)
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
                        img.put("src", "")
                    }
                }
            }
            // mapping theme color names of the document background (bgc)
            (defaults["bgc"] as? String)?.let { pageBackground -> defaults["bgc"] = THEME_NAME_REPAIR_MAP[pageBackground] ?: pageBackground }
        }

        // idx advances only at the end of the loop body. After a merge field removal the loop
        // continues without advancing, so the format that moved into this slot is processed next.
        var idx = 0

        // The size is read again on every pass because processMergeFieldMigration can shrink
        // formats.
        while (idx < this.formats.size) {
            format = this.formats[idx]
            // marking the document unsupported once a format with unsupported features is found
            if(this.unsupportedFeatures != null && !this.unsupportedFeatures.isUnsupported) {
                // The flag is only ever turned on here; once it is true, no further format is
                // checked.
                this.unsupportedFeatures.isUnsupported = (format != null && checkForUnSupportedFeatures(format, unsupportedFeatures))
            }
            // content must have at least as many characters as formats has entries, or getChartAt
            // throws.
            val currentChar = this.getChartAt(idx)
            // An empty map is treated like a missing format and replaced by null before the fixes
            // below.
            if (format == null || format.isEmpty()) {
                this.setFormatAt(idx, null)
                // adding text type for unicode characters missed at the end of text metadata
                if (idx > 0 && !DocUtil.isBoundaryChar(currentChar) && DocUtil.isBoundaryChar(this.getChartAt(idx-1))) {
                    this.setFormatAt(idx, mutableMapOf("type" to "text"))
                }
                //incase if the unicode character is horizontal tab setting st as tab
                if (currentChar == '\t') this.setFormatAt(idx, mutableMapOf("type" to "text", "st" to "tab"))
                // replacing unsupported control characters in the content
                //checking if char isn't \t since isoControl returns true for this char
                if (currentChar.isISOControl() && currentChar != '\t') {
                    // The control character is replaced by a single space, so content keeps its
                    // length and stays aligned with formats.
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

                if (format.containsKey("fieldinfo") && this.formats[idx-1] == null) {
                    format.remove("fieldinfo")
                }

                if (format.containsKey("cls")) {
                    when(format["cls"] as String) {
                        "link" -> {
                            // A link takes lnktype from the previous format when that value is an
                            // Int; otherwise it keeps its own value.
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
                            // style. The new map is only a local value until setFormatAt stores it
                            // later in the loop.
                            format = ZWRepairUtils.defaultStyleAsKorlibsMap('\n')
                        } else {
                            processParaMigration(format, false)
                        }
                    }
                    '\r' -> {
                        // Only a borders map is migrated here; the horizontal rule type itself is
                        // enforced after this dispatch.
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
                        // Records the id of this table of contents so that its end marker, handled
                        // below, can receive the same id when it has none.
                        tocID = format["id"].toString()
                    }
                    '\ueeff' -> {
                        // An end marker met before any start leaves tocID null, and the marker is
                        // left as it is.
                        if(!tocID.isNullOrEmpty()) {
                            processTOCEndMigration(format, tocID)
                        }
                    }
                    else -> {
                        // In text positions, control characters other than tab become spaces of
                        // the same length; other text formats get the text migration.
                        if(format["type"] == "text") {
                            if(currentChar.isISOControl() && currentChar != '\t') {
                                this.content = this.content.replaceRange(idx, idx+1, " ")
                            } else {
                                processTextMigration(format)
                            }
                        }

                        // A character not found among ZWUNICODE.DOCUMENT_MAP's values counts as
                        // ordinary text, so its format type is forced to text.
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
            // Runs at every position; null formats are handled inside, because each block there
            // checks for null first.
            otherMailmergeMigration(format, idx)
            when(currentChar) {
                // migrating formats of floating fields
                '\u000e' -> {
                    // The result is the same map object that was passed in, or null for a null
                    // format, so later steps keep editing the stored map.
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
                    var tempfmt = this.formats.getOrNull(tempIdx)

                    var indexToRemove = mutableListOf<Int>()
                    while (true) {

                        // The scan stops at the range end whose format has the same id as this
                        // link.
                        if(tempfmt != null && tempfmt["id"] == format["id"] && this.getChartAt(tempIdx) == '\u000f') {
                            break
                        }

                        // Reaching the end of formats or a section character means no matching end
                        // exists, so the collected indices are discarded.
                        if(tempIdx >= this.formats.size || this.getChartAt(tempIdx) == '\u0003') {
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
                        tempfmt = this.formats.getOrNull(tempIdx)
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
                if ((format["cls"] as String).indexOf("nextrecord") != -1) {
                    format["cls"] = "nextrecord" // Explicitly set cls as nextrecord if it's any sub types
                    // The previous format, when it exists, is tagged with ftype nextrecord as
                    // well.
                    this.formats[idx-1]?.set("ftype", "nextrecord")
                    setFormatAt(idx-1, this.formats[idx-1])
                }
            }

            // An autodocversion, autoauthor or autodocname marker keeps cls and fieldinfo only
            // when the previous format is an autofield.
            if (format?.get("cls") in listOf("autodocversion", "autoauthor", "autodocname")) {
                val prevFormat = this.formats[idx-1]
                if (prevFormat == null || (prevFormat["type"] != "autofield")) {
                    format?.remove("cls")
                    format?.remove("fieldinfo")
                }
            }

            when(currentChar) {
                '\u000e' -> {
                    // A floating field (one with wrapType) that has no fid gets a 12-character
                    // value from Utils.getRandomString.
                    if(format?.any { it.key == "wrapType" } == true && format?.get("fid") == null)
                    format?.put("fid", Utils.getRandomString(12))
                    // The first fillable field start met while none is open records its id in
                    // ffId. In a date field, a value that is empty or a single space is replaced
                    // by -1.
                    if (format != null && format["type"] == "fillablefield" && ffId == null) {
                        ffId = format["id"] as String
                        val ffInfoMap = format["ffInfo"] as Map<String, Any>
                        if (ffInfoMap["subType"] is String) {
                            if (ffInfoMap["subType"] == "date") {
                                if (ffInfoMap["value"] == "" || ffInfoMap["value"] == " ") {
                                    (format["ffInfo"] as MutableMap<String, Any?>)["value"] = -1
                                }
                            }
                        }
                    }
                }
                '\u000f' -> {
                    // A range end marked only by cls fillablefield gets type fillablefield in
                    // place of the cls.
                    if (format != null && format["cls"] == "fillablefield" && format["type"] == null) {
                        format["type"] = "fillablefield"
                        format.remove("cls")
                    }
                    // The matching range end closes the open fillable field, so the next fillable
                    // start can be recorded.
                    if (format != null && format["type"] == "fillablefield" && ffId != null && format["id"] == ffId) {
                        ffId = null
                    }
                }
                else -> { }
            }

            // removing char_sty values which are not present in the character styles of the defaults
            if (format != null && format.any { it.key == "char_sty" }) {
                val charMap = this.defaults.getAsMap("styles").getAsMap("char")
                // char_sty is kept only if it names a key of defaults.styles.char; when there is
                // no char map at all, it is kept too.
                if (charMap != null && charMap.none { it.key == format?.get("char_sty").toString() }) {
                    format.remove("char_sty")
                }
            }

            // Stores the possibly reassigned map, such as a default newline or line break style,
            // back at this index.
            this.setFormatAt(idx, format)


            // An if-start without a pattern gets one that joins its conditions with OR, so three
            // conditions give "(1OR2OR3)" and an empty condition list gives "()". Without a
            // condition list, no pattern is set.
            if (format?.get("type") == "conditional_if_start") {
                if (format["pattern"] == null) {
                    var patternId : Int = 0
                    val conditions = format.getAsList("condition")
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
                // Without fieldInfos, a text field entry is built for each lhs field id and for
                // the first rhs fieldinfo, keyed by field id. A merge field on the left ends the
                // loop, and the entries gathered so far are still stored.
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
                                val fieldInfoList = condition?.getAsMap("rhs")?.getAsList("fieldinfo")
                                val fieldId = (fieldInfoList?.get(0) as MutableMap<String, Any?>?)?.get("fieldId") as String
                                val rhsFieldInfo =  mutableMapOf<String, Any?>(
                                    "id" to fieldId,
                                    "fid" to fieldId,
                                    "display_name" to fieldId,
                                    "type" to "text"
                                )
                                fieldInfos[fieldId] = rhsFieldInfo
                                // oldCondition is set to true once any condition's rhs carries
                                // fieldinfo.
                                format["oldCondition"] = true
                            }
                        }
                        format["fieldInfos"] = fieldInfos
                    }

                }
            }

            // A footnote or endnote cls is replaced by a plain text format when the previous or
            // the next format exists and has a type other than that cls.
            if (format != null && (format["cls"] == "endnote" || format["cls"] == "footnote")) {
                var prvFormat : MutableMap<String, Any?>? = this.formats[idx-1]
                var nextFormat : MutableMap<String, Any?>? = this.formats[idx+1]
                if (prvFormat != null && prvFormat["type"] != format["cls"] ||
                        nextFormat != null && nextFormat["type"] != format["cls"]) {
                    this.setFormatAt(idx, mutableMapOf("type" to "text"))
                }
            }

            // A mergeField cls that has no mergeField format just before it loses cls and
            // fieldinfo. At index 0 there is no previous format, so the cls is always stripped
            // there.
            if(format?.get("cls") == "mergeField") {
                var prvObj : MutableMap<String, Any?>? = this.formats.getOrElse(idx-1) { null }
                if (prvObj == null || prvObj["type"] != "mergeField") {
                    format?.remove("cls")
                    format?.remove("fieldinfo")
                }
            }

            // Auto date fields (autodate, createddate, lastmodifieddate) and fillable date fields
            // get a locale from defaults.language, or "en-US" when there is none.
            // ZWDateTime.migrateMomentFormat then migrates their date format for the instance
            // timezone.
            var isAutoDate : Boolean = (format?.get("type") == "autofield" &&
                    format?.get("ftype") in listOf("autodate", "createddate", "lastmodifieddate"))
            var isDateField : Boolean = (format?.get("type") == "fillablefield" && (format?.getAsMap("ffInfo")?.get("subType") == "date"))
            if (isAutoDate || isDateField) {
                if (format?.get("locale") == null) {
                    val lang = this.defaults?.get("language") ?: "en-US"
                    format?.put("locale", lang)
                 }

                if(format?.get("ffInfo") != null) {
                    val ffInfoMap = (format?.get("ffInfo") as MutableMap<String,Any?>)
                    if(ffInfoMap.get("value") == " ") {
                        ffInfoMap["value"] = 0
                    }
                }
                format?.let { ZWDateTime.migrateMomentFormat(it, this.timezone) }
            }

            if (format?.get("type") == "autofield" && format?.get("ftype") == "autoformula"
                && format?.containsKey("fieldInfos") == true) {
                // Every barcode_info inside an autoformula's fieldInfos gets an empty value when
                // it has none.
                val field = format?.get("fieldInfos")  as? Map<String, Any?> ?: emptyMap()
                field.forEach  {
                    val info = it.value as? MutableMap<String, Any?>
                    val barcodeInfo = info?.get("barcode_info")  as MutableMap<String, Any?>?

                    if (barcodeInfo != null && !barcodeInfo.containsKey("value")) {
                        barcodeInfo["value"] = ""
                    }
                }
            }

            // removing tc entries marked for removal
            val tcValsArr = format?.getAsList("tc")
            // The index moves past an entry only when that entry is kept, because a removal shifts
            // the next entry into the same slot. Example: [keep, remove, remove, keep] ends as
            // [keep, keep]. The scan also stops at the first null entry, and a list left empty
            // removes the tc key.
            if (tcValsArr != null) {
                var tcArrIdx = 0
                while (true) {
                    var tcVal = tcValsArr.getOrNull(tcArrIdx) as MutableMap<String, Any?>? ?: break
                    if (tcVal.contains("task") && tcVal["task"] == "remove") {
                        tcValsArr.removeAt(tcArrIdx)
                    }else tcArrIdx += 1
                }
                if (tcValsArr.size == 0) format?.remove("tc")
            }

            //migration of autopageref to pageref
            if (currentChar == '\u000e') {
                // The old page reference field becomes a pageref that is not automatic, linked to
                // the bookmark id when one exists; bookmarkId is removed either way.
                if (format != null && format["type"] == "autofield" && format["ftype"] == "autopageref") {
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

            // A table-of-contents page number cls becomes pageref. An autopno field just before it
            // whose id equals this format's fieldinfo becomes a linked pageref that refers to this
            // format's url. An autopno field just after it with that id loses its ftype. The link
            // type and url are then removed from this format.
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

            // At the range end of an autofield, an autopageref ftype is dropped.
            if (currentChar == '\u000f' && format != null && format["type"] == "autofield") {
                if (format["ftype"] == "autopageref") {
                    format?.remove("ftype")
                }
            }

            idx++
        }

        // content may have been reassigned during the loop, so it has to be written back;
        // otherwise the JSON would keep the old text.
        this.doc["content"] = this.content

        return KorLibsJson.stringify(this.doc)
    }
    /**
     * Cleans a table cell format. A height containing NaN is dropped, numeric paddings get an inch
     * unit (0.1 becomes "0.1in"), and an fc merge whose spans are all 1 is removed. A va that is
     * not a VerticalAlign name is dropped, and theme colour names in z_td_bgc are mapped.
     */
    private fun processTableCellMigration(format: MutableMap<String, Any?>?) {

        val ht = format?.get("ht") as? String
        if (format != null && ht != null && ht.contains("NaN")) {
            format.remove("ht")
        }
        if (format != null && format["pl"] is Number) {
            format["pl"] = "${format["pl"]}in"
        }

        if (format != null && format["pr"] is Number) {
            format["pr"] = "${format["pr"]}in"
        }

        if (format != null && format["pt"] is Number) {
            format["pt"] = "${format["pt"]}in"
        }

        if (format != null && format["pb"] is Number) {
            format["pb"] = "${format["pb"]}in"
        }

        // A merge that covers one column and one row is removed with its span keys. A missing span
        // counts only when the other span is 1.
        if (format != null && format["merge"] == "fc" &&
            ((format["cspan"] == 1 && format["rspan"] == 1) ||
                    (format["rspan"] == null && format["cspan"] == 1) ||
                    (format["cspan"] == null && format["rspan"] == 1))
        ) {
            format.remove("merge")
            format.remove("cspan")
            format.remove("rspan")
        }

        if (format != null && format["va"] != null) {
            // The match is on the enum name, so va must equal the name of a VerticalAlign entry
            // exactly, case included.
            val verticalAlign = VerticalAlign.entries.find { it.name == format["va"] }
            if (verticalAlign == null)
                format.remove("va")
        }

        val z_td_bgc = format?.get("z_td_bgc") as? String
        if (format != null && z_td_bgc != null) {
            format["z_td_bgc"] = THEME_NAME_REPAIR_MAP[z_td_bgc] ?: z_td_bgc
        }
    }

    /**
     * Normalises the mail merge data of one format in place. Each block checks the format type
     * itself, so several blocks can apply to the same format, in order. formatIdx is used only to
     * look back for an earlier merge field with the same id.
     */
    private fun otherMailmergeMigration(format: MutableMap<String, Any?>?, formatIdx: Int) {
        // Applies to a link whose lnkType is the mail merge field type, or to an image whose
        // linkData has that type.
        if (format != null && ((format["type"] == "link" && format["lnkType"] == Link_Types.MMFIELD) || format["type"] == "image" && (format["linkData"] as MutableMap<String, Any?>?)?.get("type") == Link_Types.MMFIELD)) {
            // For an image the link data map is edited; for a link, the format itself holds the
            // url and mminfo.
            val linkInfo = getAsMap(format, "linkData") ?: format
            var url = linkInfo["url"] as String? ?: ""
            var mminfo =
                getAsMap(linkInfo, "mminfo") ?: mutableMapOf()
            // The field map is mminfo.mapping when present, else mminfo itself, with each entry
            // mapping a display key to a field id string.
            val mapping = getAsMap(mminfo, "mapping") ?: mminfo
            val newMapping = mutableMapOf<String, Map<String, Any?>?>()
            for ((key, fields) in mapping) {
                // A map value means the mapping is already in the new shape, so the loop stops
                // there.
                if (fields is MutableMap<*, *>)
                    break

                val field: Map<String, Any?>? = if (fields != null) {
                    mutableMapOf(
                        "id" to fields,
                        "fid" to fields,
                        "display_name" to key,
                        "type" to "text",
                    )
                } else {
                    null
                }
                newMapping[fields as String] = field
                // mminfo is replaced with a new map rather than edited, so the map being iterated
                // is not changed during the loop.
                mminfo = mutableMapOf()
                mminfo["mapping"] = newMapping
                linkInfo["mminfo"] = mminfo
                url = url.replace("\u00ab" + key + "\u00bb", "\u00ab$fields\u00bb")
                linkInfo["url"] = url
                if (format["linkData"] != null) {
                    format.put("linkData", linkInfo)
                } else {
                    // Here linkInfo is the format itself, so it is copied before clear; clearing
                    // first would empty the source that putAll reads.
                    val linkCopy = linkInfo.toMutableMap()
                    format.clear()
                    format.putAll(linkCopy)
                }
            }
        }

        if (format != null && format["type"] == "image" && format["mminfo"] != null) {
            var mminfo = getAsMap(format, "mminfo")

            // A clickable image's link_field is moved into a new linkData that holds the delimited
            // url and a one-entry mapping for that field.
            if (mminfo != null && mminfo["type"] == "clickableimage") {
                val link_field = mminfo["link_field"]
                mminfo.remove("link_field")
                val obj = mutableMapOf(
                    "id" to link_field,
                    "fid" to link_field,
                    "display_name" to link_field,
                    "type" to "text"
                )
                val url = "\u00ab" + (link_field as String) + "\u00bb"
                val mapping = mutableMapOf(link_field to obj)
                val linkData = mutableMapOf("type" to Link_Types.MMFIELD, "url" to url, "mapping" to mapping)
                format["linkData"] = linkData
            }
            // Older images keep the field data directly in mminfo. It is wrapped as mapping {id:
            // old mminfo}, and groupset_info and display_name are lifted into the new mminfo. An
            // mminfo without an id throws an Error.
            if (mminfo?.get("mapping") == null) {
                val id: String =
                    mminfo?.get("id") as String? ?: throw Error("mmInfo Id is Null")
                val groupset_info = mminfo?.get("groupset_info")
                val display_name = mminfo?.get("display_name")
                val mapping = mutableMapOf(
                    id to mminfo
                )
                mminfo = mutableMapOf()
                mminfo["mapping"] = mapping

                if (groupset_info != null) {
                    mminfo["groupset_info"] = groupset_info
                }
                if (display_name != null) {
                    mminfo["display_name"] = display_name
                }
                format["mminfo"] = mminfo
                if (!format.containsKey("subType")) {
                    format["src"] = "\u00ab" + id + "\u00bb"
                }
            }
            // A missing type comes from subType in lower case, or defaults to "image". When the
            // mapping has exactly one entry, that entry's type, and its list_type if set, take
            // precedence.
            if (mminfo["type"] == null) {
                mminfo["type"] =  if (format["subType"] != null)
                    (format["subType"] as String).lowercase()
                else
                    "image"
                val mapping = getAsMap(mminfo, "mapping")

                val keys = mapping?.keys?.toMutableList()
                if (keys != null && keys.size == 1) {
                    val key = keys[0]
                    val innerMap = getAsMap(mapping, key)
                    if (innerMap?.get("list_type") != null) {
                        mminfo["list_type"] = innerMap["list_type"] as Any
                    }
                    mminfo["type"] = innerMap?.get("type") as Any
                }
            }
        }

        if (format != null && format["ftype"] == "mergeField" && format["mminfo"] != null) {
            val mminfo = getAsMap(format, "mminfo")
            // A sequence number's start_with is left-padded with zeros to the length of its
            // format, so format "000" with start "7" gives "007". A missing start_with counts as
            // "1".
            if (mminfo?.get("type") == "sequence" && mminfo["format"] != null) {
                val mFormat = mminfo["format"] as String
                var startWith = mminfo["start_with"] as String? ?: "1"
                while (startWith.length < mFormat.length) {
                    startWith = "0$startWith"
                }
                mminfo["start_with"] = startWith
            }
            // An explicit null value is removed, leaving the key absent.
            if (mminfo != null && mminfo.containsKey("value") && mminfo["value"] == null) {
                mminfo.remove("value")
            }
        }

        // A merge field with neither mminfo nor ftype copies ftype from the nearest earlier format
        // with the same id, searching backward from the previous index.
        if (format != null && format["type"] == "mergeField" && !format.containsKey("mminfo") && !format.containsKey("ftype")) {
            format["id"]?.let {
                val prevFormat = findPreviousFormatWithId(it.toString(), formatIdx)
                if (prevFormat != null && prevFormat["ftype"] != null) {
                    format["ftype"] = prevFormat["ftype"]
                }
            }
        }

        if (format != null && format["type"] == "cell" && format["mminfo"] != null) {
            val mminfo = getAsMap(format, "mminfo")
            // Placeholder cells lose their mminfo entirely.
            if (mminfo?.get("type") == "placeholder_cell") {
                format.remove("mminfo")
            }
        }

        if (format != null && format["type"] == "row" && format["mminfo"] != null) {
            // A sortinfo list kept in the row's format map is moved into mminfo as {sortinfo:
            // list} and removed from format.
            if (getAsMap(getAsMap(format, "mminfo"), "sortinfo") == null &&
                getAsList(getAsMap(format, "format"), "sortinfo") != null
            ) {
                val sortInfo = getAsMap(format, "mminfo")
                sortInfo?.put("sortinfo", mutableMapOf("sortinfo" to getAsMap(format, "format")?.get("sortinfo")))
                getAsMap(format, "format")?.remove("sortinfo")
            }
        }
    }

    /**
     * Turns a bgc list into a CSS string: [255, 0, 0] gives "rgb(255,0,0)" and [255, 0, 0, 0.5]
     * gives "rgba(255,0,0,0.5)". Fractional channels are truncated by toInt. A list that is too
     * short or not numeric throws, the exception is only logged, and bgc keeps its old value.
     */
    private fun processBGCMigration(format: MutableMap<String, Any?>) {
        try {
            val bgc = format["bgc"]
            if (bgc is List<*>) {
                val r = (bgc[0] as Number).toInt()
                val g = (bgc[1] as Number).toInt()
                val b = (bgc[2] as Number).toInt()

                format["bgc"] = "rgb($r,$g,$b)"
                if (bgc.size == 4) {
                    format["bgc"] = "rgba($r,$g,$b,${bgc[3]})"
                }
            }
        } catch (e: Exception) {
            LOGGER.log("warning", "Exception while migrating BGC::", e)
        }
    }

    /**
     * Drops the position key of footnote and endnote maps; a value that is not a map gives null
     * through the safe cast and is skipped.
     */
    private fun processNotesMigration(format: MutableMap<String, Any?>) {
        try {
            val fn = format["footnote"] as? MutableMap<String, Any?>
            fn?.remove("position")
            val en = format["endnote"] as? MutableMap<String, Any?>
            en?.remove("position")
        } catch (e: Exception) {
            LOGGER.log("info", "Exception while migrating notes", e)
        }
    }
    /**
     * Handles the merge field related stuff specifically the addition of the display name and data mapping.
     * Merge fields without display name and id are removed from the content along with their formats.
     *
     * @param index  index of the current character in the content
     * @param format the current format
     * @return true if the merge field was removed
     */
    private fun processMergeFieldMigration(index: Int, format: MutableMap<String, Any?>): Boolean {
        try {
            if(!format.containsKey("ftype")) {
                format["ftype"] = "mergeField"
            }
            val mminfo = format.getAsMap("mminfo")
            if("mergeField" == format["ftype"] && mminfo != null && !mminfo.containsKey("display_name") && !mminfo.containsKey("id")) {
                var initial = index
                while (initial < content.length && getChartAt(initial) != '\u000F') {
                    initial++
                }
                if(initial < content.length) {
                    initial++
                }
                val size = initial - index
                content = content.removeRange(index, initial)
                // Removing at the same index each time deletes consecutive entries, which keeps
                // formats aligned with the shortened content.
                for (ctr in 0 until size) {
                    formats.removeAt(index)
                }
                return true
            }
            if (mminfo != null) {
                if (!mminfo.containsKey("display_name")) {
                    // display_name defaults to the field id and a missing type to text; a
                    // matrix_choice lacking sub_type, column_heading or row_heading also falls
                    // back to text.
                    mminfo["display_name"] = format["id"] as String
                }
                if (!mminfo.containsKey("type")) {
                    mminfo["type"] = "text"
                }
                if ("matrix_choice" == mminfo["type"] && (!mminfo.containsKey("sub_type") || !mminfo.containsKey("column_heading") || !mminfo.containsKey("row_heading"))) {
                    mminfo["type"] = "text"
                }
            }
            // The next format takes this field's ftype as its cls when it has fieldinfo and no
            // cls.
            processClsMigration(index, "ftype", format)
        } catch (e: Exception) {
            LOGGER.log("info", "Exception while processing merge fields:{0}", e)
        }
        return false
    }

    /**
     * Copies the value under {@code key} to the next format as its cls when that format has field info and no cls.
     * @param index index of the current format
     * @param key   key of the value to copy
     * @param format the current format
     */
    private fun processClsMigration(index: Int, key: String, format: MutableMap<String, Any?>) {
        // An index + 1 past the end throws IndexOutOfBoundsException, which the catch block of
        // every caller logs.
        val nextFormat = formats[index + 1]
        if(nextFormat != null && nextFormat.containsKey("fieldinfo") && !nextFormat.containsKey("cls")) {
            val mmInfo = format[key]
            if(mmInfo != null) {
                nextFormat["cls"] = mmInfo
            }
        }
    }

    /**
     * Handles the stuff migration of the newly added chart properties
     * @param format current format
     */
    private fun processChartMigration(format: MutableMap<String, Any?>) {
        // Only charts that have chartDetails are changed. A new sort gets defaults for axis,
        // order, basedOn and field; an existing sort only gets a missing basedOn and field.
        val chartDetails = format.getAsMap("chartDetails") ?: return
        if(!chartDetails.containsKey("sort")) {
            chartDetails["sort"] = mutableMapOf( "axis" to "none", "order" to "asc", "basedOn" to "sumOfSeries", "field" to "" )
        }
        else {
            val sort = chartDetails.getAsMap("sort") ?: return
            if(!sort.containsKey("basedOn")) {
                sort["basedOn"] = "sumOfSeries"
            }
            if(!sort.containsKey("field")) {
                sort["field"] = ""
            }
        }
    }

    /**
     * Handles the image changes specifies the borders migration, shape changes,
     * old watermark migration and fillablefield repair for image ff
     *
     * @param format    current format
     * @param formatIdx index of the {@code format} relative to {link #formats}
     */
    private fun processImageMigration(format: MutableMap<String, Any?>, formatIdx: Int) {
        try {
            // A textbox fillable field image gets cls fillablefield, and its ffInfo gets an empty
            // name when it has none.
            if (format.containsKey("ffInfo")) {
                val ffInfo = format.getAsMap("ffInfo")
                if("textbox" == format["subType"] && "fillablefield" != format["cls"]) {
                    format["cls"] = "fillablefield"
                }
                if(ffInfo != null && !ffInfo.containsKey("name")) {
                    ffInfo["name"] = ""
                }
            }
            if(format.containsKey("shapetype")) {
                // An old watermark (shapetype set) is rebuilt as an image style first, so the rest
                // of the migration runs on the new shape.
                convertOldWMToNewWM(format)
            }
            // A missing or null height or width defaults to 400.0.
            if (!format.containsKey("ht") || format["ht"] == null)
                format["ht"] = 400.0
            if (!format.containsKey("wid") || format["wid"] == null)
                format["wid"] = 400.0
            // A missing, non-string or empty src becomes the spacer image path.
            if (format.containsKey(IMAGE.SRC) && format[IMAGE.SRC] as? String != null) {
                if ((format[IMAGE.SRC] as? String)!!.isEmpty())
                    format[IMAGE.SRC] = "images/spacer.gif"
            } else
                format[IMAGE.SRC] = "images/spacer.gif"
            // Opacity is dropped when shapeData exists. Otherwise a string such as "50%" or "50"
            // becomes the Int 50, and a non-numeric string throws, which ends the image migration
            // through the catch below.
            if (format["op"] != null) {
                val opacity = format["op"]
                if (format.containsKey("shapeData")) {//when shape data already exists
                    format.remove("op")
                } else if (opacity is String) {
                    if (opacity.endsWith("%"))
                        format["op"] = opacity.replace("%", "").toInt()
                    else
                        format["op"] = opacity.toInt()
                }
            }
            if (format.containsKey("linkData")) {
                val linkData = format["linkData"] as MutableMap<String, Any?>
                if (!linkData.containsKey("url")) {
                    format.remove("linkData")
                } else if (!linkData.containsKey("lnktype")) {
                    val url = linkData["url"] as String
                    when {
                        url.startsWith("http") -> linkData["lnktype"] = 1
                        url.startsWith("mailto") -> linkData["lnktype"] = 3
                        url.startsWith("file://") -> linkData["lnktype"] = 4
                        else -> linkData["lnktype"] = 2
                    }
                }
            }
            // Rotation always ends as an Int: a string is parsed and a number truncated, while an
            // empty string or any other type removes the key.
            if(format[IMAGE.ROTATION] != null) {
                val value = format[IMAGE.ROTATION]
                if(value is String) {
                    if(value.isNotEmpty()) {
                        format[IMAGE.ROTATION] = value.toInt()
                    }
                    else {
                        format.remove(IMAGE.ROTATION)
                    }
                }
                else if(value is Number) {
                    format[IMAGE.ROTATION] = value.toInt()
                }
                else {
                    format.remove(IMAGE.ROTATION)
                }
            }

            val ffSubType = format.getAsMap("ffInfo")?.get("subType")
            if(format.getAsMap("ffInfo") != null &&  ffSubType == "image" && !format.getAsMap("ffInfo")!!.containsKey("name") ) {
                format.getAsMap("ffInfo")!!["name"] = ""
            }
            // For a shape-backed image, a missing or zero width or height comes from
            // shapeData.props.transform.dim, and the rotation is copied to rotAngle as an Int.
            // left and the four margins are filled from the shape, with margins defaulting to
            // "0in". The shape's colours are then normalised by updateshapeProperties.
            if(format.containsKey("shapeData")) {
                val shapeData = format.getAsMap("shapeData")
                val props = shapeData?.getAsMap("props")
                val transform = props?.getAsMap("transform")
                val dim = transform?.getAsMap("dim")
                val pos = transform?.getAsMap("pos")

                if(format["src"] == null) {
                    format["src"] = "images/spacer.gif"
                }
                if(format["wid"] == null || format["wid"] == "0px" || format["wid"] == 0) {
                    format["wid"] = dim?.get("width")!!
                }
                if(format["ht"] == null || format["ht"] == "0px" || format["ht"] == 0) {
                    format["ht"] = dim?.get("height")!!
                }
                transform?.get("rotate")?.let { rotate ->
                    val rotateValue = (rotate as Number?)!!.toInt()
                    transform["rotate"] = rotateValue
                    transform["rotAngle"] = rotateValue
                }
                format["left"] = format["left"]?: pos?.get("left")!!
                format["mr"] = format["mr"] ?: shapeData?.get("mr") ?: "0in"
                format["ml"] = format["ml"] ?: shapeData?.get("ml") ?: "0in"
                format["mt"] = format["mt"] ?: shapeData?.get("mt") ?: "0in"
                format["mb"] = format["mb"] ?: shapeData?.get("mb") ?: "0in"
                format["shapeData"] = updateshapeProperties(shapeData, getBodyFormat()) ?: mutableMapOf<String, Any?>()
            }
            else if(format["widgetSrc"] == null) {
                // A widgetSrc key that holds null is removed.
                format.remove("widgetSrc")
            }
            if(format["al"] != null) {
                // A left or right alignment becomes a square wrap aligned to the column, with top
                // kept as an absolute offset from the paragraph (0 when missing).
                if (format["al"] == "left" || format["al"] == "right") {
                    format["wrapType"] = "square"
                    format["positionH"] = mutableMapOf<String, Any>("type" to "align", "from" to "column", "alignVal" to format["al"]!!)
                    format.remove("left")
                    format["positionV"] = mutableMapOf<String, Any>("type" to "absolute", "from" to "paragraph", "top" to (format["top"] ?: 0))
                    format.remove("top")
                }
                else if(format["al"] == "front" || format["al"] == "square" || format["al"] == "behind") {
                    // front, square and behind become the wrap type itself, with absolute
                    // positions. Except for square, the left offset adds the left margin of the
                    // format at the index Utils.findNextIndexOf returns for a newline after the
                    // image. For example, left 20 with a margin that ConvertUtil.anyToPx gives as
                    // 10.0 yields 30.0.
                    val posTop = format.getAsMap("shapeData")?.getAsMap("props")?.getAsMap("transform")?.getAsMap("pos")
                    if(format["shapeData"] != null && format["top"] == null) format["top"] = posTop?.get("top")!!

                    val posLeft = format.getAsMap("shapeData")?.getAsMap("props")?.getAsMap("transform")?.getAsMap("pos")
                    if(format["shapeData"] != null && format["left"] == null) format["left"] = posLeft?.get("left")!!

                    var paraMarginLeft = 0.0
                    if(format["al"] != "square") {
                        val paraFormat = formats[Utils.findNextIndexOf("\n", formatIdx, content)]
                        paraMarginLeft = if (paraFormat?.get("ml") != null) {
                            ConvertUtil.anyToPx((paraFormat["ml"].toString()))
                        } else {
                            0.0
                        }
                    }
                    format["wrapType"] = format["al"]!!
                    format["positionH"] = mutableMapOf<String, Any>("type" to "absolute", "from" to "column", "left" to if (format["left"] != null)
                        paraMarginLeft + (format["left"] as Number).toDouble() else 0)
                    format.remove("left")
                    format["positionV"] = mutableMapOf<String, Any>("type" to "absolute", "from" to "paragraph", "top" to (format["top"] ?: 0))
                    format.remove("top")
                }
                else {
                    // Any other al value drops wrapType; al itself is removed in every case.
                    format.remove("wrapType")
                }
                format.remove("al")
            }
            // A numeric wrapType is not kept.
            if(format["wrapType"] is Number) {
                format.remove("wrapType")
            }
            if (!format.containsKey("subType") && !format.containsKey("mminfo") && !format.containsKey("ffInfo") && !format.containsKey("sfInfo") && !format.containsKey("shapeData") && (!format.containsKey("src") || format["src"] == null)) {
                format["src"] = ""
            }
            if(format.containsKey(IMAGE.WRAPTYPE)) {
                val positionH = format[IMAGE.POSITION_H] as? MutableMap<String, Any?>
                val positionV = format[IMAGE.POSITION_V] as? MutableMap<String, Any?>
                // A floating image whose horizontal or vertical position is an empty map falls
                // back to inline, and its wrap, position and margin keys are dropped.
                if((positionH != null && positionH.isEmpty()) || (positionV != null && positionV.isEmpty())) {
                    format.remove(IMAGE.POSITION_H)
                    format.remove(IMAGE.POSITION_V)
                    format.remove(IMAGE.WRAPTYPE)
                    format.remove(IMAGE.MARGIN_LEFT)
                    format.remove(IMAGE.MARGIN_RIGHT)
                    format.remove(IMAGE.MARGIN_TOP)
                    format.remove(IMAGE.MARGIN_BOTTOM)
                    format[IMAGE.RENDER_TYPE] = "inline"
                }
            }
            if(format.containsKey(IMAGE.POSITION_H)) {
                val positionH = format[IMAGE.POSITION_H] as MutableMap<String, Any?>
                val left = positionH["left"]
                // An empty left offset string becomes 0f.
                if(left is String && left.isEmpty()) {
                    positionH["left"] = 0f
                }
            }
            // An empty crop map is removed.
            if(format.getAsMap(IMAGE.CROP)?.isEmpty() == true) {
                format.remove(IMAGE.CROP)
            }
            val imgBorders = format["borders"] as? MutableMap<String, Any?>
            if(imgBorders != null) {
                processBorderObjectMigration(imgBorders)
            }
        } catch (e: Exception) {
            LOGGER.log("info", "Exception while migrating image:{0}", e)
        }
    }

    /**
     * Handles the signer field stuff specifically the wid ht resetting and its new properties addition
     *
     * @param index  index of the current format
     * @param format the current format
     */
    private fun processSignerFieldMigration(index: Int, format: MutableMap<String, Any?>) {
        try {
            // Signer fields that have neither width nor height get 137.84 by 16.
            if(!format.containsKey("ht") && !format.containsKey("wid")) {
                format["wid"] = 137.84f
                format["ht"] = 16f
            }
            else if(!format.containsKey("wid")) {
                format["wid"] = 137.84f
            }
            else if(format.containsKey("ht")) {
                format["ht"] = 16f
            }
            // sfInfo gets recipient "Recipient1" and mandatory false when they are absent. The
            // following format then takes this format's type as its cls.
            if (format.containsKey("sfInfo")) {
                val sfInfo = format["sfInfo"] as MutableMap<String, Any?>
                if(!sfInfo.containsKey("recipient")) {
                    sfInfo["recipient"] = "Recipient1"
                }
                if(!sfInfo.containsKey("mandatory")) {
                    sfInfo["mandatory"] = false
                }
            }
            processClsMigration(index, "type", format)
        } catch (e: Exception) {
            LOGGER.log("info", "Exception while processing signer fields:{0}", e)
        }
    }
    /**
     * Migrates text formatting properties.
     * Fixes font weight, font size, tooltips, and color mapping.
     * @param texts Text format map to process
     */
    private fun processTextMigration(texts: MutableMap<String, Any?>) {
        try {
            // A string fw_i becomes an Int ("700" gives 700) and an empty string removes it. A
            // non-numeric string throws, which skips the remaining text fixes through the catch.
            val fwi = texts["fw_i"]
            if (fwi != null) {
                if (fwi is String) {
                    if (fwi.isNotEmpty()) {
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
                    // Only sizes ending in pt are converted, so "12pt" becomes 12.0; other strings
                    // stay as they are.
                    if (size.endsWith("pt")) {
                        val tsSize = size.replace("pt", "")
                        texts[ATTR_TEXT.TS_SIZE] = tsSize.toDouble()
                    }
                }
            }
            // Tooltips are not kept in text formats.
            if (texts[ATTR_TEXT.TOOL_TIP] != null) {
                texts.remove(ATTR_TEXT.TOOL_TIP)
            }

            // Foreground color
            var fgc = texts[ATTR_TEXT.TS_FGC] as? String
            if (fgc != null) {
                // Theme colour names are mapped through THEME_NAME_REPAIR_MAP, and names the map
                // does not know are kept.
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
    private fun processFillableFieldMigration(index: Int, format: MutableMap<String, Any?>) {
        try {
            if (format.containsKey("ffInfo")) {
                val fillableFieldInfo: MutableMap<String, Any?> = format["ffInfo"] as MutableMap<String, Any?>
                val type = format["ffType"] as? String
                // The ffType comparisons are case-sensitive, and a missing ffType matches none of
                // them because equals on a null String with a non-null argument returns false.
                if (type.equals("checkbox", ignoreCase = false) || type.equals(
                        "multiplechoice",
                        ignoreCase = false
                    )
                ) {
                    // Check boxes and multiple choice fields get checked false by default;
                    // multiple choice fields also lose size.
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
                // A date value that is missing or null becomes 0.
                if (fillableFieldInfo["subType"] == "date") {
                    if (!fillableFieldInfo.containsKey("value") || fillableFieldInfo["value"] == null) {
                        fillableFieldInfo["value"] = 0
                    }
                }

                // A fillable image with a size is turned into a single line text input
                if (fillableFieldInfo["subType"] == "image") {
                    if (fillableFieldInfo.containsKey("size")) {
                        fillableFieldInfo.remove("size")
                        fillableFieldInfo["subType"] = "singleline"
                    }
                }
            }
            // Runs even without ffInfo, so the next format can still inherit ffType as its cls.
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
    private fun processTableMigration(tableProperties: MutableMap<String, Any?>, formatIdx: Int) {
        // mminfo is removed from table formats, and a missing id is filled with "tb-" followed by
        // a 4-character string from Utils.getRandomString.
        if (tableProperties["mminfo"] != null) {
            tableProperties.remove("mminfo")
        }
        if (tableProperties["id"] == null) {
            tableProperties["id"] = "tb-" + Utils.getRandomString(4)
        }
        try {
            // Split the table width evenly across the cells of the first row

            if (!tableProperties.containsKey("cols")) {
                // A missing width counts as "100%". Example: "100%" with four cells gives four
                // columns of "25.0%", and with three cells each column gets "33.333%" after
                // rounding to three decimals.
                var tableWidth = tableProperties["wid"] as String?
                val cols: MutableList<Any> = ArrayList()
                if (tableWidth == null) {
                    tableWidth = "100%"
                }
                // The numeric prefix and the unit are split apart, so "6.5in" gives "6.5" and
                // "in".
                val tWid = tableWidth.takeWhile { it.isDigit() || it == '.' }
                val tUnit = tableWidth.drop(tWid.length)
                val rEnd = DocUtil.getRowEnd(content, formatIdx + 2)
                // The first row starts right after the table marker, and only the cells between
                // that point and DocUtil.getRowEnd are counted.
                val singleRow = content.substring(formatIdx + 1, rEnd)//formatIdx+1 is the row start index
                val sz = DocUtil.getDirectCellsCount(singleRow)
                // With zero cells the division gives Infinity, and the loop adds no column.
                val colWidth: Double = tWid.toDouble() / sz
                for (i in 0 until sz) {
                    // Each column is built as a ZWTableCol, encoded with the lenient json instance
                    // and parsed back, so cols holds plain maps like the rest of the document.
                    val colWid = KorLibsJson.parse(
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
                            // Example: three columns give (100.0 / 3) as the Float 33.333332,
                            // whose text is cut to two decimals as "33.33%".
                            val tWid = (100.0 / len).toFloat()
                            var fWid = "$tWid"
                            val dataSplit = fWid.split(".")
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
                // The single themeObjCell map is shared by all four borders, so an edit to one
                // side's border map shows on every side.
                val themeObjCell = mutableMapOf(
                    "color" to "rgb(0,0,0)",
                    "width" to "1px",
                    "type" to "solid"
                )

                val themeObj: MutableMap<String, Any?> = mutableMapOf(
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

                val theme: MutableMap<String, Any?> = mutableMapOf(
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
        try {
            // A numeric alignment maps 1 to center, 2 to right and any other Int to left.
            // Capitalised Left, Center and Right are lowercased, and other strings are kept.
            val tableAlign = tableProperties["al"]
            if (tableAlign != null) {
                if (tableAlign is Int) {
                    val alignment: String = when (tableAlign) {
                        1 -> "center"
                        2 -> "right"
                        else -> "left"
                    }
                    tableProperties["al"] = alignment
                } else if (tableAlign is String) {
                    if (tableAlign == "Left" || tableAlign == "Center" || tableAlign == "Right") {
                        tableProperties["al"] = tableAlign.lowercase()
                    }
                }
            }

            val theader = tableProperties["theader"]
            if (theader != null) {
                // A string header value becomes 1, and the header row count is then compared with
                // the table's own rows; for example, two header rows in a two-row table remove
                // theader.
                if (theader is String) {
                    tableProperties["theader"] = 1
                }
                val theaderValue = (tableProperties["theader"] as? Number)?.toLong()
                if (theaderValue != null) {
                    // Header row count that is not below the table's row count is dropped
                    val noOfRows = getDirectRowsCount(formatIdx)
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

        // Example: after the table marker, the sequence row, nested start, row, table end, row,
        // table end counts 2 rows, because the row inside the nested table is at nesting level 1.
        // Without a closing marker, counting runs to the end of content.
        while (true) {
            // Find the next table structure marker
            val result = regex.find(content, searchIndex) ?: break

            when (content[result.range.first]) {
                // Nested table start - increase nesting count
                '\u0010' -> {
                    nestingCount++
                }

                // Table end - decrease nesting count
                '\u0011' -> {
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

            // The search resumes one character past the marker just found, so each marker is read
            // exactly once.
            searchIndex = result.range.first + 1
        }
        return rowCount
    }

    /**
     * Ensures the table of contents format has an id.
     * @param tableOfContent Table of contents format map
     * @param tocId Id to set when none is present
     */
    private fun processTOCEndMigration(tableOfContent: MutableMap<String, Any?>, tocId: String) {
        try {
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
    private fun applyDefaultMargins(formatType: String, format: MutableMap<String, Any?>) {
        format[formatType] = "1in"
    }
    /**
     * Links the next format to this autofield through fieldinfo, fills date_info for date
     * autofields, replaces an unknown ftype, and passes ftype on as the next format's cls. Any
     * exception, including a missing next format, is logged and stops the remaining steps.
     */
    private fun processAutoFieldMigration(index: Int, format: MutableMap<String, Any?>){
        try {
            val next_format = formats[index + 1]
            val autofieldType = format["ftype"]
            if (next_format != null && next_format["fieldinfo"] != format["id"])
            {
                // The next format's fieldinfo is overwritten with this field's id whenever the two
                // differ.
                next_format["fieldinfo"] = format["id"]!!
                setFormatAt(index + 1, next_format)
            }
            if(autofieldType == "autodate" || autofieldType == "createddate" || autofieldType == "lastmodifieddate") {
                // add date_info here.
                val date_info = format["date_info"] as MutableMap<String, Any?>?
                if (date_info == null) {
                    // Without date_info, one is built from ZWDateInfo.default. Input and output
                    // both take the mapped date format (or the raw datefmt when
                    // ZWDateTime._formatMapping has no entry), the instance timezone and, when
                    // set, the document language. The result is serialized and parsed back into a
                    // map.
                    val datefmt = format["datefmt"]
                    if (datefmt != null) {
                        val dateInfo = com.zoho.writer.docTree.styles.ZWDateInfo.default
                        val fmt: String? = ZWDateTime._formatMapping[datefmt as String]
                        listOf(dateInfo.input, dateInfo.output).forEach { it.format = fmt ?: datefmt }
                        listOf(dateInfo.input, dateInfo.output).forEach { it.timezone = timezone }
                        val language = defaults?.get("language")
                        if(language != null) listOf(dateInfo.input, dateInfo.output).forEach { it.locale = language as String }
                        val dateInfoSerialized = KorLibsJson.parse(
                            Json.encodeToString(com.zoho.writer.docTree.styles.ZWDateInfo.serializer(), dateInfo)
                        )
                        if (dateInfoSerialized != null) format["date_info"] = dateInfoSerialized
                    }
                } else {
                    // An existing date_info gets any missing adjustment keys (add mode, zero
                    // offsets, exclude false), and its input and output get a timezone when they
                    // have none.
                    val adjustment = date_info["adjustment"] as MutableMap<String, Any?>?
                    if (adjustment != null) {
                        val keys = mapOf(
                            "mode" to "add", "days" to 0, "months" to 0, "years" to 0,
                            "hours" to 0, "minutes" to 0, "filter" to mutableMapOf("exclude" to false)
                        )
                        for ((k, v) in keys) {
                            if (!adjustment.containsKey(k)) adjustment[k] = v
                        }
                    }
                    listOf("input", "output").forEach { key ->
                        val obj = if (key == "input") date_info["input"] else date_info["output"]
                        val info = obj as? MutableMap<String, Any?>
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
            processClsMigration(index, "ftype", format)
        } catch (e: Exception) {
            LOGGER.log("info", "Exception while migrating fields:",e)
        }
    }

    /**
     * At a range end, only merge fields keep ftype, which defaults to mergeField; every other
     * range end loses ftype.
     */
    private fun processRangeEndMigration(format: MutableMap<String, Any?>){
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

    /**
     * An empty border colour becomes black, and a theme colour name is mapped through
     * THEME_NAME_REPAIR_MAP; non-string colours are left alone.
     */
    private fun processBorderColorValueMigration(format: MutableMap<String, Any?>?) {
        val colorMapping = format?.get("color") as? String
        if ( colorMapping != null && format != null){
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

    /**
     * Applies the colour fix to all four sides; a missing side is skipped.
     */
    private fun processBorderObjectMigration(format: MutableMap<String, Any?>){
        processBorderColorValueMigration(getAsMap(format, "border-left"))
        processBorderColorValueMigration(getAsMap(format, "border-right"))
        processBorderColorValueMigration(getAsMap(format, "border-top"))
        processBorderColorValueMigration(getAsMap(format, "border-bottom"))
    }



    /**
     * Fills in section defaults. A content section without cols gets a single equal-width column.
     * Sections also get pageno_format 0, ht "0.5in" (except content sections with breakType 2), fb
     * "0.5in" and margins of "1in". Content sections additionally have image borders reshaped, get
     * an hf type of 0 and a default gutter, and with breakType 2 get ht "0in".
     */
    private fun processSectionMigration(format: MutableMap<String, Any?>){
        try {
            if(!format.containsKey("cols") || ((format["cols"] as? MutableMap<*, *>)?.isEmpty() == true)){
                // Only add cols to content sections
                if(format["st"] == "content"){
                    val colsInfo:MutableMap<String,Any?> =  mutableMapOf("count" to 1,"iseqwidth" to true ,"space" to arrayListOf<String>(),"width" to mutableListOf("6.479in"))
                    format["cols"] = colsInfo             // default column info if not defined
                }
            }

            if (format.containsKey("pagenumber") ){
                val pagenumberMap = format["pagenumber"] as MutableMap<String, Any?>
                if (!pagenumberMap.containsKey("pageno_format")){
                    pagenumberMap["pageno_format"] = 0
                }
            }

            if (!format.containsKey("ht") && !(format["st"] == "content" && format["breakType"] == 2)){
                format["ht"] = "0.5in"
            }

            if (!format.containsKey("fb")){
                format["fb"] = "0.5in"
            }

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
                                    getAsMap(borders,border)?.apply {
                                            // b-img and b-svg are copied into imgData and type
                                            // becomes "image"; the colour fix then runs for every
                                            // side either way.
                                            put("imgData", mutableMapOf<String, Any?>("b-img" to getAsMap(getAsMap(borders,border),"type")?.get("b-img"), "b-svg" to getAsMap(getAsMap(borders,border),"type")?.get("b-svg")))
                                        getAsMap(borders,border)?.put("type","image")
                                      }
                                }
                            processBorderColorValueMigration(getAsMap(borders,border))
                        }

                }

                // The hf type ends as 0 whether it was missing or null.
                if(!format.containsKey(SECTION.HF_TYPE)){
                    format[SECTION.HF_TYPE] = 0
                }
                else{
                    if(format[SECTION.HF_TYPE] == null){
                        format[SECTION.HF_TYPE] = 0
                    }
                }
                // A gutter given as a string is replaced by a default ZWGutter encoded and parsed
                // back into a map.
                if (format["gutter"] is String) {
                    format["gutter"] = (KorLibsJson.parse(Json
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

    var flagMap: MutableMap<String, Boolean?>?=null
    var styleMap:MutableMap<String,Any?>?=null
    var isOld=false

    /**
     * Fixes the document's list definitions in place. Empty levels of abstractNums and
     * defaultAbstractNums are filled from the built-in list style defaults, and each level's
     * paragraph format is migrated. type defaults to 0, and a startsWith that is not an Int
     * becomes 1. In nums, an Int start override becomes {startsWith: value}, and level overrides
     * get their paragraph format migrated. Errors are printed and stop the migration.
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
                                    // The defaults are parsed from ListStyle.listStyleobj at most
                                    // once per abstractNums map, and only when an empty level is
                                    // found.
                                    if (defaults == null) {
                                        defaults = KorLibsJson.parse(ListStyle.listStyleobj) as? MutableMap<String, Any?>
                                        listStyleDefaults = defaults?.getAsMap("defaults")
                                    }
                                    // The defaults for this list id are used, falling back to
                                    // those under "#0"; a level key missing from them leaves the
                                    // level empty.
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

                                if(levelsFormat?.containsKey("type")?.not() == true){
                                    levelsFormat["type"] = 0
                                }
                                // This also covers a startsWith that is missing or stored as a
                                // string or Double.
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

                            if (value is Int) {
                                // Example: {"0": 3} becomes {"0": {"startsWith": 3}}. A map
                                // override keeps an Int startsWith and otherwise gets 1.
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
     * Normalises a paragraph format in three independent try blocks, so a failure in one still
     * lets the others run. isDefaultStyle keeps textFormat, which is removed from paragraphs in
     * the content.
     */
    private fun processParaMigration(format: MutableMap<String, Any?>, isDefaultStyle: Boolean) {
        try {
            if (format.containsKey("tps")) {
                var tpsArray = format["tps"] as? MutableList<MutableMap<String, Any?>> ?: mutableListOf()
                tpsArray.forEach {
                    // Tab stops without a point default to "0.5in".
                    if (it.containsKey("point").not()) {
                        it["point"] = "0.5in"
                    }
                }
            }
            val bgc = format["bgc"] as? String
            bgc?.let {
                format["bgc"] = THEME_NAME_REPAIR_MAP[it] ?: it
            }

            var paraBorders = format["borders"] as? MutableMap<String, Any?>?
            paraBorders?.let {
                processBorderObjectMigration(it)
            }
            var lsData = format.getAsMap("ls_data")
            // An empty list data map removes both ls_data and ps_type.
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
            if (isDefaultStyle.not() && format.containsKey("textFormat")){
                format.remove("textFormat")
            }
            // ps_type "list" follows ls_data: it is added when list data exists and dropped when
            // it does not. List data without an id, or with a negative level l, removes both keys.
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
            // Flags present with a null value become false; absent flags stay absent.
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
                // A heading level not defined in defaults.styles.para is reset to "0", so hd 3
                // without an "h3" entry becomes "0".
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
     * Rebuilds an old watermark as a fresh ZWImageStyle map, keeping only wrapType, positionH,
     * positionV and src from the old format. The nested maps are read before the format is cleared
     * and stay usable afterwards, because clear only drops the outer map's references. Sizes come
     * from props.transform.dim as Doubles and the original size from zwpictProps.dim as Ints.
     * Opacity is alpha × 100 (0.25 gives 25), or 50 without alpha.
     */
    private fun convertOldWMToNewWM(format: MutableMap<String, Any?>) {

        val o = KorLibsJson.parse(Json.encodeToString(ZWImageStyle(0f, 0f, "")))
        var imageFormat = o as MutableMap<String, Any?>
        val pictObj = format.getAsMap("props").getAsMap("fill").getAsMap("pict")
        val dimension= format.getAsMap("props").getAsMap("transform").getAsMap("dim")
        val orgDim= format.getAsMap("zwpictProps").getAsMap("dim")
        val ss = listOf("wrapType", "positionH", "positionV", "src")

        ss.forEach { key ->
            format[key]?.let { value ->
                imageFormat[key] = value
            }
        }
        format.clear()
        format.putAll(imageFormat)
        if(dimension!=null){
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
        var opacity = 50
        if (pictObj.getAsMap("props")?.containsKey("alpha") == true) {
            opacity = ((pictObj.getAsMap("props")?.get("alpha") as Double) * 100).toInt()
        }
        format["op"] = opacity
        format["wm_info"] = wmInfo
        format["fid"] = Utils.getRandomString(12)
        format["render_type"] = "float"
    }

    /**
     * String names of the features UnsupportedFeaturesData can list; the checks in this class use
     * the same literal strings.
     */
    object HtmlUnsupportedFeatures {
        const val SHADOW_SHAPE = "shadowShape"
        const val REFLECTION_SHAPE = "reflectionShape"
        const val CHART = "chart"
        const val TRACK_CHANGE = "tc"
    }

    /**
     * Shared between the caller and the repair: unsupportedList names the features to look for,
     * and isUnsupported is set to true when one of them is found.
     */
    class UnsupportedFeaturesData(val unsupportedList: ZWArrayList<String> = zwArrayListOf(), var isUnsupported: Boolean = false)


    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getBodyFormat_") fun getBodyFormat() = bodyFormat
}

/**
 * Lenient JSON instance that ignores unknown keys; processTableMigration uses it to encode table
 * columns.
 */
val json = Json {
    ignoreUnknownKeys = true
    isLenient = true
}

/**
 * Reads key from a possibly null map and casts the value unchecked. A missing key or a null map
 * gives null, and a value that is not a map throws ClassCastException.
 */
fun Map<*,*>?.getAsMap(key: String): MutableMap<String, Any?>? {
    return this?.get(key) as MutableMap<String, Any?>?
}

/**
 * Same lookup as getAsMap for lists: a missing key or a null map gives null, and a value that is
 * not a list throws ClassCastException.
 */
fun Map<*,*>?.getAsList(key: String): MutableList<Any?>? {
    return this?.get(key) as MutableList<Any?>?
}

// Call forms with the map as first argument, as the shape and mail merge migrations use them.
@JvmName("getAsMapOf") fun getAsMap(map: Map<*,*>?, key: String): MutableMap<String, Any?>? = map.getAsMap(key)

/**
 * Same as getAsList called on map. The JvmName annotations on this and the getAsMap form keep
 * their JVM signatures apart from the extension functions, which compile to the same parameters.
 */
@JvmName("getAsListOf") fun getAsList(map: Map<*,*>?, key: String): MutableList<Any?>? = map.getAsList(key)
