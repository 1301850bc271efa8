/*
 * Marker sizes; ZWShapeStrokeMarker stores these value strings as width and height.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapeStrokeWidthType(val value: String) {
    Narrow("NARROW"),
    Medium("MEDIUM"),
    Wide("WIDE"),
    ExtraWide("EXTRA_WIDE")
}
