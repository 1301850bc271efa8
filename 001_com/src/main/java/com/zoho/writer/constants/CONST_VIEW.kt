/*
 * Holds view sizes in which the separator height follows EOP_WIDTH.
 */
package com.zoho.writer.constants

object CONST_VIEW {
    const val EOP_WIDTH = 24
    /**
     * Integer division runs before toFloat, so 24 / 4 gives 6f, but a width of 26 would also give
     * 6f.
     */
    const val SEPARATOR_HEIGHT = (EOP_WIDTH / 4).toFloat()
    const val EOP_SELECT_WIDTH: Float = 14f
}
