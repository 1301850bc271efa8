/*
 * Names marker shapes; ZWShapeStrokeMarker stores a constant's value string in its type field.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName

@SerialName("blend")
enum class ZWShapeStrokeMarkerType(val value: String) {
    None("NONE"),
    Open("OPEN"),
    Block("BLOCK"),
    Classic("CLASSIC"),
    Diamond("DIAMOND"),
    Oval("OVAL")
}
