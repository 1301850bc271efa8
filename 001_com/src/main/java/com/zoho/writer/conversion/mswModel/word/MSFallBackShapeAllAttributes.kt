package com.zoho.writer.conversion.mswModel.word

/**
 * Every property is nullable; the on/off attributes are MSTrueFalse, the rest plain strings.
 */
interface MSFallBackShapeAllAttributes {
    var chromakey : String?
    var filled : MSTrueFalse?
    var fillcolor : String?
    var opacity : String?
    var stroked : MSTrueFalse?
    var strokeColor : String?
    var allowinCell : MSTrueFalse?
    var spid : String?
    var strokeWeight : String?
    var insetPen : MSTrueFalse?
}
