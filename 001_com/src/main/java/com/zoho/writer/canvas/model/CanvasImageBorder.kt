/*
 * Holds two border strings serialized under "b-img" and "b-svg"; neither has a default, so
 * decoding needs both keys.
 */
package com.zoho.writer.canvas.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CanvasImageBorder (
    @SerialName("b-img")
    var borderImg : String,
    @SerialName("b-svg")
    var borderSvg : String
)
