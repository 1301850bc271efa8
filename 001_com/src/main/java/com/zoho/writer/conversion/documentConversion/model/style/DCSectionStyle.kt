/*
 * Holds the layout settings of one document section as plain mutable fields, with a read method
 * and a chainable write method for each one. Every reader returns its field unchanged, and every
 * writer stores its argument and returns the same instance, so writers can be chained in any
 * order, as in DCSectionStyle().pageSize(size).titlePage(true). Object-valued and string settings
 * start as null, meaning unset, while the five Boolean flags start as false. copy() builds a new
 * instance through the same writers, so it carries over exactly these fields.
 */
package com.zoho.writer.conversion.documentConversion.model.style

import com.zoho.writer.conversion.documentConversion.model.value.DCBorders
import com.zoho.writer.conversion.documentConversion.model.value.DCColumns
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.model.value.DCMargins
import com.zoho.writer.conversion.documentConversion.model.value.DCSize

/**
 * Mutable style for a document section: page size, orientation, margins, columns,
 * page numbering and header/footer references.
 */
class DCSectionStyle() {
    /**
     * The no-argument readers overload the property names: pageSize() resolves to this function
     * and pageSize to the property, so both routes read the same backing field.
     */
    fun pageSize(): DCSize? = pageSize
    fun orientation(): DCOrientation? = orientation
    fun margins(): DCMargins? = margins
    fun headerDistance(): DCLength? = headerDistance
    fun footerDistance(): DCLength? = footerDistance
    fun gutter(): DCLength? = gutter
    fun columns(): DCColumns? = columns
    fun breakType(): DCSectionBreakType? = breakType
    /**
     * Boolean readers never return null, so an unset flag reads as false and cannot be told apart
     * from an explicit false.
     */
    fun titlePage(): Boolean = titlePage
    fun borders(): DCBorders? = borders
    fun verticalAlignment(): String? = verticalAlignment
    fun lineNumbering(): Boolean = lineNumbering
    fun pageNumberStart(): Int? = pageNumberStart
    fun pageNumberFormat(): DCNumberFormat? = pageNumberFormat
    fun textDirection(): String? = textDirection
    fun formProtection(): Boolean = formProtection
    fun bidirectional(): Boolean = bidirectional
    fun rtlGutter(): Boolean = rtlGutter
    fun headerRefDefault(): String? = headerRefDefault
    fun headerRefFirst(): String? = headerRefFirst
    fun headerRefEven(): String? = headerRefEven
    fun footerRefDefault(): String? = footerRefDefault
    fun footerRefFirst(): String? = footerRefFirst
    fun footerRefEven(): String? = footerRefEven

    /**
     * These public vars can be assigned directly as well as through the chainable writers below;
     * both routes store the value with no check.
     */
    var pageSize: DCSize? = null
    var orientation: DCOrientation? = null
    var margins: DCMargins? = null
    var headerDistance: DCLength? = null
    var footerDistance: DCLength? = null
    var gutter: DCLength? = null
    var columns: DCColumns? = null
    var breakType: DCSectionBreakType? = null
    var titlePage = false
    var borders: DCBorders? = null
    var verticalAlignment: String? = null
    var lineNumbering = false
    /**
     * Nullable, so null can stand for no given start number, distinct from any explicit value such
     * as 1.
     */
    var pageNumberStart: Int? = null
    var pageNumberFormat: DCNumberFormat? = null
    var textDirection: String? = null
    var formProtection = false
    var bidirectional = false
    var rtlGutter = false
    /**
     * The six header and footer references are plain strings for default, first and even pages;
     * nothing here checks them against each other or against titlePage.
     */
    var headerRefDefault: String? = null
    var headerRefFirst: String? = null
    var headerRefEven: String? = null
    var footerRefDefault: String? = null
    var footerRefFirst: String? = null
    var footerRefEven: String? = null

    /**
     * Each nullable writer accepts null, which clears the setting, and returns this so further
     * writers can be chained on the same object.
     */
    fun pageSize(value: DCSize?): DCSectionStyle {
        pageSize = value
        return this
    }

