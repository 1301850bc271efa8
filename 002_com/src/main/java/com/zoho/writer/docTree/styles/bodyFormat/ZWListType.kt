/*
 * Wraps an Int code as a ZWListStyle, with named constants for the known codes.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class ZWListType(val value:Int) : ZWListStyle{    //to differentiate the numbered list style or bullet list style
    /**
     * Codes run 0 to 10 without gaps, then none and checkList jump to 255 and 256.
     */
    companion object{
        val decimal = ZWListType(0)
        val upperRoman = ZWListType(1)
        val lowerRoman = ZWListType(2)
        val upperAlpha = ZWListType(3)
        val lowerAlpha = ZWListType(4)
        val ordinal = ZWListType(5)
        val disc = ZWListType(6)
        val circle = ZWListType(7)
        val box = ZWListType(8)
        val symbol = ZWListType(9)
        val image = ZWListType(10)
        /**
         * These are aliases, not new codes: they equal decimal (0) and disc (6).
         */
        val defaultOrderedList = decimal
        val defaultUnorderedList = disc
        val none = ZWListType(255)
        val checkList = ZWListType(256)
    }
}
