/*
 * Turns a parsed chart-space DTO into a ChartModel. normalize finds which chart-group kinds in the
 * plot area are non-empty and passes the work to one buildFrom* builder, or to buildFromCombo when
 * more than one kind is present. It then attaches a colour-cycle list. Each builder maps its
 * group's series through a per-series converter, and those converters share the name, value,
 * category, colour and data-label helpers. Builders finish with baseModel, which fills the title
 * and default fields, and then use copy to add settings for their chart type. The object keeps no
 * state, so every call depends only on its arguments.
 */
package com.zoho.writer.conversion.chart.normalized

import com.zoho.writer.conversion.mswModel.word.MSSpPR
import com.zoho.writer.conversion.mswModel.word.chart.MSAreaSer
import com.zoho.writer.conversion.mswModel.word.chart.MSAxDataSource
import com.zoho.writer.conversion.mswModel.word.chart.MSBarSer
import com.zoho.writer.conversion.mswModel.word.chart.MSChartSpace
import com.zoho.writer.conversion.mswModel.word.chart.MSDLbls
import com.zoho.writer.conversion.mswModel.word.chart.MSLineSer
import com.zoho.writer.conversion.mswModel.word.chart.MSNumDataSource
import com.zoho.writer.conversion.mswModel.word.chart.MSPieSer
import com.zoho.writer.conversion.mswModel.word.chart.MSPlotArea
import com.zoho.writer.conversion.mswModel.word.chart.MSRadarSer
import com.zoho.writer.conversion.mswModel.word.chart.MSScatterSer
import com.zoho.writer.conversion.mswModel.word.chart.MSSerTx
import com.zoho.writer.conversion.mswModel.word.chart.MSSurfaceSer

import kotlin.math.roundToInt

/**
 * Converts an [MSChartSpace] (DTO parsed from c:chartSpace) into a [ChartModel].
 *
 * ## Entry point
 *
 * ```kotlin
 * val model = ChartNormalizer.normalize(msChartSpace, themeColors = listOf("#4472C4", ...))
 * ```
 *
 * ## Scope & limitations
 *
 * **Supported chart types:**
 * - Standalone: barChart, bar3DChart, lineChart, line3DChart, scatterChart,
 *   stockChart, pieChart, pie3DChart, doughnutChart, areaChart, area3DChart,
 *   radarChart, surfaceChart, surface3DChart
 * - Combo: two or more of the above types in `c:plotArea`; series of area, line,
 *   bar and scatter charts (including their 3D variants) are aggregated
 *
 * **Supported elements:**
 * - Series colour (from spPr fill only)
 * - Theme colour resolution via schemeClr accent map
 * - Category and value data (numRef/numCache, numLit, strRef/strCache, strLit)
 * - Chart title text extraction from cached strings or rich text
 * - `c:dLbls` — most attributes resolved; `c:showDLblsOverMax` is dropped
 *
 * **Explicitly unsupported (not in scope):**
 * - Axes (c:catAx, c:valAx, c:dateAx, c:serAx)
 * - Legend (c:legend)
 * - Gridlines (c:majorGridlines, c:minorGridlines)
 * - Trend lines (c:trendline, c:dispRSqr, c:dispEq)
 * - Error bars (c:errBars)
 * - Chart-level effects (c:roundedCorners)
 * - Series fill gradients (c:gradFill within series spPr)
 * - Data label rich text runs (c:rich > c:p > c:r)
 * - Trend line visual properties
 * - Marker styling (shape, fill)
 * - Bubble scale, hiLowLines, upDownBars (stock)
 *
 * ## Chart type dispatch
 *
 * The normalizer checks the number of distinct standalone chart types in `c:plotArea`.
 * If more than one standalone type is present, the chart is treated as a combo and
 * the series are aggregated into a single [ChartType.COMBO] model.
 * Otherwise, a [ChartType]-specific model is produced.
 *
 * ## Theme colour resolution
 *
 * `c:schemeClr` values (e.g. `accent1`) are looked up in the [themeColors] list,
 * which should be the 6 accent colours extracted from the DOCX theme XML by the caller.
 * If [themeColors] is null or the scheme colour is not recognised, the series colour is
 * left null.
 */
object ChartNormalizer {

