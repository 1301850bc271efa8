/*
 * Holds image and drawing attribute keys for size, margins, position, shape, crop, rotation and
 * code data. Several values are also used by other key objects, so uniqueness only holds within
 * one attribute map.
 */
package com.zoho.writer.constants

object ATTR_IMAGE {
    const val I_SRC = "src"
    const val I_WID = "wid"
    const val I_CALC_WID = "calc_wid"
    const val I_WID_UN = "wid_un"
    const val I_HT_UN = "ht_un"
    const val I_HT = "ht"
    const val I_OP ="op"
    const val I_AL ="al"
    const val I_IMGSIZE ="zoom"
    const val I_LATEXEXP ="latexexp"
    const val I_ID ="id"
    const val I_ALT ="alt"
    const val I_TOOLTIP ="tooltip"
    const val I_ML = "ml"
    const val I_MR = "mr"
    const val I_MT = "mt"
    const val I_MB = "mb"
    const val I_SHAPENAME = "shapeName"
    const val I_SHAPEDATA = "shapeData"
    /**
     * "left" is also ALIGN.LEFT's value.
     */
    const val I_LEFT = "left"
    const val I_TOP = "top"
    const val I_ROTATE = "rotation"
    const val I_LINKDATA = "linkData"
    const val I_CROPRECT = "cropRect"
    const val I_ORGINALWID = "orginalWid"
    const val I_ORGINALHT = "orginalHt"
    const val I_H_POSITION= "positionH"
    const val I_V_POSITION= "positionV"
    /**
     * These are short generic words, and "type" equals ATTR_COMMON.TYPE.
     */
    const val I_POSITION_FROM= "from"
    const val I_POSITION_TYPE= "type"
    const val I_FITAS = "fitAs"
    const val BARCODE_INFO = "barcode_info"
    const val QRCODE_INFO = "qrcode_info"
    /**
     * ALTSRC, ORIG_SRC and I_SRC are three different keys.
     */
    const val ALTSRC = "altSrc"
    const val I_ALIGN_VAL = "alignVal"
    const val I_WRAP_TYPE = "wrapType"
    const val WM_INFO = "wm_info"
    const val I_WIDTH_RELATIVE_FROM= "widthRelativeFrom"
    const val I_HEIGHT_RELATIVE_FROM= "widthRelativeFrom"
    const val ORIG_SRC = "originalSrc"
    /**
     * These hold the same strings as I_ORGINALHT and I_ORGINALWID, so either name reads and writes
     * the same entry.
     */
    const val ORIGINAL_HEIGHT  = "orginalHt"
    const val ORIGINAL_WIDTH = "orginalWid"
}
