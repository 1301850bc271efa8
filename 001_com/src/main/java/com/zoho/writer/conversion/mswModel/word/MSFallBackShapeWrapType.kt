package com.zoho.writer.conversion.mswModel.word

// type = (topAndBottom | square | none | tight | through)
enum class MSFallBackShapeWrapType(val value:String) {
    /**
     * Value strings are the exact tokens, so topAndBottom keeps its camel case.
     */
    TopAndBottom("topAndBottom"),
    Square("square"),
    None("none"),
    Tight("tight"),
    Through("through")
}
