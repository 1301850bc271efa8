package com.zoho.writer.find

/**
 * Holds three independent flags, each false unless set.
 */
class SearchConditions(
    val isContentNeeded: Boolean = false,
    val isStylesNeeded: Boolean = false,
    val isParastyleNeeded: Boolean = false
)
