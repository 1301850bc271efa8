package com.zoho.writer.repair

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer, and every property has a default, so decoding
 * tolerates absent keys; with Json's default settings, values left at their defaults are omitted
 * when encoding.
 */
@Serializable
open class RepairedInfo {
    var footerPresent: Boolean = false
    var evenPageFooterPresent: Boolean = false
    var firstPageFooterPresent: Boolean = false
    var formatMissing: Boolean = false
    var sectionCharWithOutFmt: Boolean = false
    var headerPresent: Boolean = false
    var evenPageHeaderPresent: Boolean = false
    var firstPageHeaderPresent: Boolean = false
    var paraCharMissingInSection: Boolean = false
    var paraCharMissingInCell: Boolean = false
    var paraCharMissingBeforeHr: Boolean = false
    var isContentModified: Boolean = false
    /**
     * Each instance starts with its own empty, growable list rather than a fixed-size array.
     */
    var cellIdxArray: MutableList<Int> = mutableListOf()
    var corruptedFormats: MutableList<Char> = mutableListOf()
    var repairDetails: MutableMap<String, String> = mutableMapOf()
}
