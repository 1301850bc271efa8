package com.zoho.writer.conversion.docImport.model

/**
 * fc/lcb table entry from FIB.
 */
data class FcLcbPair(
    val fc: Long,
    val lcb: Long,
) {
    /**
     * A zero length marks the structure as absent, whatever fc holds.
     */
    val isEmpty: Boolean get() = lcb == 0L
}