    fun orientation(value: DCOrientation?): DCSectionStyle {
        orientation = value
        return this
    }

    fun margins(value: DCMargins?): DCSectionStyle {
        margins = value
        return this
    }

    fun headerDistance(value: DCLength?): DCSectionStyle {
        headerDistance = value
        return this
    }

    fun footerDistance(value: DCLength?): DCSectionStyle {
        footerDistance = value
        return this
    }

    fun gutter(value: DCLength?): DCSectionStyle {
        gutter = value
        return this
    }

    fun columns(value: DCColumns?): DCSectionStyle {
        columns = value
        return this
    }

    fun breakType(value: DCSectionBreakType?): DCSectionStyle {
        breakType = value
        return this
    }

    /**
     * Boolean writers take a non-null value, so a flag can be switched off but not returned to an
     * unset state.
     */
    fun titlePage(value: Boolean): DCSectionStyle {
        titlePage = value
        return this
    }

    fun borders(value: DCBorders?): DCSectionStyle {
        borders = value
        return this
    }

    fun verticalAlignment(value: String?): DCSectionStyle {
        verticalAlignment = value
        return this
    }

    fun lineNumbering(value: Boolean): DCSectionStyle {
        lineNumbering = value
        return this
    }

    /**
     * No range check is made, so a zero or negative start is stored as given.
     */
    fun pageNumberStart(value: Int?): DCSectionStyle {
        pageNumberStart = value
        return this
    }

    fun pageNumberFormat(value: DCNumberFormat?): DCSectionStyle {
        pageNumberFormat = value
        return this
    }

    fun textDirection(value: String?): DCSectionStyle {
        textDirection = value
        return this
    }

    fun formProtection(value: Boolean): DCSectionStyle {
        formProtection = value
        return this
    }

    fun bidirectional(value: Boolean): DCSectionStyle {
        bidirectional = value
        return this
    }

    fun rtlGutter(value: Boolean): DCSectionStyle {
        rtlGutter = value
        return this
    }

    fun headerRefDefault(value: String?): DCSectionStyle {
        headerRefDefault = value
        return this
    }

    fun headerRefFirst(value: String?): DCSectionStyle {
        headerRefFirst = value
        return this
    }

    fun headerRefEven(value: String?): DCSectionStyle {
        headerRefEven = value
        return this
    }

    fun footerRefDefault(value: String?): DCSectionStyle {
        footerRefDefault = value
        return this
    }

    fun footerRefFirst(value: String?): DCSectionStyle {
        footerRefFirst = value
        return this
    }

    fun footerRefEven(value: String?): DCSectionStyle {
        footerRefEven = value
        return this
    }

    /**
     * Builds a fresh style and chains all 24 writers with this object's values; the new style
     * refers to the same DCSize, DCMargins, DCColumns, DCBorders and other value objects rather
     * than copies of them, so only reassigning a field in one style leaves the other untouched.
     */
    fun copy(): DCSectionStyle = DCSectionStyle()
        .pageSize(pageSize)
        .orientation(orientation)
        .margins(margins)
        .headerDistance(headerDistance)
        .footerDistance(footerDistance)
        .gutter(gutter)
        .columns(columns)
        .breakType(breakType)
        .titlePage(titlePage)
        .borders(borders)
        .verticalAlignment(verticalAlignment)
        .lineNumbering(lineNumbering)
        .pageNumberStart(pageNumberStart)
        .pageNumberFormat(pageNumberFormat)
        .textDirection(textDirection)
        .formProtection(formProtection)
        .bidirectional(bidirectional)
        .rtlGutter(rtlGutter)
        .headerRefDefault(headerRefDefault)
        .headerRefFirst(headerRefFirst)
        .headerRefEven(headerRefEven)
        .footerRefDefault(footerRefDefault)
        .footerRefFirst(footerRefFirst)
        .footerRefEven(footerRefEven)
}
