package com.zoho.writer.utils

/**
 * A rectangle of the laid-out document by its top-left corner and size, as the view reports the
 * rectangles of a range (ZWRectInfo) for highlights.
 */
class ZWRect(var left: Float, var top: Float, var width: Float, var height: Float)
