/*
 * Serializable reflection range whose alpha is written under the key "st" and end under its
 * property name.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZWShapeReflectionRange(

  @SerialName("st")
  var alpha: Float? = null,
  var end: Float? = null
)
