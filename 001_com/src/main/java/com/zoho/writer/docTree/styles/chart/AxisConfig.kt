/*
 * Holds an axis format string with prefix, suffix and sf; prefix and suffix default to empty.
 */
package com.zoho.writer.docTree.styles.chart

import kotlinx.serialization.Serializable

@Serializable
class AxisConfig(var format : String,var prefix : String = "",var suffix : String = "",var sf : String )
