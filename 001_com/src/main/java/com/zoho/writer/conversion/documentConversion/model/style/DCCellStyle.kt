/*
 * Holds the optional formatting of one table cell as mutable properties. Each one is read through
 * a no-argument getter and written through a same-named one-argument setter that returns this
 * style, so calls can be chained. Nullable fields stay null until set, and the three Boolean flags
 * start false. copy() builds a separate style object with the same field values.
 */
package com.zoho.writer.conversion.documentConversion.model.style

import com.zoho.writer.conversion.documentConversion.model.value.DCBorders
import com.zoho.writer.conversion.documentConversion.model.value.DCLength
import com.zoho.writer.conversion.documentConversion.model.value.DCMargins
import com.zoho.writer.conversion.documentConversion.model.value.DCShading

/**
 * DCCellStyle — table cell-specific styling.
 */
class DCCellStyle {

    /**
     * The width value and the percent flag are stored and set separately, and nothing here keeps
     * them consistent: calling width(null) leaves widthIsPercent as it was.
     */
    var width: DCLength? = null
    var widthIsPercent: Boolean = false
    var shading: DCShading? = null
    var verticalAlignment: DCCellVerticalAlign? = null
    /**
     * Stored exactly as given, with no range check, so zero or negative values are accepted by
     * this class.
     */
    var gridSpan: Int? = null
    var vMerge: DCVMerge? = null
    var borders: DCBorders? = null
    var margins: DCMargins? = null
    var textDirection: String? = null
    var noWrap: Boolean = false
    var fitText: Boolean = false

    // ── Getters ───────────────────────────────────────────────────────

    fun width(): DCLength? = width
    fun widthIsPercent(): Boolean = widthIsPercent
    fun shading(): DCShading? = shading
    fun verticalAlignment(): DCCellVerticalAlign? = verticalAlignment
    fun gridSpan(): Int? = gridSpan
    fun vMerge(): DCVMerge? = vMerge
    fun borders(): DCBorders? = borders
    fun margins(): DCMargins? = margins
    fun textDirection(): String? = textDirection
    fun noWrap(): Boolean = noWrap
    fun fitText(): Boolean = fitText

    // ── Fluent setters ────────────────────────────────────────────────

    fun width(value: DCLength?): DCCellStyle = apply { this.width = value }
    /**
     * Each setter assigns the field and returns this same instance. For example,
     * DCCellStyle().gridSpan(2).noWrap(true) yields one style with gridSpan 2 and noWrap true.
     */
    fun widthIsPercent(value: Boolean): DCCellStyle = apply { this.widthIsPercent = value }
    fun shading(value: DCShading?): DCCellStyle = apply { this.shading = value }
    fun verticalAlignment(value: DCCellVerticalAlign?): DCCellStyle = apply { this.verticalAlignment = value }
    fun gridSpan(value: Int?): DCCellStyle = apply { this.gridSpan = value }
    fun vMerge(value: DCVMerge?): DCCellStyle = apply { this.vMerge = value }
    fun borders(value: DCBorders?): DCCellStyle = apply { this.borders = value }
    fun margins(value: DCMargins?): DCCellStyle = apply { this.margins = value }
    fun textDirection(value: String?): DCCellStyle = apply { this.textDirection = value }
    fun noWrap(value: Boolean): DCCellStyle = apply { this.noWrap = value }
    fun fitText(value: Boolean): DCCellStyle = apply { this.fitText = value }

    // ── Copy ─────────────────────────────────────────────────────────

    fun copy(): DCCellStyle = DCCellStyle().apply {
        // Copies field by field. Nested values such as shading, borders and margins are assigned
        // by reference, not duplicated, so the copy and the source share those objects. Any field
        // added to the class must also be added here, or copies will hold its default instead.
        width = this@DCCellStyle.width
        widthIsPercent = this@DCCellStyle.widthIsPercent
        shading = this@DCCellStyle.shading
        verticalAlignment = this@DCCellStyle.verticalAlignment
        gridSpan = this@DCCellStyle.gridSpan
        vMerge = this@DCCellStyle.vMerge
        borders = this@DCCellStyle.borders
        margins = this@DCCellStyle.margins
        textDirection = this@DCCellStyle.textDirection
        noWrap = this@DCCellStyle.noWrap
        fitText = this@DCCellStyle.fitText
    }
}
