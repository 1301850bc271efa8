package com.zoho.writer.constants

/**
 * Most values are CSS property names written exactly as they appear in style declarations. TS_KEY
 * reuses several of them.
 */
object StyleConstants {
    // CSS STYLE CONSTANTS
    //Font family
    const val FF = "font-family"
    //Font size
    const val SIZE = "font-size"
    //font style
    const val FS = "font-style"
    //font weight
    const val FW = "font-weight"
    //Font color
    const val FGC = "color"
    //Text decoration
    const val TD = "text-decoration"
    //Letter spacing
    const val CS = "letter-spacing"
    //text align
    const val ALIGN = "text-align"
    //vertical align
    const val VA = "vertical-align"
    //Background color
    const val BGC = "background-color"
    //line spacing
    const val LS = "line-height"
    //margin top
    const val MT = "margin-top"
    //margin right
    const val MR = "margin-right"
    //margin bottom
    const val MB = "margin-bottom"
    //margin left
    const val ML = "margin-left"
    //Padding top
    const val PT = "padding-top"
    //Padding right
    const val PR = "padding-right"
    //Padding bottom
    const val PB = "padding-bottom"
    //Padding left
    const val PL = "padding-left"
    // text ident
    const val TI = "text-indent"
    //border top
    const val BT = "border-top"
    //border right
    const val BR = "border-right"
    //border bottom
    const val BB = "border-bottom"
    //border left
    const val BL = "border-left"
    // height
    const val HT = "height"
    // width
    const val WID = "width"
    // background image
    const val BG_IMG = "background-image"
    // background position
    const val BG_POS = "background-position"
    // background size
    const val BG_SZ = "background-size"
    // transform
    const val TRANS = "transform"
    //border radius
    const val BR_TOP_LEFT_RD = "border-top-left-radius"
    /**
     * Each corner has its own longhand property; there is no shorthand border-radius constant.
     */
    const val BR_TOP_RIGHT_RD = "border-top-right-radius"
    const val BR_BOTTOM_LEFT_RD = "border-bottom-left-radius"
    const val BR_BOTTOM_RIGHT_RD = "border-bottom-right-radius"
    // direction
    const val DIR = "direction"
    //opacity
    const val OP = "opacity"
    //text transform
    const val TT = "text-transform"
    // font variant
    const val FV = "font-variant"
    //Overflow
    const val OF = "overflow"

    /**
     * DSP_INLINE_BLOCK, POS_RELATIVE and POS_ABSOLUTE are CSS values, not property names. They
     * pair with DSP and POS.
     */
    const val DSP_INLINE_BLOCK = "inline-block"

    const val POS_RELATIVE = "relative"

    const val POS_ABSOLUTE = "absolute"
    /**
     * POS is the property name that takes POS_RELATIVE or POS_ABSOLUTE.
     */
    const val POS = "position"

    const val DSP = "display"

}
