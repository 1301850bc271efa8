/*
 * Holds four float edges, passing left and right to ZWHorizontalSide.
 */
package com.zoho.writer.utils

internal open class ZWSide(
    left: Float = 0f,
    right: Float = 0f,
    var top: Float = 0f,
    var bottom: Float = 0f
): ZWHorizontalSide(left,right)
