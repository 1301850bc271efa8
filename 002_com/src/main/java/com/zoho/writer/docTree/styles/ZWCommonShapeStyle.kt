/*
 * Abstract serializable base holding the size, units, position, wrap mode, margins and image
 * source shared by shape styles, with subclasses supplying height and width.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
abstract class ZWCommonShapeStyle : ZWStyle {
    abstract var height: Float
    abstract var width: Float
    var widthUnit: String? = null
    var heightUnit: String? = null
    var left: Float? = null
    /**
     * Each new instance draws its own random id and fId from Utils unless they are overwritten.
     */
    var id = Utils.getRandomNumber(8)
    var fId: String? = Utils.getRandomString(12)

    // Always written, even when it still holds its default
    @EncodeDefault
    var wrapType: String? = null
    var zwPositionH: ZWPositionH? = null
    var zwPositionV: ZWPositionV? = null
    var imgSrc: String? = null
    /**
     * Starts as an empty map rather than null.
     */
    var mminfos: MutableMap<String, ZWShapeMMInfos>? = mutableMapOf()

    /**
     * Encoded even at its "image" default, so the type tag always appears in output.
     */
    @EncodeDefault
    override var type: String = "image"
    override var tc: ZWArrayList<TCAction>? = null
    var mr: String? = null
    var ml: String? = null
    var mb: String? = null
    var mt: String? = null

    /**
     * Stores only the enum's string value, which is what gets serialized.
     */
    fun setShapeWrapType(wrapType: ZWShapeWrapType) {
        this.wrapType = wrapType.value
    }
}
