package com.zoho.writer.repair

/**
 * Rewrites shape and field format maps in place so the client can read them, and records use of
 * listed unsupported features in unsupportedFeatures.
 */
class ZWClientRepair {

    private var formats: List<MutableMap<String, Any?>?>
    private val unsupportedFeatures: UnsupportedFeaturesData?

    fun updateshapeProperties(shapeData: MutableMap<String, Any?>?, bodyFormat: MutableMap<String, Any?>?): MutableMap<String, Any?>? {
        try {
            // Group shapes only recurse into their children and return early, so the group's own
            // props, themeRef and textBody are left untouched.
            if (shapeData?.get("type") == "GROUPSHAPE" && shapeData.get("shapes") != null) {
                getAsList(shapeData, "shapes")?.let { shapesList ->
                    for (i in shapesList.indices) {
                        @Suppress("UNCHECKED_CAST")
                        val childshape = shapesList[i] as MutableMap<String, Any?>
                        // Each child is replaced by its processed map, and the empty-map fallback
                        // keeps every slot filled so the list length never changes.
                        shapesList[i] = updateshapeProperties(childshape, bodyFormat) ?: mutableMapOf()
                    }
                    shapeData["shapes"] = shapesList
                }
                return shapeData
            }
            val rpops:   MutableMap<String, Any?>? = if (shapeData != null) getAsMap(shapeData, "props") else null
            val themeref: MutableMap<String, Any?>? = if (shapeData != null) getAsMap(shapeData, "themeRef") else null
            val fillref:  MutableMap<String, Any?>? = if (themeref != null) getAsMap(getAsMap(themeref, "fillRef"), "color") else null
            val fontref:  MutableMap<String, Any?>? = if (themeref != null) getAsMap(getAsMap(themeref, "fontRef"), "color") else null
            val strokeref: MutableMap<String, Any?>? = if (themeref != null) getAsMap(getAsMap(themeref, "strokeRef"), "color") else null

            // This only ever sets unsupported to true, never clears it, so one flagged shape keeps
            // the flag set for later calls.
            unsupportedFeatures?.unsupportedList?.let { unsupportedList ->
                val props  = rpops
                val effects = props?.let { getAsMap(it, "effects") }
                if (unsupportedList.contains("shadowShape") && effects?.containsKey("shadow") == true) {
                    unsupportedFeatures.unsupported = true
                }
                if (unsupportedList.contains("reflectionShape") && effects?.containsKey("reflection") == true) {
                    unsupportedFeatures.unsupported = true
                }
            }
            val fillSolid: MutableMap<String, Any?>? = if (rpops != null) getAsMap(getAsMap(rpops, "fill"), "solid") else null
            fillSolid?.let { getShowThemeObject(getAsMap(it, "color"), bodyFormat) }
            val strokeSolid: MutableMap<String, Any?>? = if (rpops != null) getAsMap(getAsMap(getAsMap(rpops, "stroke"), "fill"), "solid") else null
            strokeSolid?.let { getShowThemeObject(getAsMap(it, "color"), bodyFormat) }
            val textbody: MutableMap<String, Any?>? = if (shapeData != null) getAsMap(shapeData, "textBody") else null
            val tprops: MutableMap<String, Any?>? = if (textbody != null) getAsMap(textbody, "props") else null
            // A wrap of "NONE" is removed rather than stored; any other wrap value is kept.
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
                        color?.let { it["rgb"] = convertToShapeRGBArray(it) }
                    }
                }
                getAsList(textbody, "paras")?.let { paras ->
                    for (j in paras.indices) {
                        @Suppress("UNCHECKED_CAST")
                        val para = paras[j] as MutableMap<String, Any?>?
                        val paraprops = para?.let { getAsMap(it, "style") }
                        paraprops?.let {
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
                                    // A portion color without an "rgb" entry throws here, and the
                                    // catch below turns that into an Error.
                                    portioncolor?.let { it["rgb"] = convertToShapeRGBArray(it["rgb"]!!) }
                                    // Sizes are truncated to whole numbers, e.g. 10.5 becomes 10;
                                    // a non-numeric size throws.
                                    pprops["size"]?.let { size -> pprops["size"] = (size as Number).toInt() }
                                }
                                val unmergedportioncolor = portion?.let {
                                    getAsMap(getAsMap(getAsMap(getAsMap(it, "unmerged"), "props"), "fill"), "solid")?.let { s -> getAsMap(s, "color") }
                                }
                                unmergedportioncolor?.let {
                                    it["rgb"] = convertToShapeRGBArray(it["rgb"]!!)
                                    it["rgb"] = "CUSTOM"
                                }
                            }
                        }
                    }
                }
            }
            return shapeData
        } catch (e: Exception) {
            // Every failure is rethrown as an Error, so callers that catch only Exception will not
            // catch it.
            throw Error(e)
        }
    }

    private fun processStyleColor(style: MutableMap<String, Any?>) {
        val color = getAsMap(getAsMap(getAsMap(style, "defPrProps"), "fill"), "solid")?.let { s -> getAsMap(s, "color") }
        color?.let { it["rgb"] = it["rgb"]?.let { rgb -> convertToShapeRGBArray(rgb) } as Any }
    }

    private fun processLineSpacing(style: MutableMap<String, Any?>) {
        val spacing = getAsMap(getAsMap(style, "spacing"), "line")
        // Only a spacing map that has a "line" entry is touched; with no spacing the style is
        // unchanged.
        spacing?.let { line ->
            val temp = line["percent"]
            // Normalises percent to Float, e.g. "1.5" becomes 1.5f. A non-numeric string throws
            // NumberFormatException, and a null or other type throws Error.
            line["percent"] = when (temp) {
                is Number -> temp.toFloat()
                is String -> temp.toFloat()
                else      -> throw Error("expected number or string got some other type")
            }
        }
    }

    /**
     * Mutates and returns the same format map, or returns null when format is null. Characters
     * other than the two handled here leave it unchanged. An existing render_type or
     * geo_transformation is never overwritten.
     */
    fun migrateFloatingFieldsFormats(c: Char, format: MutableMap<String, Any?>?): MutableMap<String, Any?>? {
        var transFormationFormat: MutableMap<String, Any?> = mutableMapOf()
        if (format != null) {
            when (c) {
                '\u0013' -> {
                    if (format["render_type"] == null) {
                        // A wrapType key counts as present even when its value is null.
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
                        // Wrapped fields can move, scale and rotate. Unwrapped fields are locked,
                        // except that a signerfield may still scale.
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
     * Scans backwards from index - 1, so it returns the nearest earlier match; the default index
     * searches the whole list and finds the last match. Null entries are skipped, and an index of
     * 0 or less returns null.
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

    private fun checkForUnSupportedFeatures(format: MutableMap<String, Any?>, unsupportedFeatures: UnsupportedFeaturesData?): Boolean {
        val ret   = false
        val uslist = unsupportedFeatures?.let { it.unsupportedList }
        // A null or empty unsupported list means nothing is flagged.
        if (uslist == null || uslist.isEmpty()) {
            return ret
        }
        // A format is flagged when "tc" is listed and it has a non-null tc, or "chart" is listed
        // and it is a chart or an image carrying chartDetails.
        return if (uslist.contains("tc") && format["tc"] != null) true
               else uslist.contains("chart") && (format["type"] == "chart" || (format["type"] == "image" && format["chartDetails"] != null))
    }

}
