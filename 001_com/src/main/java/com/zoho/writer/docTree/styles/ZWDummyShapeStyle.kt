/*
 * A serializable style for a shape with its size, units, raw shape JSON, an optional group flag
 * and ids, built on the float-object image style.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Both unit fields always serialize, even when left at "px".
 */
@Serializable
public class ZWDummyShapeStyle (
    override var ht: Float,
    @EncodeDefault
    override var ht_un: String = "px",
    override var wid: Float,
    @EncodeDefault
    override var wid_un: String = "px",
    val shapeData: JsonElement,
    val isGroup: Boolean? = null,
    override var fid: String? = null,
    override var id: String? = null,
) : ZWFloatObjImageStyle() {
    /**
     * Set once at construction from this object's already-assigned constructor values, and always
     * written out.
     */
    @EncodeDefault
    override var render_type: String? = ZWFloatObjStyle.getRenderType(this)
}
