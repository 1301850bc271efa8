/*
 * Link target with an optional bookmark, an email flag and a new-window flag.
 */
package com.zoho.writer.conversion.docImport.model

data class HyperlinkInfo(
    val url: String,
    val bookmark: String? = null,
    val isEmail: Boolean = false,
    val newWindow: Boolean = false
)
