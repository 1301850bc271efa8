/*
 * Extends ZWStyle with a mutable id and restates its read-only type.
 */
package com.zoho.writer.docTree.styles

interface ZWCommonFieldStyle : ZWStyle {
    var id : String
    override val type: String
}
