/*
 * Holds a chart text style as four strings and two integers, all mutable and serializable.
 */
package com.zoho.writer.docTree.styles.chart

import kotlinx.serialization.Serializable

@Serializable
class ZWChartTextStyle(
    var ff: String,
    var fc : String,
    var fs : String,
    var fw_i : Int,
    var fw : String,
    var size : Int
)
{

}
