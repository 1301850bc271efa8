/*
 * Stroke value with a nullable width, color and dash style; both arrowheads default to NONE.
 */
package com.zoho.writer.conversion.documentConversion.model.value

data class DCStroke(
    val width: DCLength? = null,
    val color: DCColor? = null,
    val dashStyle: DCDashStyle? = null,
    val startArrow: DCArrowhead = DCArrowhead.NONE,
    val endArrow: DCArrowhead = DCArrowhead.NONE,
)
