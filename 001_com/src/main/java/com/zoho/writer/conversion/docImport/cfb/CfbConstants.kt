package com.zoho.writer.conversion.docImport.cfb

/**
 * Constants for the **MS-CFB** (Compound File Binary) specification.
 */
object CfbConstants {

    /** 8-byte magic signature at the start of every CFB file. */
    val MAGIC = byteArrayOf(
        0xD0.toByte(), 0xCF.toByte(), 0x11.toByte(), 0xE0.toByte(),
        0xA1.toByte(), 0xB1.toByte(), 0x1A.toByte(), 0xE1.toByte()
    )

    /** Regular sectors have sector numbers in range 0 … 0xFFFFFFFA. */
    const val MAXREGSIG: Long = 0xFFFFFFFAL

    /** Sector is a DIFAT sector (part of FAT indexing, not file data). */
    const val DIFSECT: Long = 0xFFFFFFFCL

    /** Sector is a FAT sector (part of FAT indexing, not file data). */
    const val FATSECT: Long = 0xFFFFFFFDL

    /** Marks the last sector in a chain. */
    const val ENDOFCHAIN: Long = 0xFFFFFFFEL

    /** Sector is free (available, not allocated). */
    const val FREESECT: Long = 0xFFFFFFFFL

    /** Directory entry has no stream. Used for unused left/right/child pointers. */
    const val NOSTREAM: Long = 0xFFFFFFFFL

    /**
     * Size of a single directory entry in the directory stream, in bytes.
     */
    const val DIRECTORY_ENTRY_SIZE = 128

    /**
     * Number of DIFAT entries stored directly in the file header.
     */
    const val HEADER_DIFAT_COUNT = 109
}
