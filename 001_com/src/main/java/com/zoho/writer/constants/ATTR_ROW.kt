package com.zoho.writer.constants

/***
 * TRS_BGC - background color of the particular row in a table.
 * TRS_HT - height defined for a particular table row.
 * TRS_HTRULE - height rule type of a table row ( exact|at least|auto).
 */
object ATTR_ROW {
    /**
     * This is the same "bgc" key as paragraph, table and text, and "ht" equals ATTR_SECTION.HT.
     */
    const val TRS_BGC: String = "bgc"
    const val TRS_HT: String = "ht"
    const val TRS_HTRULE: String = "htRule"
}
