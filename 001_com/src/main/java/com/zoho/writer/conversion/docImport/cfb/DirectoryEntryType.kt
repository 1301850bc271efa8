/*
 * Maps numeric directory entry type codes to enum constants.
 */
package com.zoho.writer.conversion.docImport.cfb

enum class DirectoryEntryType(val value: Int) {
    UNKNOWN(0x00),
    STORAGE(0x01),
    STREAM(0x02),
    ROOT_STORAGE(0x05);

    companion object {
        fun fromValue(value: Int): DirectoryEntryType {
            // Linear lookup; codes such as 3 or 4 fall back to UNKNOWN.
            return entries.firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
