package com.zoho.writer.repair

import com.zoho.writer.constants.IMAGE
import com.zoho.writer.constants.LOGGER
import com.zoho.writer.utils.ConvertUtil
import com.zoho.writer.utils.Utils

class ZWClientRepair {

    private var content = ""

    /**
     * Kept in step with content: removing characters also removes the same number of formats
     * starting at the same index.
     */
    private var formats: MutableList<MutableMap<String, Any>> = arrayListOf()

    /**
     * Handles the merge field related stuff specifically the addition of the display name and data mapping.
     * Merge fields without display name and id are removed from the content along with their formats.
     *
     * @param index  index of the current character in the content
     * @param format the current format
     * @return true if the merge field was removed
     */
    private fun processMergeFieldMigration(index: Int, format: MutableMap<String, Any>): Boolean {
        try {
            // A format with no ftype is treated as a merge field, so it can be removed below if
            // its mminfo has neither display_name nor id.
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
                    // Step past the terminator so it is removed along with the field.
                    initial++
                }
                val size = initial - index
                content = content.removeRange(index, initial)
                // formats holds one entry per character of content, so the same number of entries
                // is removed at the same index to keep both aligned.
                for (ctr in 0 until size) {
                    formats.removeAt(index)
                }
                return true
            }
            if (mminfo != null) {
                if (!mminfo.containsKey("display_name")) {
                    // The display name falls back to the format's id. If id is missing or is not a
                    // String, the cast throws and the steps after it are skipped.
                    mminfo["display_name"] = format["id"] as String
                }
                if (!mminfo.containsKey("type")) {
                    mminfo["type"] = "text"
                }
                // A matrix_choice missing any of sub_type, column_heading or row_heading is
                // reduced to a plain text field.
                if ("matrix_choice" == mminfo["type"] && (!mminfo.containsKey("sub_type") || !mminfo.containsKey("column_heading") || !mminfo.containsKey("row_heading"))) {
                    mminfo["type"] = "text"
                }
            }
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
    private fun processClsMigration(index: Int, key: String, format: MutableMap<String, Any>) {
        // This reads the format after index. On the last format it throws, and the caller's catch
        // logs it.
        val nextFormat = formats[index + 1]
        if(nextFormat.containsKey("fieldinfo") && !nextFormat.containsKey("cls")) {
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
    private fun processChartMigration(format: MutableMap<String, Any>) {
        val chartDetails = format.getAsMap("chartDetails") ?: return
        // A chart with no sort gets the full default. An existing sort only has basedOn and field
        // filled in.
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
    private fun processImageMigration(format: MutableMap<String, Any>, formatIdx: Int) {
        try {
            if (format.containsKey("ffInfo")) {
                val ffInfo = format.getAsMap("ffInfo")
                // Textbox fillable fields are forced to the fillablefield cls.
                if("textbox" == format["subType"] && "fillablefield" != format["cls"]) {
                    format["cls"] = "fillablefield"
                }
                if(ffInfo != null && !ffInfo.containsKey("name")) {
                    ffInfo["name"] = ""
                }
            }
            if(format.containsKey("shapetype")) {
                convertOldWMToNewWM(format)
            }
            // Missing or null dimensions default to 400.0.
            if (!format.containsKey("ht") || format["ht"] == null)
                format["ht"] = 400.0
            if (!format.containsKey("wid") || format["wid"] == null)
                format["wid"] = 400.0
            if (format.containsKey(IMAGE.SRC) && format[IMAGE.SRC] as? String != null) {
                if ((format[IMAGE.SRC] as? String)!!.isEmpty())
                    format[IMAGE.SRC] = "images/spacer.gif"
            } else
                format[IMAGE.SRC] = "images/spacer.gif"
            if (format["op"] != null) {
                val opacity = format["op"]
                if (format.containsKey("shapeData")) {//when shape data already exists
                    format.remove("op")
                } else if (opacity is String) {
                    if (opacity.endsWith("%"))
                        // "50%" becomes 50. A non-integer such as "50.5" throws, and the remaining
                        // migration steps are skipped.
                        format["op"] = opacity.replace("%", "").toInt()
                    else
                        format["op"] = opacity.toInt()
                }
            }
            if (format.containsKey("linkData")) {
                val linkData = format["linkData"] as MutableMap<String, Any>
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
            if(format[IMAGE.ROTATION] != null) {
                val value = format[IMAGE.ROTATION]
                if(value is String) {
                    if(value.isNotEmpty()) {
                        // Rotation is normalised to an Int. An empty string or a non-numeric value
                        // removes it, and numbers are truncated.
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
            if(format.containsKey("shapeData")) {
                val shapeData = format.getAsMap("shapeData")
                val props = shapeData?.getAsMap("props")
                val transform = props?.getAsMap("transform")
                val dim = transform?.getAsMap("dim")
                val pos = transform?.getAsMap("pos")

                if(format["src"] == null) {
                    format["src"] = "images/spacer.gif"
                }
                // A width of null, "0px" or 0 is taken from the shape's dimensions. If those are
                // missing, the !! throws and the steps after it are skipped.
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
                // Existing margins and left win. Otherwise they come from the shape, and margins
                // default to "0in".
                format["left"] = format["left"]?: pos?.get("left")!!
                format["mr"] = format["mr"] ?: shapeData?.get("mr") ?: "0in"
                format["ml"] = format["ml"] ?: shapeData?.get("ml") ?: "0in"
                format["mt"] = format["mt"] ?: shapeData?.get("mt") ?: "0in"
                format["mb"] = format["mb"] ?: shapeData?.get("mb") ?: "0in"
                // A null result from updateshapeProperties leaves an empty shapeData map rather
                // than null.
                format["shapeData"] = updateshapeProperties(shapeData, getBodyFormat()) ?: mutableMapOf()
            }
            else if(format["widgetSrc"] == null) {
                format.remove("widgetSrc")
            }
            if(format["al"] != null) {
                // Left and right alignment become square wrapping aligned to the column, with the
                // top taken from the format or 0.
                if (format["al"] == "left" || format["al"] == "right") {
                    format["wrapType"] = "square"
                    format["positionH"] = mutableMapOf<String, Any>("type" to "align", "from" to "column", "alignVal" to format["al"]!!)
                    format.remove("left")
                    format["positionV"] = mutableMapOf<String, Any>("type" to "absolute", "from" to "paragraph", "top" to (format["top"] ?: 0))
                    format.remove("top")
                }
                else if(format["al"] == "front" || format["al"] == "square" || format["al"] == "behind") {
                    val posTop = format.getAsMap("shapeData")?.getAsMap("props")?.getAsMap("transform")?.getAsMap("pos")
                    if(format["shapeData"] != null && format["top"] == null) format["top"] = posTop?.get("top")!!

                    val posLeft = format.getAsMap("shapeData")?.getAsMap("props")?.getAsMap("transform")?.getAsMap("pos")
                    if(format["shapeData"] != null && format["left"] == null) format["left"] = posLeft?.get("left")!!

                    // For front and behind wrapping, the left margin of the paragraph format (the
                    // format on the next newline) is added to left. For example, left 20 with a
                    // margin worth 48px gives 68. Square wrapping adds nothing.
                    var paraMarginLeft = 0.0
                    if(format["al"] != "square") {
                        val paraFormat = formats[Utils.findNextIndexOf("\n", formatIdx, content)]
                        paraMarginLeft = if (paraFormat["ml"] != null) {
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
                    format.remove("wrapType")
                }
                // al is always dropped once it has been mapped to the wrap and position keys.
                format.remove("al")
            }
            // A numeric wrapType is dropped.
            if(format["wrapType"] is Number) {
                format.remove("wrapType")
            }
            if (!format.containsKey("subType") && !format.containsKey("mminfo") && !format.containsKey("ffInfo") && !format.containsKey("sfInfo") && !format.containsKey("shapeData") && (!format.containsKey("src") || format["src"] == null)) {
                format["src"] = ""
            }
            if(format.containsKey(IMAGE.WRAPTYPE)) {
                val positionH = format[IMAGE.POSITION_H] as? MutableMap<String, Any>
                val positionV = format[IMAGE.POSITION_V] as? MutableMap<String, Any>
                // An empty horizontal or vertical position makes the image inline, dropping wrap
                // type, positions and margins.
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
                val positionH = format[IMAGE.POSITION_H] as MutableMap<String, Any>
                val left = positionH["left"]
                if(left is String && left.isEmpty()) {
                    // An empty left offset becomes 0f.
                    positionH["left"] = 0f
                }
            }
            if(format.getAsMap(IMAGE.CROP)?.isEmpty() == true) {
                format.remove(IMAGE.CROP)
            }
            val imgBorders = format["borders"] as? MutableMap<String, Any>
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
    private fun processSignerFieldMigration(index: Int, format: MutableMap<String, Any>) {
        try {
            // If both are missing, both get defaults. If only wid is missing, it gets the default
            // and ht is left as is. If both are present, ht is reset to 16. If only ht is missing,
            // nothing changes.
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
            if (format.containsKey("sfInfo")) {
                val sfInfo = format["sfInfo"] as MutableMap<String, Any>
                // Signer fields default to the first recipient and to not mandatory.
                if(!sfInfo.containsKey("recipient")) {
                    sfInfo["recipient"] = "Recipient1"
                }
                if(!sfInfo.containsKey("mandatory")) {
                    sfInfo["mandatory"] = false
                }
            }
            // The signer's type is copied as cls onto the following format.
            processClsMigration(index, "type", format)
        } catch (e: Exception) {
            LOGGER.log("info", "Exception while processing signer fields:{0}", e)
        }
    }
}
