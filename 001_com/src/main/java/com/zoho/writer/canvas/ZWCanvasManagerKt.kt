/*
 * Adds an overlap test for Skia rectangles.
 */
package com.zoho.writer.canvas

import org.jetbrains.skia.Rect

/**
 * Strict comparisons: rects that only share an edge don't intersect.
 */
fun Rect.intersects(other: Rect): Boolean {
    return left < other.right && other.left < right && top < other.bottom && other.top < bottom
}
