package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.json.Json

@Serializable
open class ZWBorders (
var insideH: ZWBorderValue? = null,
var insideV: ZWBorderValue? = null,

) {
    /**
     * These hyphenated names are the JSON keys; insideH and insideV keep their property names as
     * keys.
     */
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
    @SerialName("border-between")
    var borderBetween: ZWBorderValue? = null
    /**
    Sets borderRight, borderLeft, borderTop and borderBottom to zwBorderValue
     */
    fun setBorder(zwBorderValue: ZWBorderValue) {
        // One instance goes on all four sides; insideH, insideV, borderBetween and borderRadius
        // stay unchanged.
        borderRight = zwBorderValue
        borderLeft = zwBorderValue
        borderTop = zwBorderValue
        borderBottom = zwBorderValue
    }


    /**
    Set right border. The property borderRight is set to zwBorderValue.
     */
    fun setRight(zwBorderValue: ZWBorderValue) {
        borderRight = zwBorderValue
    }

    /**
    Set top border. The property borderTop is set to zwBorderValue.
     */
    fun setTop(zwBorderValue: ZWBorderValue) {
        borderTop = zwBorderValue
    }

    /**
    Set bottom border. The property borderBottom is set to zwBorderValue.
     */
    fun setBottom(zwBorderValue: ZWBorderValue) {
        borderBottom = zwBorderValue
    }

    /**
    Set left border. The property borderLeft is set to zwBorderValue.
     */
    fun setLeft(zwBorderValue: ZWBorderValue) {
        borderLeft = zwBorderValue
    }

    /**
    Set all sides borders. The borderRight, borderTop, borderLeft, and borderBottom are all set to zwBorderValue.
     */
    fun setAll(zwBorderValue: ZWBorderValue) {
        setRight(zwBorderValue)
        setTop(zwBorderValue)
        setLeft(zwBorderValue)
        setBottom(zwBorderValue)
    }

    companion object {
        /**
         * Returns a ZWBorders with all four sides set to ZWBorderValue.defaultBorder.
         */
        val default: ZWBorders
            /**
             * A getter rather than a stored value, so every read builds a new instance and callers
             * can change it without affecting later reads.
             */
            get () = ZWBorders().apply {
                setAll(ZWBorderValue.defaultBorder)
            }
    }

    /**
    Creates a clone of the ZWBorders through a JSON round trip
     */
    fun clone(): ZWBorders {
        val json = Json
        // Decoding builds new objects, so the copy shares no ZWBorderValue instances with this
        // one.
        return json.decodeFromString(serializer(), json.encodeToString(serializer(), this))
    }

    // Property forms of the side setters above, as the callers name them (borders.left = value).
    var left: ZWBorderValue?
        @JvmName("leftValue") get() = borderLeft
        @JvmName("leftAssign") set(value) { if (value != null) setLeft(value) else borderLeft = null }
    var right: ZWBorderValue?
        @JvmName("rightValue") get() = borderRight
        @JvmName("rightAssign") set(value) { if (value != null) setRight(value) else borderRight = null }
    var top: ZWBorderValue?
        @JvmName("topValue") get() = borderTop
        @JvmName("topAssign") set(value) { if (value != null) setTop(value) else borderTop = null }
    var bottom: ZWBorderValue?
        @JvmName("bottomValue") get() = borderBottom
        @JvmName("bottomAssign") set(value) { if (value != null) setBottom(value) else borderBottom = null }
}

// Property form of setAll, as the table styles write it (borders.all = value); a read gives the top side.
var ZWBorders.all: ZWBorderValue?
    get() = borderTop
    set(value) { if (value != null) setAll(value) }
