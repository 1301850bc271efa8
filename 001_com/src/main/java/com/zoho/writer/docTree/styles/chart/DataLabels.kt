/*
 * Holds read-only data label settings; only padding defaults, to 5.
 */
package com.zoho.writer.docTree.styles.chart

import kotlinx.serialization.Serializable

@Serializable
class DataLabels(val valuesToDisplay:String,val position:String,val ts:ZWChartTextStyle,val padding:Int=5)
