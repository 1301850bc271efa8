package com.zoho.writer.conversion.mswModel.word

// side = (both | left | right | largest)
enum class MSFallBackShapeWrapSide(val value:String) {
    /**
     * Each value string must match the XML attribute token exactly.
     */
    Both("both"),
    Left("left"),
    Right("right"),
    Largest("largest")
}
