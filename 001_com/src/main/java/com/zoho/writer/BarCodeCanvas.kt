package com.zoho.writer

/**
 * Custom interface to define rendering logics for platform specific canvas.
 */
interface BarCodeCanvas {
    /**
     * width and height are sizes, not end coordinates. BarCode passes each bar as position plus
     * bar width.
     */
    fun drawRect(
        x: Float,
        y: Float,
        width: Float,
        height: Float,
        color: String
    )

   /**
    * BarCode.drawBarCode calls translate once before drawing and restore once after.
    */
   fun translate(x: Float, y: Float)

    fun restore()
    fun measureText(text: String, fontSize: Float, fontFamily: String): BarCodeTextMetrics
    fun drawText(text: String, x: Float, y: Float, fontSize: Float, fontFamily: String, color: String)
    /**
     * Clears the entire canvas with the provided background color.
     *
     * @param color Hexadecimal color string.
     */
    fun clear(color: String)
}
