/*
 * Auto-fit modes, each mapped to the uppercase string stored in serialized styles.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapeTextBoxAutoFitType(val value: String) {
    None("NONE"),
    Normal("NORMAL"),
    Shape("SHAPE"),
    Best("BEST"),
    Restrict("RESTRICT")

}
