package com.zoho.writer.conversion.docxExport.MSConstant

/**
 * THIS CLASS HOLD THE TABLE STYLE FORMAT VALUE
 * */
object ZWTHEMETABLESTYLE {

    /**
     * style affects the first row
     * */
    const val FIRSTROW = "firstRow"

    /**
     * style affects the first Column
     * */
    const val FIRSTCOLUMN = "firstCol"

    /**
     * style affects the last row
     * */
    const val LASTROW = "lastRow"

    /**
     * style affects the last Column
     * */
    const val LASTCOLUMN = "lastCol"

    /**
     * Horizontal banding of single rows
     * */
    const val BAND1HORZ = "band1Horz"

    /**
     * Vertical banding of single columns
     * */
    const val BAND1VERT = "band1Vert"


    /**
     * Horizontal banding of paired rows
     * */
    const val BAND2HORZ = "band2Horz"

    /**
     * Vertical banding of paired columns
     * */
    const val BAND2VERT = "band2Vert"

}