    /**
     * Always returns a model. When no group kind is non-empty, the result has ChartType.UNKNOWN,
     * no title and no series. themeColors is used for accent lookups in series colours, while
     * cycleColors only affects chartColors on the returned model.
     */
    fun normalize(
        chartSpace: MSChartSpace,
        themeColors: List<String>? = null,
        cycleColors: List<String>? = null,
    ): ChartModel {
        // The same plotArea is read once here and passed to every builder, so the dispatch checks
        // and the builders look at the same group lists.
        val plotArea = chartSpace.chart.plotArea

        // Determine which standalone chart types are present
        val standaloneTypes = listOfNotNull(
            plotArea.barCharts?.takeIf { it.isNotEmpty() },
            plotArea.bar3DCharts?.takeIf { it.isNotEmpty() },
            plotArea.lineCharts?.takeIf { it.isNotEmpty() },
            plotArea.line3DCharts?.takeIf { it.isNotEmpty() },
            plotArea.areaCharts?.takeIf { it.isNotEmpty() },
            plotArea.area3DCharts?.takeIf { it.isNotEmpty() },
            plotArea.pieCharts?.takeIf { it.isNotEmpty() },
            plotArea.pie3DCharts?.takeIf { it.isNotEmpty() },
            plotArea.doughnutCharts?.takeIf { it.isNotEmpty() },
            plotArea.scatterCharts?.takeIf { it.isNotEmpty() },
            plotArea.stockCharts?.takeIf { it.isNotEmpty() },
            plotArea.radarCharts?.takeIf { it.isNotEmpty() },
            plotArea.surfaceCharts?.takeIf { it.isNotEmpty() },
            plotArea.surface3DCharts?.takeIf { it.isNotEmpty() },
        )

        // This counts kinds, not groups. Two barChart elements make a single list entry and are
        // not a combo, while one barChart plus one lineChart make two entries and are a combo.
        val isCombo = standaloneTypes.size > 1

        // Branches are tested top to bottom, so the first non-empty kind decides the builder. Once
        // isCombo has handled the multi-kind case, at most one of the kind branches below can
        // match.
        val baseModel = when {
            isCombo -> buildFromCombo(chartSpace, plotArea, themeColors)
            // isNullOrEmpty().not() matches the takeIf filter above, so a present but empty group
            // list is skipped here too and never reaches a builder's first() call.
            plotArea.barCharts.isNullOrEmpty().not() -> buildFromBar(chartSpace, plotArea, themeColors)
            plotArea.bar3DCharts.isNullOrEmpty().not() -> buildFromBar3D(chartSpace, plotArea, themeColors)
            plotArea.lineCharts.isNullOrEmpty().not() -> buildFromLine(chartSpace, plotArea, themeColors)
            plotArea.line3DCharts.isNullOrEmpty().not() -> buildFromLine3D(chartSpace, plotArea, themeColors)
            plotArea.areaCharts.isNullOrEmpty().not() -> buildFromArea(chartSpace, plotArea, themeColors)
            plotArea.area3DCharts.isNullOrEmpty().not() -> buildFromArea3D(chartSpace, plotArea, themeColors)
            plotArea.pieCharts.isNullOrEmpty().not() -> buildFromPie(chartSpace, plotArea, themeColors)
            plotArea.pie3DCharts.isNullOrEmpty().not() -> buildFromPie3D(chartSpace, plotArea, themeColors)
            plotArea.doughnutCharts.isNullOrEmpty().not() -> buildFromDoughnut(chartSpace, plotArea, themeColors)
            plotArea.scatterCharts.isNullOrEmpty().not() -> buildFromScatter(chartSpace, plotArea, themeColors)
            plotArea.stockCharts.isNullOrEmpty().not() -> buildFromStock(chartSpace, plotArea, themeColors)
            plotArea.radarCharts.isNullOrEmpty().not() -> buildFromRadar(chartSpace, plotArea, themeColors)
            plotArea.surfaceCharts.isNullOrEmpty().not() -> buildFromSurface(chartSpace, plotArea, themeColors)
            plotArea.surface3DCharts.isNullOrEmpty().not() -> buildFromSurface3D(chartSpace, plotArea, themeColors)
            else -> ChartModel(
                chartType = ChartType.UNKNOWN,
                null, null, null, null, null, null, null, null,
                series = emptyList(),
                emptyList(),
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null,
                DispBlanksAs.GAP,
                false,
                null, null, null, null, null, null, null, null,
            )
        }

        // ── Color cycling ────────────────────────────────────────────────────
        // Uses cycleColors when present, otherwise falls back to themeColors.
        val effectiveCycleColors = cycleColors?.takeIf { it.isNotEmpty() }
            ?: themeColors?.takeIf { it.isNotEmpty() }

        // copy keeps every field the builder set and only replaces chartColors. When both lists
        // are null or empty, chartColors is null. Example: cycleColors = emptyList() with six
        // theme accents gives chartColors equal to those six accents.
        return baseModel.copy(
            chartColors = effectiveCycleColors,
        )
    }

    // ── Bar / Column ─────────────────────────────────────────────────────────

    private fun buildFromBar(
        chartSpace: MSChartSpace,
        plotArea: MSPlotArea,
        themeColors: List<String>?,
    ): ChartModel {
        // The !! and first() rely on normalize having checked that barCharts is non-empty. Only
        // the first barChart group is read; any further groups of this kind are not.
        val bar = plotArea.barCharts!!.first()
        // Only the exact string "bar" gives horizontal bars. "col", a different casing or any
        // other value becomes COLUMN.
        val barDir = when (bar.barDir.value) {
            "bar" -> BarDirection.BAR
            else  -> BarDirection.COLUMN
        }
        // The mapIndexed position becomes SeriesModel.index. A null series list gives a model with
        // no series rather than an error.
        val seriesList = bar.series?.mapIndexed { idx, ser ->
            barSerToModel(idx, ser, ChartType.BAR, themeColors)
        } ?: emptyList()
        // baseModel builds the shared fields first, and copy then adds barDir, which is the only
        // bar-specific chart-level field set here.
        return baseModel(chartSpace, ChartType.BAR, seriesList).copy(
            barDir = barDir,
        )
    }

    /**
     * Mirrors buildFromBar but reads bar3DCharts and tags both the model and its series BAR_3D.
     * Direction mapping works the same way.
     */
    private fun buildFromBar3D(
        chartSpace: MSChartSpace,
        plotArea: MSPlotArea,
        themeColors: List<String>?,
    ): ChartModel {
        val bar = plotArea.bar3DCharts!!.first()
        val barDir = when (bar.barDir.value) {
            "bar" -> BarDirection.BAR
            else  -> BarDirection.COLUMN
        }
        val seriesList = bar.series?.mapIndexed { idx, ser ->
            barSerToModel(idx, ser, ChartType.BAR_3D, themeColors)
        } ?: emptyList()
        // Like the 2D case, barDir is the only field added on top of the base model.
        return baseModel(chartSpace, ChartType.BAR_3D, seriesList).copy(
            barDir = barDir,
        )
    }

