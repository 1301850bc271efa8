package com.zoho.writer.conversion.mswModel.word

/**
 * Every property is a nullable String, so values are not type-checked here.
 */
interface MSFallBackShapeAllAttributes {
    var chromakey : String?
    var filled : String?
    var fillcolor : String?
    var opacity : String?
    var stroked : String?
    var strokeColor : String?
    var allowinCell : String?
    var spid : String?
    var strokeWeight : String?
    var insetPen : String?
}
