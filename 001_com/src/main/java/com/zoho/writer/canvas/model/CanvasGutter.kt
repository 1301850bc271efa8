/*
 * Serializable gutter setting whose position defaults to "left" and is encoded even when left at
 * that default.
 */
package com.zoho.writer.canvas.model

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
data class CanvasGutter(val value:String? = null, @EncodeDefault var position: String = "left")
