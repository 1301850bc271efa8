/*
 * Lists four serializable tick mark styles: NONE, INSIDE, OUTSIDE and CROSS.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
public enum class TickMark { NONE, INSIDE, OUTSIDE, CROSS }
