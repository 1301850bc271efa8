package com.zoho.writer.conversion.documentConversion.model.value

/**
 * Border line style for table cells and paragraph borders.
 *
 * @see DCBorder
 * @see DCBorders
 */
public enum class DCBorderStyle {

    /** No border (hidden). */
    NONE,

    /** Single-line solid border. */
    SINGLE,

    /** Thick solid border. */
    THICK,

    /** Double-line solid border. */
    DOUBLE,

    /** Dotted border. */
    DOTTED,

    /** Dashed border. */
    DASHED,

    /** Dot-dash border. */
    DOT_DASH,

    /** Dot-dot-dash border. */
    DOT_DOT_DASH,

    /** Triple-line solid border. */
    TRIPLE,

    /** Wave border. */
    WAVE,

    /** Double wave border. */
    DOUBLE_WAVE,

    /** Outset 3D effect. */
    OUTSET,

    /** Inset 3D effect. */
    INSET,

    /** Embossed 3D effect. */
    THREE_D_EMBOSS,

    /** Engraved 3D effect. */
    THREE_D_ENGRAVE,
}
