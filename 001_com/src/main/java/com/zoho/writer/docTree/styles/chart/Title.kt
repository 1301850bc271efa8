/*
 * Serializable chart title; text falls back to empty when absent from input.
 */
package com.zoho.writer.docTree.styles.chart

import kotlinx.serialization.Serializable

@Serializable
class Title(var text: String = "", var ts: ZWChartTextStyle)
