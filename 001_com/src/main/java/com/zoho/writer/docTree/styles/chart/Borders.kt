/*
 * Holds three mutable border strings, all required when deserializing.
 */
package com.zoho.writer.docTree.styles.chart

import kotlinx.serialization.Serializable

@Serializable
class Borders(var color:String,var width:String,var type:String)
