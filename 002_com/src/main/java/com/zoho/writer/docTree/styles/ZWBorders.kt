/*
 * Holds a style's four side borders, two inside borders and a corner radius, stored in JSON under
 * hyphenated keys, with setters for one side or all four and a JSON round trip for deep copies.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
open class ZWBorders(var insideH: ZWBorderValue? = null, var insideV: ZWBorderValue? = null) {
    @SerialName("border-top")
    var borderTop: ZWBorderValue? = null
    @SerialName("border-bottom")
    var borderBottom: ZWBorderValue? = null
    @SerialName("border-left")
    var borderLeft: ZWBorderValue? = null
    @SerialName("border-right")
    var borderRight: ZWBorderValue? = null
    @SerialName("border-radius")
    var borderRadius: ZWBorderRadius? = null
    /**
     * Assigns the same object to all four sides, not copies; inside borders and radius stay
     * unchanged.
     */
    fun setBorder(zwBorderValue: ZWBorderValue) {
        borderRight = zwBorderValue
        borderLeft = zwBorderValue
        borderTop = zwBorderValue
        borderBottom = zwBorderValue
    }
    fun setRight(zwBorderValue: ZWBorderValue) {
        borderRight = zwBorderValue
    }
    fun setTop(zwBorderValue: ZWBorderValue) {
        borderTop = zwBorderValue
    }
    fun setBottom(zwBorderValue: ZWBorderValue) {
        borderBottom = zwBorderValue
    }
    fun setLeft(zwBorderValue: ZWBorderValue) {
        borderLeft = zwBorderValue
    }
    /**
     * Has the same effect as setBorder, but goes through the per-side setters.
     */
    fun setAll(zwBorderValue: ZWBorderValue) {
        setRight(zwBorderValue)
        setTop(zwBorderValue)
        setLeft(zwBorderValue)
        setBottom(zwBorderValue)
    }

    companion object {
        /**
         * The getter builds a new instance on each access, so editing one result does not change
         * later defaults.
         */
        val default: ZWBorders
            get() {
                val borders = ZWBorders()
                borders.setAll(ZWBorderValue.defaultBorder)
                return borders
            }
    }

    // Deep copy through a JSON round trip
    public fun clone_2(): ZWBorders {
        // Decoding builds new objects from the encoded text, and the result is always a plain
        // ZWBorders.
        return Json.decodeFromString<ZWBorders>(Json.encodeToString(serializer(), this))
    }
}
