package com.zoho.writer.canvas.model

/**
 * Width and height of the laid-out pages, as getLayoutDimension reports them.
 */
data class CanvasDimension(val width: Float, val height: Float)
