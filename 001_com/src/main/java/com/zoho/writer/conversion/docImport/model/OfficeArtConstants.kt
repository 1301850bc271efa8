/*
 * Collects the numeric codes for reading OfficeArt drawing data: record type IDs, the set of
 * record types treated as containers, FOPT property IDs grouped by purpose, and shape type IDs.
 * Every member is a compile-time constant except CONTAINER_TYPES, which is a Set built once when
 * the object is first used.
 */
package com.zoho.writer.conversion.docImport.model

/**
 * Holds values only, with no state or logic; code that reads records and property tables compares
 * what it reads against these.
 */
object OfficeArtConstants {

    // ── Record Types ─────────────────────────────────────────────────

    const val REC_DGG_CONTAINER: Int = 0xF000
    const val REC_BSTORE_CONTAINER: Int = 0xF001
    const val REC_DG_CONTAINER: Int = 0xF002
    const val REC_SPGR_CONTAINER: Int = 0xF003
    const val REC_SP_CONTAINER: Int = 0xF004

    const val REC_FBSE: Int = 0xF007
    const val REC_FSP: Int = 0xF00A
    const val REC_FOPT: Int = 0xF00B
    const val REC_CLIENT_ANCHOR: Int = 0xF010

    const val REC_SECONDARY_FOPT: Int = 0xF121
    const val REC_TERTIARY_FOPT: Int = 0xF122

    // ── Container types ──────────────────────────────────────────────

    val CONTAINER_TYPES: Set<Int> = setOf(
        REC_DGG_CONTAINER,
        REC_BSTORE_CONTAINER,
        REC_DG_CONTAINER,
        REC_SPGR_CONTAINER
    )

    // ── FOPT property IDs ────────────────────────────────────────────

    const val PROP_ROTATION: Int = 0x0004

    // Text
    const val PROP_TEXT_ID: Int = 0x0080
    /**
     * Text inset properties, one per side, declared in ID order: left, top, right, bottom.
     */
    const val PROP_DX_TEXT_LEFT: Int = 0x0081
    const val PROP_DY_TEXT_TOP: Int = 0x0082
    const val PROP_DX_TEXT_RIGHT: Int = 0x0083
    const val PROP_DY_TEXT_BOTTOM: Int = 0x0084
    /**
     * Flag-bit properties here sit at the top of their ranges: 0x00BF for text, 0x00FF for WordArt
     * text, 0x01BF for fill and 0x01FF for line.
     */
    const val PROP_TEXT_BOOLEAN: Int = 0x00BF

    // GTextBoxFormatting (WordArt) properties
    const val PROP_GTEXT_UNICODE: Int = 0x00C0
    const val PROP_GTEXT_FONT: Int = 0x00C5
    const val PROP_GTEXT_BOOLEAN: Int = 0x00FF

    // Picture
    const val PROP_CROP_TOP: Int = 0x0100
    const val PROP_CROP_BOTTOM: Int = 0x0101
    const val PROP_CROP_LEFT: Int = 0x0102
    const val PROP_CROP_RIGHT: Int = 0x0103
    /**
     * Picture source properties: PROP_PIB, its name and its flags, between the four crop values
     * and the contrast and brightness values.
     */
    const val PROP_PIB: Int = 0x0104
    const val PROP_PIB_NAME: Int = 0x0105
    const val PROP_PIB_FLAGS: Int = 0x0106
    const val PROP_PICTURE_CONTRAST: Int = 0x0108
    const val PROP_PICTURE_BRIGHTNESS: Int = 0x0109

    // Wrap distances
    const val PROP_DY_WRAP_DIST_TOP: Int = 0x0385
    /**
     * Declared as top, bottom, left, right, but the IDs run left 0x0384, top 0x0385, right 0x0386,
     * bottom 0x0387.
     */
    const val PROP_DY_WRAP_DIST_BOTTOM: Int = 0x0387
    const val PROP_DX_WRAP_DIST_LEFT: Int = 0x0384
    const val PROP_DX_WRAP_DIST_RIGHT: Int = 0x0386

    // Fill
    const val PROP_FILL_TYPE: Int = 0x0180
    const val PROP_FILL_COLOR: Int = 0x0181
    const val PROP_FILL_OPACITY: Int = 0x0182
    const val PROP_FILL_BACK_COLOR: Int = 0x0183
    const val PROP_FILL_BLIP: Int = 0x0186
    const val PROP_FILL_STYLE_FLAGS: Int = 0x01BF

    // Line/outline
    const val PROP_LINE_COLOR: Int = 0x01C0
    const val PROP_LINE_WIDTH: Int = 0x01CB
    const val PROP_LINE_STYLE: Int = 0x01CD
    const val PROP_LINE_DASHING: Int = 0x01CE
    /**
     * Arrowhead type, width and length are separate properties for each end, matching the three
     * fields of LineArrowEnd.
     */
    const val PROP_LINE_START_ARROWHEAD: Int = 0x01D0
    const val PROP_LINE_END_ARROWHEAD: Int = 0x01D1
    const val PROP_LINE_START_ARROW_WIDTH: Int = 0x01D2
    const val PROP_LINE_START_ARROW_LENGTH: Int = 0x01D3
    const val PROP_LINE_END_ARROW_WIDTH: Int = 0x01D4
    const val PROP_LINE_END_ARROW_LENGTH: Int = 0x01D5
    const val PROP_LINE_STYLE_FLAGS: Int = 0x01FF

    // Metro blob
    const val PROP_METRO_BLOB: Int = 0x03A9

    // Shape name and position
    const val PROP_WZ_NAME: Int = 0x0380
    /**
     * Horizontal and vertical position each come as a value plus a relative-to property.
     */
    const val PROP_POS_H: Int = 0x038F
    const val PROP_POS_REL_H: Int = 0x0390
    const val PROP_POS_V: Int = 0x0391
    const val PROP_POS_REL_V: Int = 0x0392

    // ── Shape type IDs ───────────────────────────────────────────────

    const val SHAPE_RECT: Int = 1
    /**
     * Only five shape types are named; any other type ID has no constant here.
     */
    const val SHAPE_OVAL: Int = 3
    const val SHAPE_LINE: Int = 20
    const val SHAPE_PICTURE_FRAME: Int = 75
    const val SHAPE_TEXT_BOX: Int = 202
}
