package com.zoho.writer.conversion.docxExport.MSConstant

/**
 * unit of measurement
 * */
internal object UNITS_OF_MEASUREMENT {
    /**
     * Unit suffix for inch lengths, as in "1.5in".
     */
    const val INCH = "in"
}
