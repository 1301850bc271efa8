/*
 * Holds the table-level formatting read from a table's properties, where null means the property
 * was not given and each boolean defaults to false. Every property can be read and written through
 * its public var or through a pair of overloaded methods: the no-argument form returns the value,
 * and the one-argument form stores it and returns this so that calls chain, as in
 * DCTableStyle().width(w).layout(DCTableLayout.FIXED). The copy method uses those chained setters
 * to build a new instance carrying every current value.
 */
package com.zoho.writer.conversion.documentConversion.model.style

import com.zoho.writer.conversion.documentConversion.model.value.DCBorders
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.model.value.DCMargins
import com.zoho.writer.conversion.documentConversion.model.value.DCPoint

/**
 * Table-level formatting properties: width, alignment, borders, default cell margins,
 * layout algorithm and floating position.
 */
class DCTableStyle {

    // tblW — total table width
    var width: DCLength? = null

    // If true the width represents a percentage
    var widthIsPercent: Boolean = false

    // jc — horizontal table alignment
    var alignment: DCAlignment? = null

    // tblInd — left indent of the entire table
    var indent: DCLength? = null

    // tblBorders — table borders
    var borders: DCBorders? = null

    // tblCellMar — default cell margins
    var defaultCellMargins: DCMargins? = null

    // tblCellSpacing — gap between cells
    var cellSpacing: DCLength? = null

    // tblLayout — column width algorithm
    var layout: DCTableLayout? = null

    // tblStyle styleId — links to a named table style
    var tableStyleId: String? = null

    // bidiVisual — right-to-left column order when true
    var bidiVisual: Boolean = false

    // tblStyleColBandSize — number of columns per banding group
    var colBandSize: Int? = null

    // tblStyleRowBandSize — number of rows per banding group
    var rowBandSize: Int? = null

    // tblpPr — floating position
    var floatingPosition: DCPoint? = null

    // tblLook — which conditional regions of the table style apply.
    var firstRowFormatting: Boolean = false

    /**
     * Like firstRowFormatting above, each tblLook flag starts false, so a style built without
     * setting them reports every conditional region as off.
     */
    var lastRowFormatting: Boolean = false

    var firstColumnFormatting: Boolean = false

    var lastColumnFormatting: Boolean = false

    /**
     * Nothing ties this flag to rowBandSize; either can be set without the other.
     */
    var bandedRows: Boolean = false

    /**
     * Nothing ties this flag to colBandSize; either can be set without the other.
     */
    var bandedColumns: Boolean = false

    /**
     * The getters return the stored reference itself, so changing a returned DCLength or
     * DCBorders, if those types allow it, changes this style as well.
     */
    fun width(): DCLength? = width
    fun width(value: DCLength?): DCTableStyle { width = value; return this }
    /**
     * This flag is kept apart from width; setting a new width does not reset it, so whoever
     * changes how the width is measured must set both.
     */
    fun widthIsPercent(): Boolean = widthIsPercent
    fun widthIsPercent(value: Boolean): DCTableStyle { widthIsPercent = value; return this }
    fun alignment(): DCAlignment? = alignment
    fun alignment(value: DCAlignment?): DCTableStyle { alignment = value; return this }
    fun indent(): DCLength? = indent
    fun indent(value: DCLength?): DCTableStyle { indent = value; return this }
    fun borders(): DCBorders? = borders
    fun borders(value: DCBorders?): DCTableStyle { borders = value; return this }
    fun defaultCellMargins(): DCMargins? = defaultCellMargins
    fun defaultCellMargins(value: DCMargins?): DCTableStyle { defaultCellMargins = value; return this }
    fun cellSpacing(): DCLength? = cellSpacing
    fun cellSpacing(value: DCLength?): DCTableStyle { cellSpacing = value; return this }
    fun layout(): DCTableLayout? = layout
    fun layout(value: DCTableLayout?): DCTableStyle { layout = value; return this }
    /**
     * The id is stored as given; nothing here checks it against a DCStyles collection, whose get
     * returns null for an unknown id.
     */
    fun tableStyleId(): String? = tableStyleId
    fun tableStyleId(value: String?): DCTableStyle { tableStyleId = value; return this }
    fun bidiVisual(): Boolean = bidiVisual
    fun bidiVisual(value: Boolean): DCTableStyle { bidiVisual = value; return this }
    /**
     * Band sizes are stored without any range check, so zero or negative values are kept
     * unchanged.
     */
    fun colBandSize(): Int? = colBandSize
    fun colBandSize(value: Int?): DCTableStyle { colBandSize = value; return this }
    fun rowBandSize(): Int? = rowBandSize
    fun rowBandSize(value: Int?): DCTableStyle { rowBandSize = value; return this }
    /**
     * Null means the table has no floating position; any non-null DCPoint is stored as given.
     */
    fun floatingPosition(): DCPoint? = floatingPosition
    fun floatingPosition(value: DCPoint?): DCTableStyle { floatingPosition = value; return this }
    fun firstRowFormatting(): Boolean = firstRowFormatting
    fun firstRowFormatting(value: Boolean): DCTableStyle { firstRowFormatting = value; return this }
    fun lastRowFormatting(): Boolean = lastRowFormatting
    fun lastRowFormatting(value: Boolean): DCTableStyle { lastRowFormatting = value; return this }
    fun firstColumnFormatting(): Boolean = firstColumnFormatting
    fun firstColumnFormatting(value: Boolean): DCTableStyle { firstColumnFormatting = value; return this }
    fun lastColumnFormatting(): Boolean = lastColumnFormatting
    fun lastColumnFormatting(value: Boolean): DCTableStyle { lastColumnFormatting = value; return this }
    fun bandedRows(): Boolean = bandedRows
    fun bandedRows(value: Boolean): DCTableStyle { bandedRows = value; return this }
    fun bandedColumns(): Boolean = bandedColumns
    fun bandedColumns(value: Boolean): DCTableStyle { bandedColumns = value; return this }

    /**
     * The copy is shallow: unlike DCTableConditionalFormat.copy, it passes the same DCLength,
     * DCBorders, DCMargins and DCPoint references to the new instance instead of copying them, so
     * both styles share those objects.
     */
    fun copy(): DCTableStyle =
        DCTableStyle()
            .width(width)
            .widthIsPercent(widthIsPercent)
            .alignment(alignment)
            .indent(indent)
            .borders(borders)
            .defaultCellMargins(defaultCellMargins)
            .cellSpacing(cellSpacing)
            .layout(layout)
            .tableStyleId(tableStyleId)
            .bidiVisual(bidiVisual)
            .colBandSize(colBandSize)
            .rowBandSize(rowBandSize)
            .floatingPosition(floatingPosition)
            .firstRowFormatting(firstRowFormatting)
            .lastRowFormatting(lastRowFormatting)
            .firstColumnFormatting(firstColumnFormatting)
            .lastColumnFormatting(lastColumnFormatting)
            .bandedRows(bandedRows)
            .bandedColumns(bandedColumns)
}
