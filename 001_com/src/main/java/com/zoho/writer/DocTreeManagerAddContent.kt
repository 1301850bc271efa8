/*
 * Inserts the parsed styles into model.styles at index start, then replaces the model content.
 */
package com.zoho.writer

import com.zoho.writer.utils.DocUtil

internal fun DocTreeManager.addContent(stylesJson : String, start : Int, newContent : String) {
    val updatedStyles = DocUtil.getStyles(stylesJson)
    model.styles.addAll(start, updatedStyles)
    model.content = newContent
}
