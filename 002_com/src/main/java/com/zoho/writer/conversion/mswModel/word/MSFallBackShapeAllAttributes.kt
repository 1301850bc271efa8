/*
 * Contract for shape styling attributes, each a mutable nullable string, so an implementer can
 * leave any attribute unset.
 */
package com.zoho.writer.conversion.mswModel.word

interface MSFallBackShapeAllAttributes {
    var filled: String?
    var fillcolor: String?
    var stroked: String?
    var strokeColor: String?
    var strokeWeight: String?
    var opacity: String?
    var chromakey: String?
    var insetPen: String?
}
