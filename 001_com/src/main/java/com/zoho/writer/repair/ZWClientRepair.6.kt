/*
 * Holds one document's format list, built from the raw data string at construction, and repairs
 * formats in place while recording each change in migration_info. processClsMigration maps a class
 * value through UNSUPORTED_CLS_REPAIR_MAP, writes the result back through setFormatAt and appends
 * an old/new/id record under cls_migration.
 */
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
     * Is true for roughly one instance in a thousand, since nextDouble is uniform in [0, 1).
     */
    val samplerFuity = Random.nextDouble() < 0.001

    fun getFontUpgradeCount(): Int{
        // Gives 0 when no font_upgrade entry exists.
        val incompatibleFontsCount = migration_info["font_upgrade"] as Int?
        return incompatibleFontsCount ?: 0
    }

    fun setNeedsMetadataRowUpdate(value: Boolean){
        needs_metadata_row_update = value
    }

    /**
     * Must assign formats, which has no initializer.
     */
    init {
        formats = getDocumentAsFormats(data)
        setLoggerGlobal(log_tags)
    }

    fun setFormatAt(idx: Int, format: MutableMap<String, Any?>?){
        // The index must already exist in formats, and a null format throws.
        formats[idx] = format!!
    }

    private fun processClsMigration(index: Int, key: String , format: MutableMap<String, Any?>?){
        val value = format!![key] as String
        val old_value= value
        val new_value = UNSUPORTED_CLS_REPAIR_MAP[value]
        // Values with no mapping leave the format and migration_info untouched.
        if (new_value == null ){return}
        format[key] = new_value
        setFormatAt(index, format)
        // The list is created only once, so two repaired elements produce a two-entry list.
        migration_info["cls_migration"] = migration_info["cls_migration"] ?: mutableListOf<Map<String, String>>()
        (migration_info["cls_migration"] as? MutableList<Map<String, String>>)!!.add( mapOf("old_cls" to old_value,"cls" to new_value as String, "el_id" to format["id"] as String ))
    }



}