    // ── Line ─────────────────────────────────────────────────────────────────

    private fun buildFromLine(
        chartSpace: MSChartSpace,
        plotArea: MSPlotArea,
        themeColors: List<String>?,
    ): ChartModel {
        // Relies on normalize having found lineCharts non-empty. Only the first line group is
        // read.
        val line = plotArea.lineCharts!!.first()
        val seriesList = line.series?.mapIndexed { idx, ser ->
            lineSerToModel(idx, ser, ChartType.LINE, themeColors)
        } ?: emptyList()
        // Line charts add no chart-level field. Per-series smoothing comes from c:smooth through
        // lineSerToModel.
        return baseModel(chartSpace, ChartType.LINE, seriesList)
    }

    /**
     * Same as buildFromLine, but it reads line3DCharts and tags the model and its series LINE_3D.
     */
    private fun buildFromLine3D(
        chartSpace: MSChartSpace,
        plotArea: MSPlotArea,
        themeColors: List<String>?,
    ): ChartModel {
        val line = plotArea.line3DCharts!!.first()
        val seriesList = line.series?.mapIndexed { idx, ser ->
            lineSerToModel(idx, ser, ChartType.LINE_3D, themeColors)
        } ?: emptyList()
        return baseModel(chartSpace, ChartType.LINE_3D, seriesList)
    }

    // ── Pie / Doughnut ────────────────────────────────────────────────────────

    private fun buildFromPie(
        chartSpace: MSChartSpace,
        plotArea: MSPlotArea,
        themeColors: List<String>?,
    ): ChartModel {
        // Every series of the first pie group is kept, not only the first series, so a pie with
        // several c:ser elements produces several SeriesModels.
        val pie = plotArea.pieCharts!!.first()
        val seriesList = pie.series?.mapIndexed { idx, ser ->
            pieSerToModel(idx, ser, ChartType.PIE, themeColors)
        } ?: emptyList()
        return baseModel(chartSpace, ChartType.PIE, seriesList)
    }

    private fun buildFromPie3D(
        chartSpace: MSChartSpace,
        plotArea: MSPlotArea,
        themeColors: List<String>?,
    ): ChartModel {
        // Relies on normalize having found pie3DCharts non-empty. Each series is tagged PIE_3D.
        val pie = plotArea.pie3DCharts!!.first()
        val seriesList = pie.series?.mapIndexed { idx, ser ->
            pieSerToModel(idx, ser, ChartType.PIE_3D, themeColors)
        } ?: emptyList()
        return baseModel(chartSpace, ChartType.PIE_3D, seriesList)
    }

    private fun buildFromDoughnut(
        chartSpace: MSChartSpace,
        plotArea: MSPlotArea,
        themeColors: List<String>?,
    ): ChartModel {
        // Doughnut series reuse the pie converter, so c:explosion is carried into the series as
        // well.
        val doughnut = plotArea.doughnutCharts!!.first()
        val seriesList = doughnut.series?.mapIndexed { idx, ser ->
            pieSerToModel(idx, ser, ChartType.DOUGHNUT, themeColors)
        } ?: emptyList()
        return baseModel(chartSpace, ChartType.DOUGHNUT, seriesList)
    }

    // ── Scatter ───────────────────────────────────────────────────────────────

    private fun buildFromScatter(
        chartSpace: MSChartSpace,
        plotArea: MSPlotArea,
        themeColors: List<String>?,
    ): ChartModel {
        val scatter = plotArea.scatterCharts!!.first()

        val scatterStyle = when (scatter.scatterStyle.value) {
            "lineMarker"   -> ScatterStyle.LINE_MARKER
            "line"         -> ScatterStyle.LINE
            "smoothMarker" -> ScatterStyle.SMOOTH_MARKER
            "smooth"       -> ScatterStyle.SMOOTH
            else           -> ScatterStyle.MARKER  // includes "marker" and unknown values
        }

        // Example: "smoothMarker" maps to SMOOTH_MARKER, so hasSmooth is true. "lineMarker" maps
        // to LINE_MARKER, so hasSmooth is false.
        val hasSmooth = scatterStyle == ScatterStyle.SMOOTH || scatterStyle == ScatterStyle.SMOOTH_MARKER

        val seriesList = scatter.series?.mapIndexed { idx, ser ->
            val model = scatterSerToModel(idx, ser, themeColors)
            
            // scatterStyle determines if we should inherit smoothing.
            // If it's a smooth variant and the series doesn't explicitly override it, set smooth=true.
            if (hasSmooth && model.smooth == null) {
                // scatterSerToModel always passes null for smooth. Under a smooth style every
                // series therefore gets smooth = true, and under any other style smooth stays
                // null.
                model.copy(smooth = true)
            } else {
                model
            }
        } ?: emptyList()
        
        // scatterStyle is stored on the chart as well as being folded into each series' smooth
        // flag above.
        return baseModel(chartSpace, ChartType.SCATTER, seriesList).copy(scatterStyle = scatterStyle)
    }

    // ── Stock ─────────────────────────────────────────────────────────────────

    private fun buildFromStock(
        chartSpace: MSChartSpace,
        plotArea: MSPlotArea,
        themeColors: List<String>?,
    ): ChartModel {
        // Stock series go through the line converter, so they carry smooth from c:smooth and are
        // tagged ChartType.STOCK.
        val stock = plotArea.stockCharts!!.first()
        val seriesList = stock.series?.mapIndexed { idx, ser ->
            lineSerToModel(idx, ser, ChartType.STOCK, themeColors)
        } ?: emptyList()
        return baseModel(chartSpace, ChartType.STOCK, seriesList)
    }

