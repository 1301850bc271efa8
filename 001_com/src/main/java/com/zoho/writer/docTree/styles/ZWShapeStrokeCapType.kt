/*
 * Three stroke cap styles, Flat, CapRound and Square, each with an uppercase code in value.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName

@SerialName("jointype")
enum class ZWShapeStrokeCapType(val value: String) {
    Flat("FLAT"),
    CapRound("CAPROUND"),
    Square("SQUARE"),
}
