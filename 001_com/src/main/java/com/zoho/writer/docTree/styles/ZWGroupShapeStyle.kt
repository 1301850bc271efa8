/*
 * Holds a group shape's serializable style: its size, with units that default to "px", its group
 * data, and a render type that defaults to "float".
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

/**
 * The serializer writes the constructor properties, so shapeData's type must also be serializable.
 */
@Serializable
class ZWGroupShapeStyle(
    override var wid:Float,
    override var ht:Float,
    override var wid_un:String = "px",
    override var ht_un:String = "px",
    var shapeData:ZWGroupShapeData,
    override var render_type : String? = "float"
):ZWCommonShapeStyle()
