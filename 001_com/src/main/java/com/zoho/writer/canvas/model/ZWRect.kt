package com.zoho.writer.canvas.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.jetbrains.skia.Rect

/**
 * This class represents a rectangle with color, radius, and other properties.
 *
 * @property left Represents the left position of the rectangle.
 * @property top Represents the top position of the rectangle.
 * @property right Represents the right position of the rectangle.
 * @property bottom Represents the bottom position of the rectangle.
 * @property color Represents the color of the rectangle.
 * @property radius Represents the radius of the rectangle.
 * @property colorValueInt Represents int value of color of rectangle, always opaque black
 */
@Serializable
class ZWRect(var left: Float, var top: Float, var right: Float, var bottom: Float,
             val color : String = "",
             var radius : FloatArray = floatArrayOf()
) {
    /**
     * Fixed value, never derived from color, and not serialized.
     */
    @Transient
    val colorValueInt : Int = -16777216

    /**
     * Built once from the constructor values and not serialized; later changes to left, top, right
     * or bottom leave it unchanged.
     */
    @Transient
    val rect = Rect(left, top, right, bottom)


}
