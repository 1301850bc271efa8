/*
 * Holds the next-record name, reused by FIELD_TYPE.NEXT, and a zero-width joiner.
 */
package com.zoho.writer.constants

object CONSTANTS {
    const val NEXTRECORD: String = "nextrecord"

    const val ZERO_WIDTH_JOINER = "\u200D"
}
