/*
 * Pairs each stroke placement (centre, inside, outside or unknown) with an upper-case value
 * string.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName

@SerialName("blend")
enum class ZWShapeStrokePosition(val value:String) {
    UnknownPosition("UNKNOWN_POSITION"),
    Center("CENTER"),
    Inside("INSIDE"),
    Outside("OUTSIDE"),
}
