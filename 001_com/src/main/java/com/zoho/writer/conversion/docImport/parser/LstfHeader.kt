package com.zoho.writer.conversion.docImport.parser

/**
 * LSTF — list definition header.
 *
 * [lsid]       List definition identifier.
 * [isSimple]   Simple-list flag.
 * [levelCount] Number of levels of the list.
 * [rgistdPara] Paragraph-style index (istd) per level.
 */
data class LstfHeader(
    val lsid: Long,
    val isSimple: Boolean,
    val levelCount: Int,
    val rgistdPara: List<Int>
)
