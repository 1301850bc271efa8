/*
 * Holds a chart title as serializable data: plain or rich text, an overlay flag, layout, shape and
 * text styling, all nullable.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
data class TitleModel(
    val text: String?,
    val richText: RichTextModel?,
    val overlay: Boolean?,
    val layout: LayoutModel?,
    val style: ShapePropertiesModel?,
    val textStyle: TextPropertiesModel?
)
