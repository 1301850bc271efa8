package com.zoho.writer.conversion.mswModel.word

// type = (solid | gradient | gradientRadial | tile | pattern | frame)
enum class MSFallBackShapeFillTypes(val value: String) {
    solid("solid"),
    gradient("gradient"),
    gradientRadial("gradientRadial"),
    tile("tile"),
    pattern("pattern"),
    frame("frame")
}
