/*
 * Holds drop-cap data as a serializable shape that is also a style: the shape base always takes
 * ZWShapeData.default's dimensions, transform, non-visual properties and type, while the
 * constructor carries wrap, drop-cap, picture and margin values.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import kotlinx.serialization.Serializable

@Serializable
class ZWDropCapShapeData(
    val editable: Boolean,
    var wrapType: String? = null,
    var dropcapData: ZWDropCapData? = null,
    var zwpictProps: ZWPictProps? = null,
    var mr: String? = null,
    var ml: String? = null,
    var mb: String? = null,
    var mt: String? = null
): ZWShapeData(ZWShapeData.default.containerDim, ZWShapeData.default.transformProperties,
    ZWShapeData.default.nonVisualShapeProps,
    type = ZWShapeData.default.type),ZWStyle{
    override var tc: ZWArrayList<TCStyle>? = null
    override var nodeId: String? = null
    /**
     * Marked transient, so it is left out of serialization and a decoded instance starts with no
     * observer.
     */
    @kotlinx.serialization.Transient override var listener: StyleChangeObserver? = null

    override fun clone(): ZWStyle {
        // Qualified super selects ZWStyle's clone, not ZWShapeData's.
        return super<ZWStyle>.clone()

    }
}
