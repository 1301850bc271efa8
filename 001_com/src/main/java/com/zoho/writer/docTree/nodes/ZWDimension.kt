package com.zoho.writer.docTree.nodes

class ZWDimension(
    var width: Float = 0f,
    var height: Float = 0f,
    var baseLine: Float = 0f,
    var fontBoundingBoxAscent: Float = 0f
) {
    override fun equals(other: Any?): Boolean {
        // Only width, height and baseLine are compared; fontBoundingBoxAscent does not affect
        // equality.
        if (other !is ZWDimension) return false
        return width == other.width && height == other.height && baseLine == other.baseLine
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals; adding 0f turns -0f into 0f so both hash alike.
        return 31 * (31 * (width + 0f).hashCode() + (height + 0f).hashCode()) + (baseLine + 0f).hashCode()
    }
    /**
     * Copies all four values, including fontBoundingBoxAscent.
     */
    fun clone() : ZWDimension {
        return ZWDimension(
            width,
            height,
            baseLine,
            fontBoundingBoxAscent
        )
    }
}
