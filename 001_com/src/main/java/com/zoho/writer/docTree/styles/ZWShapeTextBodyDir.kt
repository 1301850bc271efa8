package com.zoho.writer.docTree.styles

// used for marking the direction of text
// element or text set in style object

enum class ZWShapeTextBodyDir(val value: String) {
    /**
     * Each constant carries an uppercase string in value, unlike its name.
     */
    Ltr("LTR"), Rtl("RTL")
}
