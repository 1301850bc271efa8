/*
 * Holds image export constants; borderStyle renames border styles, e.g. "dashed" to "dash", others
 * absent.
 */
package com.zoho.writer.conversion.docxExport.MSConstant

object IMAGE {
    val borderStyle = mapOf("solid" to "solid", "dashed" to "dash", "dotted" to "dot")
    val BASE64PREFIX = "data:image/png;base64,"
    val BACKSLASH = "/"
    val HTTP = "/http"

    val OPACITY_SCALING_FACTOR: Int = 1000
}
