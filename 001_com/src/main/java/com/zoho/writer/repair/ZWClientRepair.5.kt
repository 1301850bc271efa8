package com.zoho.writer.repair

import com.zoho.writer.constants.LOGGER
import com.zoho.writer.constants.THEME_NAME_REPAIR_MAP
import com.zoho.writer.docTree.styles.VerticalAlign

// Private migration steps that rewrite a format map for table cells, mail merge fields,
// background colours and notes.
class ZWClientRepair {

    /**
     * Rewrites a table cell format in place; a null format leaves everything untouched. Values
     * already in the target form are skipped, so running it twice changes nothing more.
     */
    private fun processTableCellMigration(format: MutableMap<String, Any?>?) {

        val ht = format?.get("ht") as? String
        // A height string holding "NaN" is removed rather than repaired.
        if (format != null && ht != null && ht.contains("NaN")) {
            format.remove("ht")
        }
        // Numeric padding gains an inch unit, e.g. 0.5 becomes "0.5in". Padding that is already a
        // string is kept.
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

        // A first cell of a merge ("fc") that spans one row and one column removes its merge keys.
        // A missing span counts as 1 only when the other span is 1.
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
            // The vertical alignment is kept only if it names a VerticalAlign constant exactly,
            // case included.
            val tempva = VerticalAlign.entries.find { it.name == format["va"] }
            if (tempva == null)
                format.remove("va")
        }

        val z_td_bgc = format?.get("z_td_bgc") as? String
        if (format != null && z_td_bgc != null) {
            // Colour names found in the theme repair map are replaced. Any other value stays as it
            // is.
            format["z_td_bgc"] = THEME_NAME_REPAIR_MAP[z_td_bgc] ?: z_td_bgc
        }
    }

    private fun otherMailmergeMigration(format: MutableMap<String, Any?>?, formatIdx: Int) {
        if (format != null && ((format["type"] == "link" && format["lnkType"] == Link_Types.MMFIELD) || format["type"] == "image" && (format["linkData"] as MutableMap<String, Any?>?)?.get("type") == Link_Types.MMFIELD)) {
            // Image fields keep their link under "linkData", while link fields keep it on the
            // format itself.
            val linkInfo = getAsMap(format, "linkData") ?: format
            var url = linkInfo["url"] as String? ?: ""
            var mminfo =
                getAsMap(linkInfo, "mminfo") ?: mutableMapOf()
            val mapping = getAsMap(mminfo, "mapping") ?: mminfo
            val newMapping = mutableMapOf<String, Map<String, Any?>?>()
            // Each old mapping entry runs from display name to field id and is rebuilt keyed by
            // the id. A map value means the entry is already in the new shape, so the loop stops.
            for ((key, fields) in mapping) {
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
                mminfo = mutableMapOf()
                mminfo["mapping"] = newMapping
                linkInfo["mminfo"] = mminfo
                // The URL placeholder is renamed to match: key "Name" with id "f1" turns «Name»
                // into «f1».
                url = url.replace("\u00ab" + key + "\u00bb", "\u00ab$fields\u00bb")
                linkInfo["url"] = url
                if (format["linkData"] != null) {
                    format.put("linkData", linkInfo)
                } else {
                    format.clear()
                    format.putAll(linkInfo)
                }
            }
        }

        if (format != null && format["type"] == "image" && format["mminfo"] != null) {
            var mminfo = getAsMap(format, "mminfo")

            // A clickable image moves its link_field into a merge-field linkData whose URL is
            // «link_field».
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
            // A flat mminfo is wrapped as a mapping keyed by its own id, and a missing id throws.
            // It keeps only groupset_info and display_name at the top level.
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
            // The type defaults to the lowercased subType, or "image". A mapping with a single
            // entry then takes that entry's type and list_type.
            if (mminfo["type"] == null) {
                mminfo["type"] =  if (format["subType"] != null)
                    (format["subType"] as String).lowercase()
                else
                    "image"
                val mapping = getAsMap(mminfo, "mapping")

                val keys = mapping?.keys?.toMutableList()
                if (keys != null && keys.size == 1) {
                    val key = keys[0] as String
                    val innerMap = getAsMap(mapping, key)
                    if (innerMap?.get("list_type") != null) {
                        mminfo["list_type"] = innerMap["list_type"] as Any
                    }
                    mminfo["type"] = innerMap?.get("type") as Any
                }
            }
        }

        // For sequences, start_with is left-padded with zeros to the length of the format: format
        // "000" with start "1" gives "001".
        if (format != null && format["ftype"] == "mergeField" && format["mminfo"] != null) {
            val mminfo = getAsMap(format, "mminfo")
            if (mminfo?.get("type") == "sequence" && mminfo["format"] != null) {
                val mFormat = mminfo["format"] as String
                var startWith = mminfo["start_with"] as String? ?: "1"
                while (startWith.length < mFormat.length) {
                    startWith = "0$startWith"
                }
                mminfo["start_with"] = startWith
            }
            if (mminfo != null && mminfo.containsKey("value") && mminfo["value"] == null) {
                mminfo.remove("value")
            }
        }

        // A merge field with no mminfo or ftype takes the ftype of an earlier format with the same
        // id.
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
            if (mminfo?.get("type") == "placeholder_cell") {
                format.remove("mminfo")
            }
        }

        // Moves a row's sortinfo list from "format" into mminfo, wrapped as {"sortinfo": list},
        // unless mminfo already has one.
        if (format != null && format["type"] == "row" && format["mminfo"] != null) {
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
     * Turns [r,g,b] into "rgb(r,g,b)" and a four-entry list into rgba, e.g. [255,0,0,0.5] →
     * "rgba(255,0,0,0.5)". Colour parts are truncated to Int. If a read fails, bgc is left as it
     * was.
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
}
