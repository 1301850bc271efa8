package com.zoho.writer.docTree.styles

// used for marking horizontal alignment
// of text element or text set in style object

enum class ZWShapeTextBodyHalign(val value: String) {
    /**
     * The value strings are uppercase and differ from the constant names.
     */
    Def_HorizontalnAlignoType("DEF_HORIZONTAL_ALIGN_TYPE"),
    Left("LEFT"),
    Center("CENTER"),
    Right("RIGHT"),
    Justify("JUSTIFY")
}
