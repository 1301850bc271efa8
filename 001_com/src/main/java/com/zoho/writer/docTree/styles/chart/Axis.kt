/*
 * Holds one chart axis's serializable settings: grid, title, text style, labels and per-series
 * values.
 */
package com.zoho.writer.docTree.styles.chart

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.zwArrayListOf
import kotlinx.serialization.Serializable

/**
 * seriesvalue, a list of lists, is serialized with ZWNestedArrayTransformer instead of the default
 * serializer.
 */
@Serializable
class Axis(var labels: Labels? = null, var grid: Grid, var reverse : Boolean, var slant : String , var serieslabel : ZWArrayList<String> = zwArrayListOf<String>(),@Serializable(with = ZWNestedArrayTransformer::class) var seriesvalue : ZWArrayList<ZWArrayList<String>> = zwArrayListOf(), var title : Title, var ts:ZWChartTextStyle)
