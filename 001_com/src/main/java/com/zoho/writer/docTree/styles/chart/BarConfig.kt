/*
 * Holds a serializable bar setting whose border radius defaults to zero.
 */
package com.zoho.writer.docTree.styles.chart

import kotlinx.serialization.Serializable

@Serializable
class BarConfig (var borderRadius:Int=0)
