/*
 * Computes the width and height of the box that bounds a width by height rectangle after it is
 * rotated by angle degrees about its centre. All four corners are rotated, their x and y values
 * are sorted, and each extent is the largest value minus the smallest.
 */
package com.zoho.writer.utils

import com.zoho.writer.ds.ZWArrayList
import kotlin.math.cos
import kotlin.math.sin

open class BaseTransformationUtils {
    companion object{
        fun getTransformedSize(angle: Float, width: Float, height: Float): ZWImageDimensions{
            val a = ZWArrayList<Float>()
            val b = ZWArrayList<Float>()
            // Converts degrees to radians, because cos and sin take radians.
            val theta = angle * (Math.PI / 180)
            val x4 : Float = 0F; val y4 : Float = 0F
            val x1 : Float = 0F; val y1 : Float = height
            val x2 : Float = width; val y2 : Float = height
            val x3 : Float = width; val y3 : Float = 0F
            val xr : Float = width / 2
            val yr : Float = height / 2

            val cosVal = cos(theta).toFloat()
            val sinVal = sin(theta).toFloat()

            // Each corner (x, y) is rotated about the centre (xr, yr). Example: width 4, height 2
            // and angle 90 give cos about 0 and sin 1. The x values come out 1, 1, 3, 3 and the y
            // values -1, 3, 3, -1, so the result is 2 by 4.
            a.add(x1 * cosVal - y1 * sinVal + xr * (1 - cosVal) + yr * sinVal)
            b.add(x1 * sinVal + y1 * cosVal + yr * (1 - cosVal) - xr * sinVal)

            a.add(x2 * cosVal - y2 * sinVal + xr * (1 - cosVal) + yr * sinVal)
            b.add(x2 * sinVal + y2 * cosVal + yr * (1 - cosVal) - xr * sinVal)

            a.add(x3 * cosVal - y3 * sinVal + xr * (1 - cosVal) + yr * sinVal)
            b.add(x3 * sinVal + y3 * cosVal + yr * (1 - cosVal) - xr * sinVal)

            a.add(x4 * cosVal - y4 * sinVal + xr * (1 - cosVal) + yr * sinVal)
            b.add(x4 * sinVal + y4 * cosVal + yr * (1 - cosVal) - xr * sinVal)

            a.sort()
            b.sort()

            // After sorting, index 0 holds the smallest of the four values and index 3 the
            // largest.
            val newWidth = a[3] - a[0]
            val newHeight = b[3] - b[0]
            return ZWImageDimensions(newWidth, newHeight)
        }
    }
}
