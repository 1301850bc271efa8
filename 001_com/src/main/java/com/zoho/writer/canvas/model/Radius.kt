/*
 * Serializable set of four corner values; JSON keys use br- prefixed names, and any missing corner
 * decodes as 0.
 */
package com.zoho.writer.canvas.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Radius(
    @SerialName("br-bottomLeft")
    val bottomLeft: Int = 0,
    @SerialName("br-bottomRight")
    val bottomRight: Int = 0,
    @SerialName("br-topLeft")
    val topLeft: Int = 0,
    @SerialName("br-topRight")
    val topRight: Int = 0
)
