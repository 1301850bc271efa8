/*
 * Serializable holder, named nvODProps, with one nullable flag stored under the key textbox.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nvODProps")
data class ZWNonVisualShapeDrawingProps(
   @SerialName("textbox")
   var nonVisualDrawingProps: Boolean? = null
)
