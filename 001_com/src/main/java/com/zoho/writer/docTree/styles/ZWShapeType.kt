/*
 * Lists kinds of shape object, each paired with an upper-case string through value; for example,
 * GroupShape gives GROUPSHAPE.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName

@SerialName("type")
enum class ZWShapeType(val value: String) {
    Shape("SHAPE"),
    Picture("PICTURE"),
    Connector("CONNECTOR"),
    GroupShape("GROUPSHAPE"),
    GraphicFrame("GRAPHICFRAME"),
    Paragraph("PARAGRAPH"),
    CombinedObject("COMBINEDOBJECT")
}
