package com.zoho.writer.conversion.documentConversion.model.value

/**
 * A single border edge with width, style, colour, and spacing.
 *
 * @property width Border width.
 * @property style Border line style.
 * @property color Border colour.
 * @property spacing Spacing between border and content.
 */
public data class DCBorder(
    val width: DCLength? = null,
    val style: DCBorderStyle = DCBorderStyle.SINGLE,
    val color: DCColor? = null,
    val spacing: DCLength? = null,
)
