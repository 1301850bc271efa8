/*
 * Describes one piece: its CP range, file offset and compression.
 */
package com.zoho.writer.conversion.docImport.model

data class PieceDescriptor(
    val cpStart: Int,
    val cpEnd: Int,
    val fileOffset: Long,
    val isCompressed: Boolean
) {
    /**
     * cpEnd is exclusive: 0 to 10 gives 10.
     */
    val charCount: Int
        get() = cpEnd - cpStart
}
