/*
 * Casts the given style to a cell style, throwing ClassCastException for any other style type.
 */
package com.zoho.writer.conversion.docxExport.util

import com.zoho.writer.docTree.styles.ZWCellStyle
import com.zoho.writer.docTree.styles.ZWStyle

class ZWTableUtil {
    fun convertToTableProperty(zwStyle: ZWStyle){
        val zwCellStyle = zwStyle as ZWCellStyle
    }
}
