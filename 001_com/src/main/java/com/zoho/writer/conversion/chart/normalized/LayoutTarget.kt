/*
 * Names two layout targets, INNER and OUTER, which kotlinx serialization encodes by their constant
 * names.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
enum class LayoutTarget { INNER, OUTER }
