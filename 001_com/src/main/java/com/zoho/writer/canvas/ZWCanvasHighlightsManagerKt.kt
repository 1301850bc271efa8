/*
 * Converts a ZWRect to a Skia Rect by origin and size.
 */
@file:JvmName("ZWCanvasHighlightsManagerKt")

package com.zoho.writer.canvas

import com.zoho.writer.utils.ZWRect
import org.jetbrains.skia.Rect

fun ZWRect.toSkikoRect(): Rect = Rect.makeXYWH(left, top, width, height)
