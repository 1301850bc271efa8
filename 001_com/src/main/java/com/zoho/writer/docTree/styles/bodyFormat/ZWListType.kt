/*
 * Wraps an Int as a serializable list-style code that implements ZWListStyle, and names the known
 * codes as companion constants.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class ZWListType(val value: Int) : ZWListStyle {
    companion object {
        /**
         * Each getter builds a fresh instance, but as a value class two instances with the same
         * Int compare equal.
         */
        val decimal: ZWListType get() = ZWListType(0)
        val upperRoman: ZWListType get() = ZWListType(1)
        val lowerRoman: ZWListType get() = ZWListType(2)
        val upperAlpha: ZWListType get() = ZWListType(3)
        val lowerAlpha: ZWListType get() = ZWListType(4)
        val ordinal: ZWListType get() = ZWListType(5)
        val disc: ZWListType get() = ZWListType(6)
        val circle: ZWListType get() = ZWListType(7)
        val square: ZWListType get() = ZWListType(8)
        val symbol: ZWListType get() = ZWListType(9)
        val image: ZWListType get() = ZWListType(10)
        /**
         * This alias equals decimal (0), and defaultUnorderedList equals disc (6).
         */
        val defaultOrderedList: ZWListType get() = ZWListType(0)
        val defaultUnorderedList: ZWListType get() = ZWListType(6)
        /**
         * The none and checkList codes lie outside the 0 to 10 run.
         */
        val none: ZWListType get() = ZWListType(255)
        val checkList: ZWListType get() = ZWListType(256)

    }

}
