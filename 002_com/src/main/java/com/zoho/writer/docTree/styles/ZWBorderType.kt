/*
 * Lists four border styles, each paired with its lowercase text.
 */
package com.zoho.writer.docTree.styles

enum class ZWBorderType(val value: String) {
    Solid("solid"),
    Dotted("dotted"),
    Dashed("dashed"),
    Double("double")
}
