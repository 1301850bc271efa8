/*
 * Sealed marker for block styles; JSON decoding goes through CanvasBlockStyleSerializer.
 */
package com.zoho.writer.canvas.model

import kotlinx.serialization.Serializable

@Serializable(with = CanvasBlockStyleSerializer::class)
sealed interface CanvasBlockStyle {}
