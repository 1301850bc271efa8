package com.zoho.writer.constants

/**
 * Holds the paragraph direction values: right-to-left or left-to-right.
 */
object PARA_DIR {
    const val RTL = "rtl"
    const val LTR = "ltr"
}
