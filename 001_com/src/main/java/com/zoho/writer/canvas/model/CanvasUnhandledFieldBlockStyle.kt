/*
 * Serializable style with no properties, which only satisfies the CanvasBlockStyle type.
 */
package com.zoho.writer.canvas.model

import kotlinx.serialization.Serializable

@Serializable
class CanvasUnhandledFieldBlockStyle : CanvasBlockStyle
