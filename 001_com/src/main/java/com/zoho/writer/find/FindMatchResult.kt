/*
 * Describes one match: its start offset plus an optional end, type, text and special-character
 * flag.
 */
package com.zoho.writer.find

class FindMatchResult(
    var start: Int,
    var end: Int? = null,
    val type: String? = null,
    val text: String? = null,
    val isSplChar: Boolean = false,
)
