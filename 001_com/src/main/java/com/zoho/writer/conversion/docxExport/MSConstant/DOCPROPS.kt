/*
 * User info keys, and a date pattern with an unpadded month and 24-hour time.
 */
package com.zoho.writer.conversion.docxExport.MSConstant

internal object DOCPROPS {
    const val USERINFOS = "userInfos"
    const val FNAME = "fname"
    const val DATE_FORMAT = "dd-M-yyyy HH:mm:ss"
}
