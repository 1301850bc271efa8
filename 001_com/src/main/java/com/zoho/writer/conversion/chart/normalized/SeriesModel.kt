package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization treats only stackGroup and lineVisible as optional, because they have
 * defaults: decoding falls back to null and true when they are absent. Every other property,
 * nullable ones included, must appear in the input unless the format is configured otherwise.
 * Renaming a property changes its serialized key, so previously encoded data would no longer
 * decode.
 */
@Serializable
data class SeriesModel(
    val index: Int,                              // Source index
    val order: Int,                              // Rendering order (c:order)

    // Name — parsed from c:tx. null = not given.
    val name: String?,

    // Data
    val values: List<Double?>,                   // Y values (null = missing/gap)
    val categories: List<String>?,               // Category labels
    val xValues: List<Double?>?,                 // X values for scatter (null for category charts)
    val bubbleSizes: List<Double>?,              // Bubble sizes (bubble charts only)

    // Rendering type — which renderer draws this series
    val chartType: ChartType,

    // Whether each data point gets its own color
    val varyColorsByPoint: Boolean,

    // Pre-resolved series color
    val resolvedColor: String?,

    // Style (c:spPr)
    val style: ShapePropertiesModel?,

    // Marker (c:marker) — line, scatter, radar
    val marker: MarkerModel?,

    // Series-level data labels (null = no labels)
    val dataLabels: DataLabelsModel?,

    // Data points (c:dPt with individual overrides)
    val dataPoints: List<DataPointModel>,

    // Trendlines
    val trendlines: List<TrendlineModel>,

    // Error bars
    val errorBars: List<ErrorBarsModel>,

    // Type-specific properties — null if not applicable or not specified
    val smooth: Boolean?,                        // line/scatter/radar
    val explosion: Int?,                         // pie/doughnut
    val invertIfNegative: Boolean?,              // bar/column only
    val shape: BarShape?,                        // bar/column (null = default)

    // Picture fill options
    val pictureOptions: PictureOptionsModel?,

    // Stack group for per-stack value labels (null = not stacked)
    val stackGroup: String? = null,

    // Whether the series' connecting line is drawn
    val lineVisible: Boolean = true
)
