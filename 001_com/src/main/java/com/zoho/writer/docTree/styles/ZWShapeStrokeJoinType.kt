/*
 * Three stroke join styles, Round, Bevel and Miter, each with an uppercase code in value.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName

@SerialName("jointype")
enum class ZWShapeStrokeJoinType(val value: String) {
    Round("ROUND"),
    Bevel("BEVEL"),
    Miter("MITER"),
}
