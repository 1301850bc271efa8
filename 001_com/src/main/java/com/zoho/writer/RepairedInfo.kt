/*
 * Serializable mutable record of header, footer, format and paragraph-character flags, plus cell
 * indices, format characters and ordered string details, all starting false or empty.
 */
package com.zoho.writer

import kotlinx.serialization.Serializable

/**
 * Because every property has a default, kotlinx.serialization treats each one as optional when
 * decoding.
 */
@Serializable
open class RepairedInfo {
    public var footerPresent: Boolean = false

    public var evenPageFooterPresent: Boolean = false

    public var firstPageFooterPresent: Boolean = false

    public var formatMissing: Boolean = false

    public var sectionCharWithOutFmt: Boolean = false

    public var headerPresent: Boolean = false

    public var evenPageHeaderPresent: Boolean = false

    public var firstPageHeaderPresent: Boolean = false

    public var paraCharMissingInSection: Boolean = false

    public var paraCharMissingInCell: Boolean = false

    public var paraCharMissingBeforeHr: Boolean = false

    public var isContentModified: Boolean = false

    /**
     * Typed as read-only List, so callers replace the whole list instead of adding to it.
     */
    var cellIdxArray: List<Int> = ArrayList()

    public var corruptedFormats: MutableList<Char> = ArrayList()

    public var repairDetails: MutableMap<String, String> = LinkedHashMap()
}
