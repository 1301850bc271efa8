package com.zoho.writer.constants

/*
TEXT - Text with content.
BR - break point
* */
object BLOCK_TYPE {
    /**
     * Each value equals its constant name in upper case, and string comparison is case-sensitive.
     */
    const val EOP = "EOP"
    const val RANGE_START = "RANGE_START"
    const val IMAGE = "IMAGE"
    const val TEXT = "TEXT"
    const val BR = "BR"
    const val TAB = "TAB"
    const val RANGE_END = "RANGE_END"
}
