/*
 * Holds a list style's id and level, plus optional computed details (type, level map, number
 * string, image), in a kotlinx-serializable form built from a ZWListStyleData.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.docTree.styles.bodyFormat.ZWListImageData
import com.zoho.writer.docTree.styles.bodyFormat.ZWListImageDataSerializer
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.utils.ZWJsonUtils
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

@Serializable
class ZWComputedListStyleData(override var id: Int, @SerialName("l") override var listLevel: Int): ZWLSData{
    var listType: Int? = null
    var levelInfo : ZWMap<String, Int?>? = null
    var listNumberString : String? = null

    @Serializable(with = ZWListImageDataSerializer::class)
    var listImageData: ZWListImageData? = null

    /**
     * Deep copy by encoding to JSON and decoding back, so nested levelInfo and listImageData are
     * not shared with the original.
     */
    fun clone() = ZWJsonUtils.json.decodeFromString<ZWComputedListStyleData>(ZWJsonUtils.json.encodeToString(this))

    companion object {
        fun getAsZWComputedListStyleData(style: ZWListStyleData) : ZWComputedListStyleData {
            // Only id and listLevel are copied; every other field starts null.
            return ZWComputedListStyleData(style.id, style.listLevel)
        }
    }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getListType_") fun getListType() = listType
}
