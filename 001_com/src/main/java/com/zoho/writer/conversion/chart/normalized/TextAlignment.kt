/*
 * Lists four text alignment values, which kotlinx.serialization writes and reads by their constant
 * names.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
enum class TextAlignment { LEFT, CENTER, RIGHT, JUSTIFY }
