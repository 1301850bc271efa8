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
        return width == (other as ZWDimension).width && height == (other as ZWDimension).height && baseLine == (other as ZWDimension).baseLine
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
