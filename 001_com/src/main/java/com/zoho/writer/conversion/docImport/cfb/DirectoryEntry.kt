package com.zoho.writer.conversion.docImport.cfb

/**
 * A single entry in a CFB directory.
 */
data class DirectoryEntry(
    /** Index in the directory array (0-based). */
    val index: Int,
    /** Entry name (UTF-16LE decoded). */
    val name: String,
    /** Whether this is a stream, storage, or root. */
    val type: DirectoryEntryType,
    /** Node colour flag. */
    val colorFlag: Int,
    /** Left sibling entry ID. */
    val leftSiblingId: Long,
    /** Right sibling entry ID. */
    val rightSiblingId: Long,
    /** Child entry ID. */
    val childId: Long,
    /** Starting sector number for the stream data (or mini-stream for root). */
    val startSector: Long,
    /** Stream size in bytes. */
    val streamSize: Long
)