    // ── Radar ─────────────────────────────────────────────────────────────────

    private fun buildFromRadar(
        chartSpace: MSChartSpace,
        plotArea: MSPlotArea,
        themeColors: List<String>?,
    ): ChartModel {
        val radar = plotArea.radarCharts!!.first()
        // "marker" and "filled" map directly. "standard", a missing value or any other string
        // gives STANDARD.
        val radarStyle = when (radar.radarStyle.value) {
            "marker"  -> RadarStyle.MARKER
            "filled"  -> RadarStyle.FILLED
            else      -> RadarStyle.STANDARD
        }
        // radarSerToModel tags every series ChartType.RADAR, and radarStyle is added to the model
        // afterwards through copy.
        val seriesList = radar.series?.mapIndexed { idx, ser ->
            radarSerToModel(idx, ser, themeColors)
        } ?: emptyList()
        return baseModel(chartSpace, ChartType.RADAR, seriesList).copy(radarStyle = radarStyle)
    }

    // ── Surface ───────────────────────────────────────────────────────────────

    private fun buildFromSurface(
        chartSpace: MSChartSpace,
        plotArea: MSPlotArea,
        themeColors: List<String>?,
    ): ChartModel {
        // Relies on normalize having found surfaceCharts non-empty. Only the first surface group
        // is read.
        val surface = plotArea.surfaceCharts!!.first()
        val seriesList = surface.series?.mapIndexed { idx, ser ->
            surfaceSerToModel(idx, ser, themeColors)
        } ?: emptyList()
        return baseModel(chartSpace, ChartType.SURFACE, seriesList)
    }

    private fun buildFromSurface3D(
        chartSpace: MSChartSpace,
        plotArea: MSPlotArea,
        themeColors: List<String>?,
    ): ChartModel {
        val surface = plotArea.surface3DCharts!!.first()
        // surfaceSerToModel always tags its series ChartType.SURFACE, so the series here say
        // SURFACE while the model returned below says SURFACE_3D.
        val seriesList = surface.series?.mapIndexed { idx, ser ->
            surfaceSerToModel(idx, ser, themeColors)
        } ?: emptyList()
        return baseModel(chartSpace, ChartType.SURFACE_3D, seriesList)
    }

    // ── Area ──────────────────────────────────────────────────────────────────

    private fun buildFromArea(
        chartSpace: MSChartSpace,
        plotArea: MSPlotArea,
        themeColors: List<String>?,
    ): ChartModel {
        val area = plotArea.areaCharts!!.first()
        // "stacked" and "percentStacked" both count as stacked. "standard", any other value or a
        // missing grouping gives false, so each series is left without a stack group.
        val isStacked = area.grouping?.value?.let { it == "stacked" || it == "percentStacked" } ?: false
        // Every stacked area series gets the same constant name, so all series of a stacked group
        // share one stack.
        val stackGroup = if (isStacked) "areaStack" else null
        val seriesList = area.series?.mapIndexed { idx, ser ->
            areaSerToModel(idx, ser, ChartType.AREA, stackGroup, themeColors)
        } ?: emptyList()
        return baseModel(chartSpace, ChartType.AREA, seriesList)
    }

    private fun buildFromArea3D(
        chartSpace: MSChartSpace,
        plotArea: MSPlotArea,
        themeColors: List<String>?,
    ): ChartModel {
        val area = plotArea.area3DCharts!!.first()
        // Same stacking rule as buildFromArea, applied to the first area3D group.
        val isStacked = area.grouping?.value?.let { it == "stacked" || it == "percentStacked" } ?: false
        val stackGroup = if (isStacked) "areaStack" else null
        val seriesList = area.series?.mapIndexed { idx, ser ->
            areaSerToModel(idx, ser, ChartType.AREA_3D, stackGroup, themeColors)
        } ?: emptyList()
        return baseModel(chartSpace, ChartType.AREA_3D, seriesList)
    }

    // ── Combo ─────────────────────────────────────────────────────────────────

    private fun buildFromCombo(
        chartSpace: MSChartSpace,
        plotArea: MSPlotArea,
        themeColors: List<String>?,
    ): ChartModel {
        // Collects series from every group of each supported kind. The single-kind builders read
        // only the first group.
        val allSeries = mutableListOf<SeriesModel>()
        // Shared counter across all groups, so indices are unique in the combo and follow read
        // order: area, area3D, line, line3D, bar, bar3D, scatter. Example: two area series then
        // one line series get indices 0, 1 and 2.
        var globalIdx = 0

        // Stacking is decided per area group. Stacked area and area3D groups all use the same
        // "areaStack" name, so they end up in one stack group together.
        plotArea.areaCharts?.forEach { area ->
            val isStacked = area.grouping?.value?.let { it == "stacked" || it == "percentStacked" } ?: false
            val stackGroup = if (isStacked) "areaStack" else null
            area.series?.forEach { ser ->
                allSeries += areaSerToModel(globalIdx++, ser, ChartType.AREA, stackGroup, themeColors)
            }
        }

        plotArea.area3DCharts?.forEach { area ->
            val isStacked = area.grouping?.value?.let { it == "stacked" || it == "percentStacked" } ?: false
            val stackGroup = if (isStacked) "areaStack" else null
            area.series?.forEach { ser ->
                allSeries += areaSerToModel(globalIdx++, ser, ChartType.AREA_3D, stackGroup, themeColors)
            }
        }

        plotArea.lineCharts?.forEach { line ->
            line.series?.forEach { ser ->
                allSeries += lineSerToModel(globalIdx++, ser, ChartType.LINE, themeColors)
            }
        }
        plotArea.line3DCharts?.forEach { line ->
            line.series?.forEach { ser ->
                allSeries += lineSerToModel(globalIdx++, ser, ChartType.LINE_3D, themeColors)
            }
        }
        // Bar series in a combo keep their BAR type, but barDir is never set on the combo model.
        plotArea.barCharts?.forEach { bar ->
            bar.series?.forEach { ser ->
                allSeries += barSerToModel(globalIdx++, ser, ChartType.BAR, themeColors)
            }
        }
        plotArea.bar3DCharts?.forEach { bar ->
            bar.series?.forEach { ser ->
                allSeries += barSerToModel(globalIdx++, ser, ChartType.BAR_3D, themeColors)
            }
        }
        // Scatter series here come straight from scatterSerToModel. They do not inherit smoothing
        // from the group's scatterStyle as buildFromScatter does, and the model gets no
        // scatterStyle.
        plotArea.scatterCharts?.forEach { scatter ->
            scatter.series?.forEach { ser ->
                allSeries += scatterSerToModel(globalIdx++, ser, themeColors)
            }
        }

        // Sort by the series order
        val sortedSeries = allSeries.sortedBy { it.order }

        // sortedBy is stable, so series with equal order keep their read order. index still
        // reflects read order, so after sorting a series' index and its position in the list can
        // differ.
        return baseModel(chartSpace, ChartType.COMBO, sortedSeries)
    }

