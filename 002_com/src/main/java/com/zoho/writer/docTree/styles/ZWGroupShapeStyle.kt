/*
 * Serializable style for a group shape, holding its width, height and group shape data.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Width and height override the base style's properties and serialize under the names wid and ht.
 */
@Serializable
public class ZWGroupShapeStyle(
    @SerialName("wid") override var width: Float,
    @SerialName("ht") override var height: Float,
    public var shapeData: ZWGroupShapeData
) : ZWCommonShapeStyle() {

}
