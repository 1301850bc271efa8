package com.zoho.writer.constants

/**
 * Holds float page values: 1 for each edge and a gap of 20.
 */
object PAGE {
    const val TOP = 1f
    const val RIGHT = 1f
    const val BOTTOM = 1f
    const val LEFT = 1f
    const val GAP = 20f
}
