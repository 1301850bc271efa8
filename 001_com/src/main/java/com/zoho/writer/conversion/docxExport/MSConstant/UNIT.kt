package com.zoho.writer.conversion.docxExport.MSConstant

/**
 * unit of measurement What units are used to represent this size?
 * */
object UNIT {
    /**
     *  1/20th of a point
     * */
    const val DXA = "dxa"

    /**
     *  Fiftieths of a percent
     * */
    const val PERCENTAGE = "pct"

    /**
     *  Size specified automatically
     * */
    const val AUTO = "auto"
}
