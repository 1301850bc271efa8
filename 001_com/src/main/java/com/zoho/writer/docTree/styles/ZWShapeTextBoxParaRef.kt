/*
 * Lists the three kinds of paragraph reference, each paired with an uppercase string value.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapeTextBoxParaRef(val value : String) {
    Major("MAJOR"),
    Minor("MINOR"),
    Embedded("EMBEDDED")
}
