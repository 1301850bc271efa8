/*
 * Holds table-cell attribute keys, many of them sharing short values with the body and image keys.
 */
package com.zoho.writer.constants

object ATTR_CELL {
    const  val TDS_MRG= "merge"
    const val TDS_BGC = "bgc"
    const val TDS_VA = "va"
    const val TDS_TXTAL = "txtal"
    const val TDS_CSPAN ="cspan"
    const val TDS_RSPAN = "rspan"
    const val TDS_HT = "ht"
    const val TDS_WID = "wid"
    const val TDS_COL_WT = "wt"
    const val TDS_PL ="pl"
    const val TDS_PR = "pr"
    const val TDS_PB = "pb"
    const val TDS_PT = "pt"
    const val TDS_BGIMG = "bgimg"
    /**
     * "z_td_bgc" and TDS_BGC's "bgc" are two distinct keys.
     */
    const val Z_TD_BGC = "z_td_bgc"
    const val TDS_BGIMG_NAME = "bgimg-name"
    /**
     * The value equals ATTR_COMMON.BORDERS.
     */
    const val TDS_BORDERS = "borders"
}
