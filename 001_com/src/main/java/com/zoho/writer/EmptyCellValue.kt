/*
 * A singleton whose toString is empty, so printing or joining it adds no text.
 */
package com.zoho.writer

object EmptyCellValue {
    override fun toString(): String {
        return ""
    }
}
