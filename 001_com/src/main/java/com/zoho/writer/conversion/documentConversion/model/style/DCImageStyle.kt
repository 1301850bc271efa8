/*
 * Extends the shared drawing style with four nullable crop amounts and an outline border. It adds
 * getters and chainable setters that return this image style, plus a copy() that reproduces both
 * the inherited drawing fields and these image-only fields.
 */
package com.zoho.writer.conversion.documentConversion.model.style

import com.zoho.writer.conversion.documentConversion.model.value.DCBorders
import com.zoho.writer.conversion.documentConversion.model.value.DCLength

/**
 * DCImageStyle — image-specific formatting.
 *
 * Carries the shared anchoring/offset/distance/rotation/alignment
 * fields ([DCDrawingStyle]) plus per-side crop and the image outline
 * ([borders]).
 */
class DCImageStyle : DCDrawingStyle<DCImageStyle>() {

    var cropTop: DCLength? = null
    var cropBottom: DCLength? = null
    var cropLeft: DCLength? = null
    var cropRight: DCLength? = null

    /** Image outline border. */
    var borders: DCBorders? = null

    fun cropTop(): DCLength? = cropTop
    fun cropBottom(): DCLength? = cropBottom
    fun cropLeft(): DCLength? = cropLeft
    fun cropRight(): DCLength? = cropRight
    fun borders(): DCBorders? = borders

    fun cropTop(value: DCLength?): DCImageStyle = apply { this.cropTop = value }
    fun cropBottom(value: DCLength?): DCImageStyle = apply { this.cropBottom = value }
    fun cropLeft(value: DCLength?): DCImageStyle = apply { this.cropLeft = value }
    fun cropRight(value: DCLength?): DCImageStyle = apply { this.cropRight = value }
    fun borders(value: DCBorders?): DCImageStyle = apply { this.borders = value }

    /**
     * Starts from a fresh style and lets copyDrawingInto fill the inherited fields, then chains
     * the image-specific setters. The crop values and borders are shared by reference with the
     * source.
     */
    fun copy(): DCImageStyle = DCImageStyle().also {
        copyDrawingInto(it)
        it.cropTop(cropTop).cropBottom(cropBottom).cropLeft(cropLeft).cropRight(cropRight)
            .borders(borders)
    }
}
