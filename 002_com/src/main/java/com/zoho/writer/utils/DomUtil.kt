package com.zoho.writer.utils

import com.zoho.writer.docTree.styles.ZWBorders

/**
 * Holds no state, and getBorderStyles returns Unit, so no result can come back from it.
 */
internal object DomUtil {

    /**
     * Currently does nothing with the given borders.
     *
     * @param borders Border with style(color,style,width) and override all
     */
    fun getBorderStyles(borders: ZWBorders) {

    }
}
