/*
 * Maps weights 100 to 900 in steps of 100 to names (700 gives "Bold", any other weight gives null)
 * and names font-scheme slots.
 */
package com.zoho.writer.conversion.docxExport.MSConstant

object FONT {
    val WRITER_FONT_MUTABLE_MAP : Map<Int,String> = mapOf(100 to "Thin", 200 to "Extralight", 300 to "Light", 400 to "Regular", 500 to "Medium", 600 to "Semibold", 700 to "Bold", 800 to "ExtraBold", 900 to "Black")
    const val EMPTY_FONT_WEIGHT : Int = 0
    const val MINOR : String = "minor"
    const val MAJOR : String = "major"
    const val LATIN : String = "latin"
}
