package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

/**
 * A normalized model representing a data table in a chart.
 *
 * @property showHorzBorder Whether to show horizontal borders.
 * @property showVertBorder Whether to show vertical borders.
 * @property showOutline Whether to show the outline of the table.
 * @property showKeys Whether to show the legend keys.
 * @property style The style properties of the table.
 * @property textStyle The text properties of the table.
 */
@Serializable
data class DataTableModel(
    val showHorzBorder: Boolean?,
    val showVertBorder: Boolean?,
    val showOutline: Boolean?,
    val showKeys: Boolean?,
    val style: ShapePropertiesModel?,
    val textStyle: TextPropertiesModel?
)