    // ── Series-level converters ───────────────────────────────────────────────

    private fun barSerToModel(
        idx: Int,
        ser: MSBarSer,
        chartType: ChartType,
        themeColors: List<String>?,
    ) = SeriesModel(
        index      = idx,
        order      = ser.order.value.toInt(),
        name       = resolveSeriesName(ser.tx),
        values     = resolveNumValues(ser.values),
        categories = resolveStrValues(ser.cat),
        null,
        null,
        chartType  = chartType,
        false,
        resolvedColor = resolveSeriesColor(ser.spPr, themeColors),
        null,
        null,
        dataLabels = ser.dLbls?.let { dLblsToModel(it) },
        emptyList(),
        emptyList(),
        emptyList(),
        null,
        null,
        null,
        null,
        null,
    )

    /**
     * Uses the same positional layout as the bar converter. The one addition is smooth, which is
     * null when c:smooth is absent and otherwise its boolean value.
     */
    private fun lineSerToModel(
        idx: Int,
        ser: MSLineSer,
        chartType: ChartType,
        themeColors: List<String>?,
    ) = SeriesModel(
        index      = idx,
        order      = ser.order.value.toInt(),
        name       = resolveSeriesName(ser.tx),
        values     = resolveNumValues(ser.values),
        categories = resolveStrValues(ser.cat),
        null,
        null,
        chartType  = chartType,
        false,
        resolvedColor = resolveSeriesColor(ser.spPr, themeColors),
        null,
        null,
        dataLabels = ser.dLbls?.let { dLblsToModel(it) },
        emptyList(),
        emptyList(),
        emptyList(),
        smooth     = ser.smooth?.isTrue(),
        null,
        null,
        null,
        null,
    )

    /**
     * Uses the same layout as the bar converter, plus explosion, which is the c:explosion value
     * converted to Int and null when the element is absent.
     */
    private fun pieSerToModel(
        idx: Int,
        ser: MSPieSer,
        chartType: ChartType,
        themeColors: List<String>?,
    ) = SeriesModel(
        index      = idx,
        order      = ser.order.value.toInt(),
        name       = resolveSeriesName(ser.tx),
        values     = resolveNumValues(ser.values),
        categories = resolveStrValues(ser.cat),
        null,
        null,
        chartType  = chartType,
        false,
        resolvedColor = resolveSeriesColor(ser.spPr, themeColors),
        null,
        null,
        dataLabels = ser.dLbls?.let { dLblsToModel(it) },
        emptyList(),
        emptyList(),
        emptyList(),
        null,
        explosion  = ser.explosion?.value?.toInt(),
        null,
        null,
        null,
    )

    /**
     * Y values go into values and X values into xValues, while categories stay null. smooth is
     * always null here; buildFromScatter may replace it. lineVisible is false only when the series
     * spPr has a line with noFill, so a missing spPr or line leaves it true.
     */
    private fun scatterSerToModel(
        idx: Int,
        ser: MSScatterSer,
        themeColors: List<String>?,
    ) = SeriesModel(
        index      = idx,
        order      = ser.order.value.toInt(),
        name       = resolveSeriesName(ser.tx),
        values     = resolveNumDataSource(ser.yVal),
        null,
        xValues    = resolveNumAxValues(ser.xVal),
        null,
        chartType  = ChartType.SCATTER,
        false,
        resolvedColor = resolveSeriesColor(ser.spPr, themeColors),
        null,
        null,
        dataLabels = ser.dLbls?.let { dLblsToModel(it) },
        emptyList(),
        emptyList(),
        emptyList(),
        null,
        null,
        null,
        null,
        null,
        // Markers are treated as visible unless the series line has noFill
        lineVisible = ser.spPr?.msLn?.noFill == null, 
    )

    /**
     * stackGroup is copied onto the series as given. With the default null themeColors, a
     * scheme-colour fill resolves to a null colour.
     */
    private fun areaSerToModel(
        idx: Int,
        ser: MSAreaSer,
        chartType: ChartType,
        stackGroup: String? = null,
        themeColors: List<String>? = null,
    ) = SeriesModel(
        index      = idx,
        order      = ser.order.value.toInt(),
        name       = resolveSeriesName(ser.tx),
        values     = resolveNumValues(ser.values),
        categories = resolveStrValues(ser.cat),
        null,
        null,
        chartType  = chartType,
        false,
        resolvedColor = resolveSeriesColor(ser.spPr, themeColors),
        null,
        null,
        dataLabels = ser.dLbls?.let { dLblsToModel(it) },
        emptyList(),
        emptyList(),
        emptyList(),
        null,
        null,
        null,
        null,
        null,
        stackGroup = stackGroup,
    )

