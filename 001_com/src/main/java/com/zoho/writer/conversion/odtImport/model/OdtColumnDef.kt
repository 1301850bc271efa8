package com.zoho.writer.conversion.odtImport.model

/** Column definition: width and start/end indents. */
data class OdtColumnDef(
    val width: String? = null,
    val startIndent: String? = null,
    val endIndent: String? = null
)
