/*
 * Groups the string keys for a shape's property map, covering fill, picture, transform,
 * dimensions, alpha, text body and rotation. Each member is a compile-time constant, so every use
 * inlines its literal.
 */
package com.zoho.writer.constants

object SHAPE {
    const val PROPERTIES = "props"
    const val FILL = "fill"
    const val PICT = "pict"
    const val TRANSFORM = "transform"
    const val DIMENSION = "dim"
    const val ZW_PICT_PROPS = "zwpictProps"
    const val HEIGHT = "height"
    const val WIDTH = "width"
    const val ALPHA = "alpha"
    const val EDITABLE = "editable"
    const val SHAPE_TYPE = "shapetype"
    const val NON_VISUAL_SHAPE_PROPS = "nvOProps"
    const val TEXTBODY = "textBody"
    const val THEMEREF = "themeRef"
    const val CONTAINER_DIMENSTION = "containerDim"
    const val ROTATE = "rotate"
    const val ROTATION_ANGLE = "rotAngle"

    /**
     * Theme token strings, kept apart from the shape property keys above.
     */
    object THEME {
        const val BGC_COLOR = "zwaccent3"
        const val BR_COLOR = "zwaccent3*50"
        const val FF_ZWMINOR = "zwminor"
        const val FF_ZWMAJOR = "zwmajor"
    }

}
