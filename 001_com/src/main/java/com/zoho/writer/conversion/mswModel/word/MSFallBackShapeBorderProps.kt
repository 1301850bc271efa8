/*
 * Declares nullable border type, width and shadow settings, which border classes such as the left
 * border override.
 */
package com.zoho.writer.conversion.mswModel.word

interface MSFallBackShapeBorderProps {
    var type:MSFallBackShapeBorderType?
    var width:Int?
    var shadow:MSTrueFalse?
}
