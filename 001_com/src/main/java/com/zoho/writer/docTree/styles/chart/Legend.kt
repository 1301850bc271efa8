/*
 * Serializable chart legend settings: visibility flag, position string and text style.
 */
package com.zoho.writer.docTree.styles.chart

import kotlinx.serialization.Serializable

@Serializable
class Legend(var enabled: Boolean,
             var position: String,
             var ts: ZWChartTextStyle)