    /**
     * Uses the same field layout as the bar converter, with the type fixed to RADAR. Radar style
     * is set at the chart level by buildFromRadar.
     */
    private fun radarSerToModel(
        idx: Int,
        ser: MSRadarSer,
        themeColors: List<String>?,
    ) = SeriesModel(
        index      = idx,
        order      = ser.order.value.toInt(),
        name       = resolveSeriesName(ser.tx),
        values     = resolveNumValues(ser.values),
        categories = resolveStrValues(ser.cat),
        null,
        null,
        chartType  = ChartType.RADAR,
        false,
        resolvedColor = resolveSeriesColor(ser.spPr, themeColors),
        null,
        null,
        dataLabels = ser.dLbls?.let { dLblsToModel(it) },
        emptyList(),
        emptyList(),
        emptyList(),
        null,
        null,
        null,
        null,
        null,
    )

    /**
     * Passes null for dataLabels, so c:dLbls on surface series is not read. The type is fixed to
     * SURFACE whichever builder calls it.
     */
    private fun surfaceSerToModel(
        idx: Int,
        ser: MSSurfaceSer,
        themeColors: List<String>?,
    ) = SeriesModel(
        index      = idx,
        order      = ser.order.value.toInt(),
        name       = resolveSeriesName(ser.tx),
        values     = resolveNumValues(ser.values),
        categories = resolveStrValues(ser.cat),
        null,
        null,
        chartType  = ChartType.SURFACE,
        false,
        resolvedColor = resolveSeriesColor(ser.spPr, themeColors),
        null,
        null,
        null,
        emptyList(),
        emptyList(),
        emptyList(),
        null,
        null,
        null,
        null,
        null,
    )

    // ── dLbls conversion ──────────────────────────────────────────────────────

    private fun dLblsToModel(dLbls: MSDLbls) = DataLabelsModel(
        delete          = dLbls.delete?.isTrue() ?: false,
        showValue       = dLbls.showVal?.isTrue() ?: false,
        showCategoryName = dLbls.showCatName?.isTrue() ?: false,
        showSeriesName  = dLbls.showSerName?.isTrue() ?: false,
        showPercent     = dLbls.showPercent?.isTrue() ?: false,
        showBubbleSize  = dLbls.showBubbleSize?.isTrue() ?: false,
        showLegendKey   = dLbls.showLegendKey?.isTrue() ?: false,
        showLeaderLines = dLbls.showLeaderLines?.isTrue() ?: false,
        null,
        separator       = dLbls.separator,
        position        = when (dLbls.dLblPos?.value) {
            "b"       -> DataLabelPosition.BOTTOM
            "ctr"     -> DataLabelPosition.CENTER
            "inBase"  -> DataLabelPosition.IN_BASE
            "inEnd"   -> DataLabelPosition.IN_END
            "outEnd"  -> DataLabelPosition.OUT_END
            "l"       -> DataLabelPosition.LEFT
            "r"       -> DataLabelPosition.RIGHT
            "t"       -> DataLabelPosition.TOP
            "bestFit" -> DataLabelPosition.BEST_FIT
            else      -> null
        },
        numberFormat = dLbls.numFmt?.formatCode,
        null,
        null,
        null,
    )

    // ── Data resolution helpers ───────────────────────────────────────────────

    /** Series name from c:tx — prefers cached strval over direct v. */
    private fun resolveSeriesName(tx: MSSerTx?): String? {
        // Only the first cached point is used. A strRef with no cached points falls through to
        // tx.v.
        if (tx == null) return null
        // strRef cache first (spreadsheet-linked name)
        val cached = tx.strRef?.strCache?.points?.firstOrNull()?.v
        // Example: a strCache whose first point is "Sales" returns "Sales" even when tx.v holds
        // different text.
        if (cached != null) return cached
        // Direct text
        return tx.v
    }

    /** String values from a category axis data source. */
    private fun resolveStrValues(cat: MSAxDataSource?): List<String>? {
        // A missing c:cat gives null, while the value helpers return an empty list for a missing
        // source.
        if (cat == null) return null

        // 1. StrRef (String Reference)
        val strRefPoints = cat.strRef?.strCache?.points
            ?.sortedBy { it.idx.toInt() }
            ?.map { it.v }
        // An empty cache falls through to the next source, just like a missing one. Points are
        // sorted by idx, but gaps are not filled, so cached points with idx 0 and 2 give a
        // two-item list.
        if (!strRefPoints.isNullOrEmpty()) return strRefPoints

        // 2. StrLit (String Literals)
        val strLitPoints = cat.strLit?.points
            ?.sortedBy { it.idx.toInt() }
            ?.map { it.v }
        if (!strLitPoints.isNullOrEmpty()) return strLitPoints

        // 3. NumRef fallback (often used for numeric categories stored as numbers)
        val numRefPoints = cat.numRef?.numCache?.points
            ?.sortedBy { it.idx.toInt() }
            ?.map { it.v }
        // Numeric category values are kept as their stored strings, so "1.5" stays the text "1.5"
        // and is not parsed.
        if (!numRefPoints.isNullOrEmpty()) return numRefPoints

        // 4. NumLit fallback
        val numLitPoints = cat.numLit?.points
            ?.sortedBy { it.idx.toInt() }
            ?.map { it.v }
        // Returns null when none of the four sources is present. An empty numLit list is returned
        // as it is.
        return numLitPoints
    }

