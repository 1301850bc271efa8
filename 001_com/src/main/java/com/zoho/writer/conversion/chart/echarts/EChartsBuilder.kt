/*
 * EChartsBuilder turns a normalized ChartModel into an ECharts option JSON string, built by hand
 * from string templates rather than by a JSON library. build picks one private builder by chart
 * type. Each builder puts together the title, tooltip, legend, an optional color array, axes or a
 * radar/pie layout, and series, using shared helpers for values, item color, data labels and
 * escaping. The object holds no fields, so calls share no state and need no order. Where a
 * category axis or legend uses categories, they come from the first series only.
 */
package com.zoho.writer.conversion.chart.echarts

import com.zoho.writer.conversion.chart.normalized.BarDirection
import com.zoho.writer.conversion.chart.normalized.ChartModel
import com.zoho.writer.conversion.chart.normalized.ChartType
import com.zoho.writer.conversion.chart.normalized.DataLabelPosition
import com.zoho.writer.conversion.chart.normalized.RadarStyle
import com.zoho.writer.conversion.chart.normalized.ScatterStyle
import com.zoho.writer.conversion.chart.normalized.SeriesModel

/**
 * Converts a normalized [ChartModel] to an Apache ECharts option JSON string.
 */
object EChartsBuilder {

    /**
     * Types with no branch of their own fall through to the bar/column builder, so any chart type
     * always yields some JSON. DOUGHNUT goes to the same builder as PIE.
     */
    fun build(model: ChartModel): String {
        return when (model.chartType) {
            ChartType.BAR, ChartType.BAR_3D    -> buildBarOrColumnJson(model)
            ChartType.LINE, ChartType.LINE_3D  -> buildLineJson(model)
            ChartType.AREA, ChartType.AREA_3D  -> buildAreaJson(model)
            ChartType.PIE                      -> buildPieJson(model)
            ChartType.PIE_3D                   -> buildPie3DJson(model)
            ChartType.DOUGHNUT                 -> buildPieJson(model)  // radius=[40%,65%] handled inside
            ChartType.SCATTER                  -> buildScatterJson(model)
            ChartType.COMBO                    -> buildComboJson(model)
            ChartType.STOCK                    -> buildStockJson(model)
            ChartType.RADAR                    -> buildRadarJson(model)
            ChartType.SURFACE, ChartType.SURFACE_3D -> buildSurfaceJson(model)
            else                               -> buildBarOrColumnJson(model)
        }
    }

