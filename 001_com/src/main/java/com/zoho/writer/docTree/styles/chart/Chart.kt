/*
 * Holds one chart's settings as a kotlinx-serialization class; only type is read-only and defaults
 * to column, while size, labels, axes, styling and chartId can be changed after construction.
 */
package com.zoho.writer.docTree.styles.chart

import kotlinx.serialization.Serializable

/**
 * The generated serializer requires every field except type, which falls back to column; getType
 * gets its own JVM name so it does not clash with the property's getter.
 */
@Serializable
class Chart(val type: String = "column"
            , var height: Float,
            var width: Float,
            var series: String,
            var legend: Legend,
            var title: Title,
            var subtitle: Title,
            var sort: Sort,
            var xAxis: Axis,
            var yAxis: Axis,
            var axisConfig: AxisConfig,
            var barConfig: BarConfig,
            var advancedOptions: AdvancedOptions,
            var ts: ZWChartTextStyle,
            var dataLabels: DataLabels,
            var aggregate: Aggregate,
            var groupBy: GroupBy,
            var bgc: String,
            var op: Int,
            var borders: Borders,
            var chartId: String) {


    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getType_") fun getType() = type
}
