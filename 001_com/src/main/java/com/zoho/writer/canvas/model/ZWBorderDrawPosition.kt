/*
 * Holds the origin, optional height and width, stroke width and side label used to draw one
 * border.
 */
package com.zoho.writer.canvas.model

internal class ZWBorderDrawPosition(
    var left: Float,
    var top: Float,
    var height: Float? = null,
    var width: Float? = null,
    val strokeWidth: Float,
    val side: String
)