    /** Numeric values from a c:val (MSNumDataSource). */
    private fun resolveNumValues(numSource: MSNumDataSource?): List<Double?> {
        // A missing source gives an empty list, so series always hold a non-null values list.
        if (numSource == null) return emptyList()
        // numRef's cache wins over numLit. If numRef exists without a numCache, numLit is tried.
        // An existing but empty numCache list is returned as empty without consulting numLit.
        val points = numSource.numRef?.numCache?.points ?: numSource.numLit?.points ?: return emptyList()
        // A value that does not parse as a Double becomes null and keeps its position. Example:
        // "1", "x", "3" give 1.0, null, 3.0.
        return points
            .sortedBy { it.idx.toInt() }
            .map { it.v.toDoubleOrNull() }
    }

    /** Numeric values from a c:yVal (MSNumDataSource in scatter). */
    private fun resolveNumDataSource(numSource: MSNumDataSource?): List<Double?> =
        resolveNumValues(numSource)

    /** Numeric values from a c:xVal (MSAxDataSource in scatter). */
    private fun resolveNumAxValues(axSource: MSAxDataSource?): List<Double?> {
        // Only numeric sources are read. An X source held only as strRef or strLit gives an empty
        // list.
        val pts = axSource?.numRef?.numCache?.points
            ?: axSource?.numLit?.points ?: return emptyList()
        return pts.sortedBy { it.idx.toInt() }
            .map { it.v.toDoubleOrNull() }
    }

    // ── Colour resolution ─────────────────────────────────────────────────────

    /**
     * Resolves the fill colour of a series from its `c:spPr`.
     *
     * - `c:srgbClr` → returns the hex value prefixed with `#` (with optional lumMod/lumOff applied)
     * - `c:schemeClr` → looks up [themeColors] by scheme name; applies lumMod/lumOff
     * - `c:gradFill` → NOT handled (gradient series fill is out of scope)
     *
     * Returns null if colour cannot be resolved.
     */
    private fun resolveSeriesColor(
        spPr: MSSpPR?,
        themeColors: List<String>?,
    ): String? {
        spPr ?: return null
        // Only solid fill is read. An spPr with a gradient or other fill type, or with no fill
        // element, resolves to null.
        val solidFill = spPr.msSolidFill ?: return null

        // Direct sRGB colour
        val rawHex = solidFill.msSrgbClr?.msValue
        // srgbClr takes precedence, and schemeClr is only looked at when no sRGB value is present.
        if (rawHex != null) {
            // toIntOrNull makes a non-numeric modifier count as absent rather than failing.
            val lumMod = solidFill.msSrgbClr?.msLumMod?.msVal?.toIntOrNull()
            val lumOff = solidFill.msSrgbClr?.msLumOff?.msVal?.toIntOrNull()
            // Without modifiers the stored hex is returned unchanged after the #, so its case and
            // length are kept as parsed.
            return if (lumMod == null && lumOff == null) "#$rawHex"
            else applyLumTransform(rawHex, lumMod, lumOff)
        }

        // Scheme colour (accent1..6)
        val schemeClr = solidFill.msSchemeClr ?: return null
        // Only accent1 to accent6 map to list positions 0 to 5. Any other scheme name returns
        // null.
        val schemeIdx = when (schemeClr.msValue) {
            "accent1" -> 0; "accent2" -> 1; "accent3" -> 2
            "accent4" -> 3; "accent5" -> 4; "accent6" -> 5
            else -> return null
        }
        // Stripping the leading # means theme entries work with or without it. A themeColors list
        // shorter than six gives null for the missing accents.
        val baseHex = themeColors?.getOrNull(schemeIdx)?.removePrefix("#") ?: return null
        val lumMod  = schemeClr.msLumMod?.msVal?.toIntOrNull()
        val lumOff  = schemeClr.msLumOff?.msVal?.toIntOrNull()
        // Example: accent2 with lumMod 75000 reads themeColors[1] and returns it darkened through
        // applyLumTransform. With no modifiers, it returns the entry with a # prefix.
        return if (lumMod == null && lumOff == null) "#$baseHex"
        else applyLumTransform(baseHex, lumMod, lumOff)
    }

    /**
     * Applies `lumMod` / `lumOff` transforms to an RGB hex colour.
     * OOXML values are in thousandths of a percent (100000 = 100%).
     *
     * lumMod scales luminance by factor = lumMod/100000.
     * lumOff adds offset = lumOff/100000 to luminance.
     */
    private fun applyLumTransform(hex: String, lumMod: Int?, lumOff: Int?): String {
        // Reads the first six hex digits as three pairs scaled to 0..1, and a shorter string makes
        // substring throw. Example: "4080C0" gives r = 64/255 ≈ 0.251, g = 128/255 ≈ 0.502 and b =
        // 192/255 ≈ 0.753.
        val r = hex.substring(0, 2).toInt(16) / 255.0
        val g = hex.substring(2, 4).toInt(16) / 255.0
        val b = hex.substring(4, 6).toInt(16) / 255.0

        // Only lightness is changed below. Hue and saturation from this conversion pass through to
        // hslToRgb unchanged.
        val (h, s, l) = rgbToHsl(r, g, b)
        var newL = l
        // lumMod is applied before lumOff. Example: l = 0.5 with lumMod 20000 and lumOff 80000
        // gives 0.5 × 0.2 + 0.8 = 0.9.
        if (lumMod != null) newL *= lumMod / 100_000.0
        if (lumOff != null) newL += lumOff / 100_000.0
        // Clamping keeps lightness in 0..1. Example: l = 0.8 with lumOff 40000 gives 1.2, which
        // becomes 1.0, pure white.
        newL = newL.coerceIn(0.0, 1.0)

        val (nr, ng, nb) = hslToRgb(h, s, newL)
        // Each channel is rounded, clamped to 0..255 and written as two uppercase hex digits, so
        // the output always has a # and six characters.
        return "#%02X%02X%02X".format(
            (nr * 255).roundToInt().coerceIn(0, 255),
            (ng * 255).roundToInt().coerceIn(0, 255),
            (nb * 255).roundToInt().coerceIn(0, 255),
        )
    }

