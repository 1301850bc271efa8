package com.zoho.writer.conversion.docImport.parser

/**
 * LFO — List Format Override.
 * Links a list ID ([lsid]) to a list definition; [clfolvl] is the number of level overrides.
 */
data class LfoHeader(
    val lsid: Long,
    val clfolvl: Int
)
