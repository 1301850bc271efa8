/*
 * Holds a serializable style record for a repeat-start field, with type and ftype both defaulting
 * to "repeat_start", plus optional tc styles and an mmInfo JSON object.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonObject

/**
 * EncodeDefault keeps type and ftype in the encoded output even when they hold their defaults, and
 * mmInfo starts as an empty JsonObject rather than null.
 */
@Serializable
class ZWRepeatStartStyle(override var id: String, @EncodeDefault override var type: String = "repeat_start", @EncodeDefault var ftype: String = "repeat_start",
                         override var tc: ZWArrayList<TCStyle>? = null,
                         var mmInfo: JsonObject? = JsonObject(mapOf())) :
    ZWCommonFieldStyle {

    @Transient
    override var listener: StyleChangeObserver?
        get() = TODO("Not yet implemented")
        set(value) {

        }
    /**
     * Not a constructor parameter, so it stays null until a caller assigns it after construction.
     */
    override var nodeId: String? = null


    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getMmInfo_") fun getMmInfo() = mmInfo
}