    private fun buildBarOrColumnJson(model: ChartModel): String {
        // Only BarDirection.BAR gives horizontal bars. Any other barDir value gives a vertical
        // column chart.
        val isHorizontal = model.barDir == BarDirection.BAR
        // Each category of the first series is escaped and wrapped in quotes, so ["Q1","Q2"]
        // becomes "Q1","Q2" ready to drop inside brackets. With no series or null categories this
        // is empty, which gives the category axis "data":[].
        val categories = model.series.firstOrNull()?.categories?.map { "\"${escapeJson(it)}\"" }?.joinToString(",") ?: ""
        // Null values are written as JSON null by valuesJson, so they show as gaps rather than
        // zeros. The itemStyle and label fragments each start with a comma, so either may be empty
        // without breaking the object.
        val seriesJson = model.series.joinToString(",") { s ->
            val data = valuesJson(s)
            "{\"name\":\"${s.name?.let { escapeJson(it) } ?: ""}\",\"type\":\"bar\"${itemStyleJson(s)}${labelJson(s, isHorizontal)},\"data\":[$data]}"
        }
        // Legend entries follow series order. A series with no name gives an empty-string entry,
        // matching the empty name given to its series object.
        val legendJson = model.series.joinToString(",") { """"${it.name?.let { n -> escapeJson(n) } ?: ""}"""" }
        val titleText = model.title?.text?.let { escapeJson(it) } ?: ""
        // The color fragment starts with a comma and is placed right after the legend object, so
        // an empty result leaves valid JSON.
        val colorJson = buildColorArray(model)
        // xAxis/yAxis swap: for bar (horizontal), categories are on yAxis (left), values on xAxis (bottom).
        // For column (vertical), categories are on xAxis (bottom), values on yAxis (left).
        val xAxisType = if (isHorizontal) "value" else "category"
        val yAxisType = if (isHorizontal) "category" else "value"
        // Only the category axis carries a data list. The value axis takes its range from the
        // series values.
        val xAxisData = if (isHorizontal) "" else ",\"data\":[$categories]"
        val yAxisData = if (isHorizontal) ",\"data\":[$categories]" else ""
        // trimIndent strips the shared leading indentation of the template. The leftover
        // whitespace is harmless in JSON.
        return """{
            "title":{"text":"$titleText"},
            "tooltip":{"trigger":"axis"},
            "legend":{"data":[$legendJson]}$colorJson,
            "xAxis":{"type":"$xAxisType"$xAxisData},
            "yAxis":{"type":"$yAxisType"$yAxisData},
            "series":[$seriesJson]
        }""".trimIndent()
    }

    /**
     * Same layout as a vertical column chart but with line series. labelJson gets no direction, so
     * its default of false gives top/bottom label positions.
     */
    private fun buildLineJson(model: ChartModel): String {
        val categories = model.series.firstOrNull()?.categories?.map { "\"${escapeJson(it)}\"" }?.joinToString(",") ?: ""
        val seriesJson = model.series.joinToString(",") { s ->
            val data = valuesJson(s)
            "{\"name\":\"${s.name?.let { escapeJson(it) } ?: ""}\",\"type\":\"line\"${itemStyleJson(s)}${labelJson(s)},\"data\":[$data]}"
        }
        val legendJson = model.series.joinToString(",") { """"${it.name?.let { n -> escapeJson(n) } ?: ""}"""" }
        val titleText = model.title?.text?.let { escapeJson(it) } ?: ""
        val colorJson = buildColorArray(model)
        return """{
            "title":{"text":"$titleText"},
            "tooltip":{"trigger":"axis"},
            "legend":{"data":[$legendJson]}$colorJson,
            "xAxis":{"type":"category","data":[$categories]},
            "yAxis":{"type":"value"},
            "series":[$seriesJson]
        }""".trimIndent()
    }

    /**
     * Area is drawn as line series with an empty areaStyle, which fills under each line with
     * ECharts defaults.
     */
    private fun buildAreaJson(model: ChartModel): String {
        val categories = model.series.firstOrNull()?.categories?.map { "\"${escapeJson(it)}\"" }?.joinToString(",") ?: ""
        val seriesJson = model.series.joinToString(",") { s ->
            val data = valuesJson(s)
            // Series sharing a stack group are stacked
            val stackFrag = if (s.stackGroup != null) ",\"stack\":\"${escapeJson(s.stackGroup)}\"" else ""
            "{\"name\":\"${s.name?.let { escapeJson(it) } ?: ""}\",\"type\":\"line\",\"areaStyle\":{}${stackFrag}${itemStyleJson(s)}${labelJson(s)},\"data\":[$data]}"
        }
        val legendJson = model.series.joinToString(",") { """"${it.name?.let { n -> escapeJson(n) } ?: ""}"""" }
        val titleText = model.title?.text?.let { escapeJson(it) } ?: ""
        val colorJson = buildColorArray(model)
        return """{
            "title":{"text":"$titleText"},
            "tooltip":{"trigger":"axis"},
            "legend":{"data":[$legendJson]}$colorJson,
            "xAxis":{"type":"category","data":[$categories]},
            "yAxis":{"type":"value"},
            "series":[$seriesJson]
        }""".trimIndent()
    }

    /**
     * Each series picks its own rendering from its own chartType, so bars and lines share one
     * category x-axis and one value y-axis.
     */
    private fun buildComboJson(model: ChartModel): String {
        val categories = model.series.firstOrNull()?.categories?.map { "\"${escapeJson(it)}\"" }?.joinToString(",") ?: ""
        val seriesJson = model.series.joinToString(",") { s ->
            val data = valuesJson(s)
            // Per-series style from normalized model (bar or line rendering)
            val baseStyle = itemStyleJson(s)
            val baseLabel = labelJson(s)
            // Line and area branches return the whole series string early through
            // return@joinToString because they add a stack fragment. Bar and unknown types only
            // pick the type name and drop to the generic template below, so bar series never carry
            // a stack.
            val seriesType = when (s.chartType) {
                ChartType.BAR, ChartType.BAR_3D   -> "bar"
                ChartType.LINE, ChartType.LINE_3D  -> {
                    // Preserve stack group for combo line series
                    val stackPart = if (s.stackGroup != null) ",\"stack\":\"${escapeJson(s.stackGroup)}\"" else ""
                    return@joinToString "{\"name\":\"${s.name?.let { escapeJson(it) } ?: ""}\",\"type\":\"line\"${stackPart}${baseStyle}${baseLabel},\"data\":[$data]}"
                }
                ChartType.AREA, ChartType.AREA_3D -> {
                    val stackPart = if (s.stackGroup != null) ",\"stack\":\"${escapeJson(s.stackGroup)}\"" else ""
                    return@joinToString "{\"name\":\"${s.name?.let { escapeJson(it) } ?: ""}\",\"type\":\"line\",\"areaStyle\":{}${stackPart}${baseStyle}${baseLabel},\"data\":[$data]}"
                }
                else                               -> "bar"
            }
            "{\"name\":\"${s.name?.let { escapeJson(it) } ?: ""}\",\"type\":\"$seriesType\"${baseStyle}${baseLabel},\"data\":[$data]}"
        }
        val legendJson = model.series.joinToString(",") { """"${it.name?.let { n -> escapeJson(n) } ?: ""}"""" }
        val titleText = model.title?.text?.let { escapeJson(it) } ?: ""
        val colorJson = buildColorArray(model)
        return """{
            "title":{"text":"$titleText"},
            "tooltip":{"trigger":"axis"},
            "legend":{"data":[$legendJson]}$colorJson,
            "xAxis":{"type":"category","data":[$categories]},
            "yAxis":{"type":"value"},
            "series":[$seriesJson]
        }""".trimIndent()
    }

    /**
     * Only the first series is drawn; any further series are ignored. With no series, the data and
     * legend lists are empty.
     */
    private fun buildPieJson(model: ChartModel): String {
        val sd = model.series.firstOrNull()
        val titleText = model.title?.text?.let { escapeJson(it) } ?: ""
        val isDoughnut = model.chartType == ChartType.DOUGHNUT
        // Inner radius 40% with outer 65% gives a ring for DOUGHNUT. 0% gives a full disc for
        // every other type that reaches here.
        val innerRadius = if (isDoughnut) "\"40%\"" else "\"0%\""
        val dataJson = buildPieDataJson(sd)
        val legendData = buildLegendData(sd)
        val colorJson = buildColorArray(model)
        // Slice labels and label lines are hidden. Categories are named only in the legend at the
        // bottom and in the item tooltip.
        return """{
            "title":{"text":"$titleText","left":"center"},
            "tooltip":{"trigger":"item"},
            "legend":{"data":[$legendData],"bottom":5,"orient":"horizontal"}$colorJson,
            "series":[{
                "type":"pie",
                "radius":[$innerRadius,"65%"],
                "center":["50%","47%"],
                "label":{"show":false},
                "labelLine":{"show":false},
                "itemStyle":{"borderColor":"#fff","borderWidth":1},
                "data":[$dataJson]
            }]
        }""".trimIndent()
    }

    private fun buildPie3DJson(model: ChartModel): String {
        // Rendered as a regular 2D pie
        return buildPieJson(model)
    }

    /**
     * Pairs value i with category i. A missing category falls back to the index as the name, and a
     * null value becomes 0.0. For example, values [3.0, null] with categories ["A"] give
     * {"name":"A","value":3.0},{"name":"1","value":0.0}.
     */
    private fun buildPieDataJson(s: SeriesModel?): String {
        if (s == null) return ""
        val cats = s.categories ?: emptyList()
        return s.values.mapIndexed { i, v ->
            val name = cats.getOrNull(i)?.let { escapeJson(it) } ?: "$i"
            val value = v ?: 0.0
            "{\"name\":\"$name\",\"value\":$value}"
        }.joinToString(",")
    }

    /**
     * Legend entries are the category names only. A slice named by index fallback has no matching
     * legend entry, and null categories give an empty legend.
     */
    private fun buildLegendData(s: SeriesModel?): String =
        (s?.categories ?: emptyList()).joinToString(",") { """"${escapeJson(it)}"""" }

    private fun buildScatterJson(model: ChartModel): String {
        val titleText = model.title?.text?.let { escapeJson(it) } ?: ""
        val colorJson = buildColorArray(model)
        val legendJson = model.series.joinToString(",") { """"${it.name?.let { n -> escapeJson(n) } ?: ""}"""" }

        // Line scatter styles render as ECharts line series, unless a series hides its line
        val style = model.scatterStyle
        // showLine is true for every style except null and MARKER. For example, SMOOTH gives
        // showLine true, smooth true and showMarkers false, so its line series get
        // "symbol":"none".
        val showLine = style != null && style != ScatterStyle.MARKER
        val smooth = style == ScatterStyle.SMOOTH || style == ScatterStyle.SMOOTH_MARKER
        // MARKER and null also set showMarkers, but those styles never reach the line branch
        // because showLine is false for them.
        val showMarkers = style == ScatterStyle.SMOOTH_MARKER || style == ScatterStyle.LINE_MARKER || style == ScatterStyle.MARKER || style == null

        if (showLine) {
            // Each point is an [x,y] pair. zip stops at the shorter of xValues and values, a null
            // coordinate becomes 0.0, and a series without xValues gets empty data.
            val seriesJson = model.series.joinToString(",") { s ->
                val data = s.xValues?.zip(s.values)?.joinToString(",") { (x, y) ->
                    "[${x ?: 0.0},${y ?: 0.0}]"
                } ?: ""
                val baseStyle = itemStyleJson(s)
                val baseLabel = labelJson(s)
                val symbolFrag = if (!showMarkers) ",\"symbol\":\"none\"" else ""
                val smoothFlag = if (smooth) ",\"smooth\":true" else ""
                // Series without a visible line stay plain scatter points
                if (!s.lineVisible) {
                    "{\"name\":\"${s.name?.let { escapeJson(it) } ?: ""}\",\"type\":\"scatter\"${baseStyle}${baseLabel},\"data\":[$data]}"
                } else {
                    "{\"name\":\"${s.name?.let { escapeJson(it) } ?: ""}\",\"type\":\"line\"$smoothFlag$symbolFrag${baseStyle}${baseLabel},\"data\":[$data]}"
                }
            }
            // Both axes are numeric because points carry their own x values. The cross axis
            // pointer shows both coordinates.
            return """{
                "title":{"text":"$titleText"},
                "tooltip":{"trigger":"axis","axisPointer":{"type":"cross"}},
                "legend":{"data":[$legendJson]}$colorJson,
                "xAxis":{"type":"value"},
                "yAxis":{"type":"value"},
                "series":[$seriesJson]
            }""".trimIndent()
        }

        // Default: scatter-only (markers only)
        val seriesJson = model.series.joinToString(",") { s ->
            val data = s.xValues?.zip(s.values)?.joinToString(",") { (x, y) ->
                "[${x ?: 0.0},${y ?: 0.0}]"
            } ?: ""
            val baseStyle = itemStyleJson(s)
            val baseLabel = labelJson(s)
            "{\"name\":\"${s.name?.let { escapeJson(it) } ?: ""}\",\"type\":\"scatter\"${baseStyle}${baseLabel},\"data\":[$data]}"
        }
        // Empty axis objects leave the axis types to ECharts defaults. The tooltip is per point
        // rather than per axis.
        return """{
            "title":{"text":"$titleText"},
            "tooltip":{"trigger":"item"},
            "legend":{"data":[$legendJson]}$colorJson,
            "xAxis":{},
            "yAxis":{},
            "series":[$seriesJson]
        }""".trimIndent()
    }

    /**
     * Build ECharts stock (candlestick/OHLC) option JSON.
     * ECharts candlestick data format: [open, close, low, high] per category.
     */
    private fun buildStockJson(model: ChartModel): String {
        val titleText = model.title?.text?.let { escapeJson(it) } ?: ""
        val colorJson = buildColorArray(model)
        // Stock data: series[0]=open, series[1]=high, series[2]=low, series[3]=close
        val openSeries = model.series.getOrNull(0)?.values ?: emptyList()
        // Roles come only from series position, not names. With fewer than four series, the
        // missing lists are empty, and that component reads as 0.0 for every candle.
        val highSeries = model.series.getOrNull(1)?.values ?: emptyList()
        val lowSeries = model.series.getOrNull(2)?.values ?: emptyList()
        val closeSeries = model.series.getOrNull(3)?.values ?: emptyList()
        val categories = model.series.firstOrNull()?.categories?.map { "\"${escapeJson(it)}\"" }?.joinToString(",") ?: ""

        // One candle per index of the longest series; missing values become 0.0
        val count = maxOf(openSeries.size, highSeries.size, lowSeries.size, closeSeries.size)
        // ECharts candlestick format: [open, close, low, high]
        val candleData = (0 until count).joinToString(",") { i ->
            val o = openSeries.getOrNull(i) ?: 0.0
            val h = highSeries.getOrNull(i) ?: 0.0
            val l = lowSeries.getOrNull(i) ?: 0.0
            val c = closeSeries.getOrNull(i) ?: 0.0
            "[$o,$c,$l,$h]"
        }
        // The single series and legend entry share the fixed name "OHLC". scale:true lets the
        // y-axis fit the price range instead of starting at zero. color and borderColor style
        // rising candles, and color0 and borderColor0 style falling ones.
        return """{
            "title":{"text":"$titleText"},
            "tooltip":{"trigger":"axis","axisPointer":{"type":"cross"}},
            "legend":{"data":["OHLC"]}$colorJson,
            "xAxis":{"type":"category","data":[$categories]},
            "yAxis":{"type":"value","scale":true},
            "series":[{
                "name":"OHLC",
                "type":"candlestick",
                "data":[$candleData],
                "itemStyle":{"color":"#ec0000","color0":"#00da3c","borderColor":"#8A0000","borderColor0":"#008F28"}
            }]
        }""".trimIndent()
    }

    /**
     * Build ECharts radar option JSON.
     */
    private fun buildRadarJson(model: ChartModel): String {
        val titleText = model.title?.text?.let { escapeJson(it) } ?: ""
        val colorJson = buildColorArray(model)
        val legendJson = model.series.joinToString(",") { """"${it.name?.let { n -> escapeJson(n) } ?: ""}"""" }
        val categories = model.series.firstOrNull()?.categories ?: emptyList()
        // catCount is at least 1, so spokeMax always has an entry even when there are no
        // categories. The indicator list below is still empty in that case.
        val catCount = categories.size.coerceAtLeast(1)
        // Spoke max = max across all series at this index × 1.2, or 100 when that max is 0
        val spokeMax = (0 until catCount).map { i ->
            val mx = model.series.maxOfOrNull { it.values.getOrNull(i) ?: 0.0 } ?: 0.0
            // For example, values 40.0 and 50.0 at one index give a max of 50.0 and a spoke max of
            // 60.0. Series shorter than the index count as 0.0 there.
            if (mx == 0.0) 100.0 else mx * 1.2
        }
        // Indicators are built from the categories, and spokeMax has exactly one entry per
        // category whenever categories exist, so spokeMax[i] is always in range.
        val indicatorJson = categories.mapIndexed { i, c ->
            """{"name":"${escapeJson(c)}","max":${spokeMax[i]}}"""
        }.joinToString(",")
        // FILLED adds an area fill to each series; STANDARD hides the point symbols
        val isFilled = model.radarStyle == RadarStyle.FILLED
        // Every style other than STANDARD, including a null radarStyle, keeps the point symbols. A
        // null style shows symbols without fill.
        val isMarker = model.radarStyle != RadarStyle.STANDARD
        // Each model series becomes one data item of a single ECharts radar series. Null values
        // become 0, and values past the category count are still emitted.
        val seriesDataJson = model.series.joinToString(",") { s ->
            val vals = s.values.joinToString(",") { it?.toString() ?: "0" }
            val areaStyle = if (isFilled) ",\"areaStyle\":{}" else ""
            val symbol = if (!isMarker) ",\"symbol\":\"none\"" else ""
            """{"name":"${s.name?.let { escapeJson(it) } ?: ""}","value":[$vals]$areaStyle$symbol}"""
        }
        // The title is centered and the legend sits at the bottom, as in the pie layout.
        return """{
            "title":{"text":"$titleText","left":"center"},
            "tooltip":{"trigger":"item"},
            "legend":{"data":[$legendJson],"bottom":5}$colorJson,
            "radar":{"indicator":[$indicatorJson]},
            "series":[{
                "type":"radar",
                "data":[$seriesDataJson]
            }]
        }""".trimIndent()
    }

    /**
     * Build ECharts surface option JSON.
     */
    private fun buildSurfaceJson(model: ChartModel): String {
        // Surface types are drawn as plain line series on a category axis. No data labels or
        // stacking are applied.
        val categories = model.series.firstOrNull()?.categories?.map { "\"${escapeJson(it)}\"" }?.joinToString(",") ?: ""
        val seriesJson = model.series.joinToString(",") { s ->
            val data = valuesJson(s)
            "{\"name\":\"${s.name?.let { escapeJson(it) } ?: ""}\",\"type\":\"line\"${itemStyleJson(s)},\"data\":[$data]}"
        }
        val legendJson = model.series.joinToString(",") { """"${it.name?.let { n -> escapeJson(n) } ?: ""}"""" }
        val titleText = model.title?.text?.let { escapeJson(it) } ?: ""
        val colorJson = buildColorArray(model)
        return """{
            "title":{"text":"$titleText"},
            "tooltip":{"trigger":"axis"},
            "legend":{"data":[$legendJson]}$colorJson,
            "xAxis":{"type":"category","data":[$categories]},
            "yAxis":{"type":"value"},
            "series":[$seriesJson]
        }""".trimIndent()
    }

    /** Returns an ECharts ,"color" array fragment from the model's chartColors, or empty string if none. */
    private fun buildColorArray(model: ChartModel): String {
        // Null or empty chartColors give an empty fragment, which leaves ECharts' default palette.
        // Otherwise the fragment starts with a comma so it can follow the legend object directly.
        val colors = model.chartColors
        if (colors.isNullOrEmpty()) return ""
        val colorsJson = colors.joinToString(",") { """"${escapeJson(it)}"""" }
        return ""","color":[$colorsJson]"""
    }

    // ----------------------------------------------------------------
    // Helpers
    // ----------------------------------------------------------------

    private fun valuesJson(s: SeriesModel): String =
        s.values.joinToString(",") { it?.toString() ?: "null" }

    /** Emit "itemStyle":{"color":"..."} for series-level solid fill color. */
    private fun itemStyleJson(s: SeriesModel): String {
        // A series without a resolved color gets no itemStyle and falls back to the palette color
        // at its position.
        val color = s.resolvedColor ?: return ""
        return ""","itemStyle":{"color":"${escapeJson(color)}"}"""
    }

    /**
     * Emit label config for data labels shown with their value.
     * Out-end, in-end and in-base positions depend on the chart direction
     * (horizontal bars use left/right, columns use top/bottom).
     */
    private fun labelJson(s: SeriesModel, isHorizontal: Boolean = false): String {
        // A label is emitted only when showValue is exactly true. Null and false both give no
        // label.
        val dl = s.dataLabels ?: return ""
        if (dl.showValue != true) return ""
        // With no position set, labels default to OUT_END.
        val pos = dl.position ?: DataLabelPosition.OUT_END
        val label = when (pos) {
            // For example, OUT_END is "right" on horizontal bars and "top" on columns. CENTER,
            // BEST_FIT and the explicit sides do not depend on direction.
            DataLabelPosition.OUT_END  -> if (isHorizontal) "right" else "top"
            DataLabelPosition.IN_END   -> if (isHorizontal) "insideRight" else "insideTop"
            DataLabelPosition.IN_BASE  -> if (isHorizontal) "insideLeft" else "insideBottom"
            DataLabelPosition.CENTER   -> "inside"
            DataLabelPosition.BEST_FIT -> "outside"
            DataLabelPosition.TOP      -> "top"
            DataLabelPosition.BOTTOM   -> "bottom"
            DataLabelPosition.LEFT     -> "left"
            DataLabelPosition.RIGHT    -> "right"
        }
        // Label text is always black, whatever the series color.
        return ""","label":{"show":true,"position":"$label","color":"#000000"}"""
    }

    /**
     * Backslashes are replaced first. Doing them later would double the backslashes added for
     * quotes and line breaks. Other characters pass through unchanged.
     */
    private fun escapeJson(s: String): String = s
        .replace("\\", "\\\\")
        .replace("\"", "\\\"")
        .replace("\n", "\\n")
        .replace("\r", "\\r")
}