    /**
     * Hue is returned as a fraction of a full turn in 0..1, not in degrees; saturation and
     * lightness are also in 0..1.
     */
    private fun rgbToHsl(r: Double, g: Double, b: Double): Triple<Double, Double, Double> {
        val max = maxOf(r, g, b); val min = minOf(r, g, b)
        val l = (max + min) / 2.0
        // For a grey, where all channels are equal, hue and saturation are zero and only lightness
        // carries information.
        if (max == min) return Triple(0.0, 0.0, l)
        val d = max - min
        // The divisor depends on which half of the lightness range l falls in. Example with
        // "4080C0": max 0.753 and min 0.251 give l ≈ 0.502 and d ≈ 0.502, so s = 0.502 / (2 −
        // 1.004) ≈ 0.504.
        val s = if (l > 0.5) d / (2 - max - min) else d / (max + min)
        // when(max) compares by equality, so if r ties with g or b for the maximum, the r branch
        // is taken.
        val h = when (max) {
            // Adding 6 when g < b keeps the red-sector hue non-negative before the division by 6.
            // Example: r = 1, g = 0, b = 0.5 gives (−0.5 + 6) / 6 ≈ 0.917.
            r -> (g - b) / d + if (g < b) 6 else 0
            // Continuing the "4080C0" example, blue is the maximum, so the else branch gives
            // ((0.251 − 0.502) / 0.502 + 4) / 6 = 3.5 / 6 ≈ 0.583.
            g -> (b - r) / d + 2
            else -> (r - g) / d + 4
        } / 6.0
        return Triple(h, s, l)
    }

    /**
     * Inverse of rgbToHsl, taking hue as a fraction of a turn and returning channels in 0..1.
     */
    private fun hslToRgb(h: Double, s: Double, l: Double): Triple<Double, Double, Double> {
        // Zero saturation means grey, so all three channels equal the lightness.
        if (s == 0.0) return Triple(l, l, l)
        // q is the upper channel level and p the lower. Each channel falls between them depending
        // on its hue position.
        val q = if (l < 0.5) l * (1 + s) else l + s - l * s
        val p = 2 * l - q
        // The inputs lie between −1/3 and 4/3, so one wrap into 0..1 is enough.
        fun hue(t: Double): Double {
            val tt = when {
                t < 0 -> t + 1; t > 1 -> t - 1; else -> t
            }
            return when {
                // The channel rises from p to q over the first sixth, stays at q until one half,
                // falls back to p by two thirds, and is p for the rest.
                tt < 1.0 / 6 -> p + (q - p) * 6 * tt
                tt < 1.0 / 2 -> q
                tt < 2.0 / 3 -> p + (q - p) * (2.0 / 3 - tt) * 6
                else          -> p
            }
        }
        // Red, green and blue sample the hue at offsets of +1/3, 0 and −1/3 of a turn.
        return Triple(hue(h + 1.0 / 3), hue(h), hue(h - 1.0 / 3))
    }

    // ── Base model builder ────────────────────────────────────────────────────

    private fun baseModel(
        chartSpace: MSChartSpace,
        chartType: ChartType,
        series: List<SeriesModel>,
    ): ChartModel {
        // The title is the only chart-space data read here. Every other optional field is null or
        // empty, with DispBlanksAs.GAP and false as fixed defaults, and builders set type-specific
        // fields afterwards with copy.
        val titleText = resolveTitleText(chartSpace)
        return ChartModel(
            chartType = chartType,
            null, null, null, null, null, null, null,
            title     = titleText?.let { TitleModel(text = it, null, false, null, null, null) },
            series    = series,
            emptyList(),
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null,
            DispBlanksAs.GAP,
            false,
            null, null, null, null, null, null, null, null,
        )
    }

    /** Extracts plain title text from the chartSpace's c:chart/c:title. */
    private fun resolveTitleText(chartSpace: MSChartSpace): String? {
        // Without a c:title element the model has no title.
        val title = chartSpace.chart.title ?: return null
        
        // 1. Try StrRef (common for dynamic titles linked to workbook)
        val strRefText = title.tx?.strRef?.strCache?.points
            ?.sortedBy { it.idx.toInt() }
            ?.joinToString("") { it.v }
        // Cached points are joined in idx order with no separator. isNullOrBlank means a
        // whitespace-only cache falls through to rich text.
        if (!strRefText.isNullOrBlank()) return strRefText

        // 2. Try Rich Text (direct paragraphs)
        val richText = title.tx?.rich?.paragraphs
            ?.flatMap { paragraph ->
                paragraph.msRunElements
                    ?.filterIsInstance<com.zoho.writer.conversion.mswModel.word.smartArts.MSTextRun>()
                    ?: emptyList()
            }
            ?.joinToString("") { it.msText.value }
        // Only MSTextRun elements are kept, and other run kinds are dropped. Runs are joined with
        // no separator across paragraphs, so paragraphs "A" and "B" give "AB".
        if (!richText.isNullOrBlank()) return richText

        // A title with no usable text gives null, so baseModel creates no TitleModel.
        return null
    }
}
