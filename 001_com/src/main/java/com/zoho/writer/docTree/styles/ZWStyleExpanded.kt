package com.zoho.writer.docTree.styles

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Map of compressed style keys to their full descriptive names (e.g., "ff" -> "font-family").
 */
val ZW_STYLE_KEY_MAP: Map<String, String> = mapOf(
    "ff" to "font-family",
    "fw" to "font-weight",
    "fw_i" to "font-weight-integer",
    "fgc" to "foreground-color",
    "bgc" to "background-color",
    "fs" to "font-style",
    "td" to "text-decoration",
    "cs" to "letter-spacing",
    "fv" to "font-variant",
    "va" to "vertical-align",
    "st" to "section-type",
    "char_sty" to "character-style",
    "hide_text" to "hide-text",
    "ts" to "text-style",
    "tt" to "text-transform",
    "al" to "text-align",
    "ls" to "line-height",
    "sb" to "space-before",
    "sa" to "space-after",
    "ml" to "margin-left",
    "mr" to "margin-right",
    "ti" to "text-indent",
    "pl" to "padding-left",
    "pr" to "padding-right",
    "pt" to "padding-top",
    "pb" to "padding-bottom",
    "fli" to "first-line-indent",
    "hd" to "heading-type",
    "tps" to "tab-point-space",
    "dir" to "direction",
    "ps_ol" to "paragraph-outline-level",
    "en_pb" to "enable-page-break-before",
    "en_kn" to "enable-keep-with-next",
    "en_bl" to "enable-keep-lines-together",
    "en_wo" to "enable-widow-orphan",
    "AUTOSB" to "auto-space-before",
    "AUTOSA" to "auto-space-after",
    "ps_type" to "paragraph-type",
    "ls_data" to "list-style-data",
    "ps_cnfStyl" to "paragraph-conditional-style",
    "ts_al" to "text-style-alignment",
    "lineRule" to "line-spacing-rule",
    "wid" to "width",
    "ht" to "height",
    "cols" to "columns",
    "ver" to "version",
    "theader" to "has-table-header",
    "bgimg" to "background-image",
    "z_tbl_bgc" to "table-background-color",
    "tbls_tp" to "table-padding-top",
    "tbls_rp" to "table-padding-right",
    "tbls_lp" to "table-padding-left",
    "tbls_bp" to "table-padding-bottom",
    "tbls_autofit" to "table-auto-fit",
    "src" to "image-source",
    "alt" to "alternative-text",
    "i_title" to "image-title",
    "orginalHt" to "original-height",
    "orginalWid" to "original-width",
    "img_fit" to "image-fit",
    "wid_un" to "width-unit",
    "ht_un" to "height-unit",
    "op" to "opacity",
    "rot_ht" to "rotated-height",
    "rot_width" to "rotated-width",
    "render_type" to "render-type",
    "fid" to "float-id",
    "positionH" to "horizontal-position",
    "positionV" to "vertical-position",
    "wm_info" to "watermark-info",
    "geo_transformation" to "geo-transformation",
    "mt" to "margin-top",
    "mb" to "margin-bottom",
    "border-between" to "border-between",
    "br-bottomLeft" to "border-bottom-left-radius",
    "br-bottomRight" to "border-bottom-right-radius",
    "br-topLeft" to "border-top-left-radius",
    "br-topRight" to "border-top-right-radius",
    "insideH" to "border-inside-horizontal",
    "insideV" to "border-inside-vertical",
    "lg" to "language",
    "p_bgc" to "paragraph-background-color",
    "t_fgc" to "text-foreground-color",
    "l" to "list-level",
    "bullet_id" to "bullet-id",
    "sid" to "section-id",
    "hftype" to "header-footer-type",
    "hf_type" to "header-footer-mapping-type",
    "ps" to "page-size",
    "or" to "orientation",
    "pw" to "page-width",
    "ph" to "page-height",
    "fb" to "footer-from-bottom",
    "valign" to "vertical-align",
    "z_td_bgc" to "cell-background-color",
    "rspan" to "row-span",
    "cspan" to "column-span",
    "wt" to "column-width",
    "mminfo" to "mail-merge-info",
    "mminfos" to "mail-merge-infos",
    "htRule" to "height-rule",
    "cantsplit" to "cant-split",
    "tblPr" to "table-property",
    "ftype" to "field-type",
    "lnktype" to "link-type",
    "ffType" to "fillable-field-type",
    "tc" to "track-changes",
    "sfInfo" to "signer-field-info",
    "ffInfo" to "fillable-field-info",
    "nodeId" to "node-id"
)

/**
 * Reverse map: descriptive names -> compressed keys.
 */
val ZW_STYLE_KEY_REVERSE_MAP: Map<String, String> =
    ZW_STYLE_KEY_MAP.entries.associate { (compressed, expanded) -> expanded to compressed }

/**
 * Recursively expands compressed JSON keys to descriptive names.
 */
fun expandStyleJsonKeys(element: JsonElement): JsonElement = when (element) {
    is JsonObject -> JsonObject(element.entries.associate { (key, value) ->
        (ZW_STYLE_KEY_MAP[key] ?: key) to expandStyleJsonKeys(value)
    })
    is JsonArray -> JsonArray(element.map { expandStyleJsonKeys(it) })
    else -> element
}
