/*
 * Declares the document access that node code relies on. It reads text and formats by character
 * index, sets a format and searches for text before or after an index. It also reports the view
 * mode: editable, headless PDF or HTML, publish-to-fill or non-editable. It resolves auto field
 * values and supplies custom fonts, the time zone and user details. Extension properties at the
 * end expose some of these getters under property names.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.UserDetailBase
import com.zoho.writer.docTree.styles.ZWAutoFieldStyles
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.utils.CustomFontDetails

interface ZWDocApi : DocMetaAPI {
    fun getNodeContent(start: Int, end: Int): String
    fun getCharAt(index: Int): String?
    fun getRawFormatAt(index: Int): ZWStyle?
    fun getThemeStyleFormat(index:Int): ZWStyle ?
    fun setFormatAt(index: Int, style: ZWStyle)
    fun findPreviousIndexOf(text: String, index: Int): Int
    fun findNextIndexOf(text: String, index: Int): Int
    fun isDocumentEditable(): Boolean
    fun isHeadlessPDF(): Boolean
    fun isHeadlessHTML(): Boolean
    fun isPublishToFill(): Boolean
    fun isNonEditableView(): Boolean
    fun getAutoFieldValue(cls: String, format: ZWAutoFieldStyles): String
    fun getCustomFont(): Map<String, CustomFontDetails>?
    fun getTimeZone(): String?
    fun getUserDetails(): ZWMap<String, UserDetailBase>?

    fun getFormatsBetween(start: Int, end: Int): ZWArrayList<ZWStyle?>
    fun getContent(): String
    fun getAllFormats(): ZWArrayList<ZWStyle?>
}

// Property forms of the getters above, as some callers name them.
val ZWDocApi.isHeadlessPDF: Boolean get() = isHeadlessPDF()
/**
 * Each of these reads calls its interface method again every time; nothing is cached.
 */
val ZWDocApi.isNonEditableView: Boolean get() = isNonEditableView()
val ZWDocApi.customFont: Map<String, CustomFontDetails>? get() = getCustomFont()
val ZWDocApi.userDetails: ZWMap<String, UserDetailBase>? get() = getUserDetails()
