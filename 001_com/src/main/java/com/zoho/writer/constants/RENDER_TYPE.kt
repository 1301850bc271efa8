package com.zoho.writer.constants

/**
 * Holds the render placement values: float or inline.
 */
object RENDER_TYPE {
    const val FLOAT = "float"
    const val INLINE = "inline"
}
