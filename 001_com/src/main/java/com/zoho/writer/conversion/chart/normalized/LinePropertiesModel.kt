package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

/**
 * Line stroke properties.
 *
 * All fields are nullable; an absent property is `null`.
 *
 * @property width Line width.
 * @property fill Line fill.
 * @property dashStyle Dash pattern for the stroke.
 * @property capStyle How line ends are capped at their endpoints.
 * @property joinStyle How two connected lines are joined at their common endpoint.
 * @property headEnd Arrow decoration on the head end of the line.
 * @property tailEnd Arrow decoration on the tail end of the line.
 * @property compoundType Line compound stroke type.
 */
@Serializable
data class LinePropertiesModel(
    val width: Double?,
    val fill: FillModel?,
    val dashStyle: DashStyle?,
    val capStyle: CapStyle?,
    val joinStyle: JoinStyle?,
    val headEnd: ArrowModel?,
    val tailEnd: ArrowModel?,
    val compoundType: CompoundType?,
)
