/*
 * Pairs the XML prefix text "w" with an enum constant, in both directions.
 */
package com.zoho.writer.conversion.mswModel.word

@Suppress("EnumEntryName")
enum class Prefix(val value: String) {
    W("w");

    companion object {
        /**
         * Only exact "w" matches, so any other string throws IllegalArgumentException with no
         * message.
         */
        fun fromValue(value: String): Prefix = when (value) {
            "w"  -> W
            else -> throw IllegalArgumentException()
        }
    }
}
