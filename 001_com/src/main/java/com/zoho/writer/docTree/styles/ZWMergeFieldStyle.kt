/*
 * Adds merge metadata, a field name and a field type to the common field style.
 */
package com.zoho.writer.docTree.styles

interface ZWMergeFieldStyle:ZWCommonFieldStyle {
    val mminfo:CommonMMInfo
    val mm_fld:String
    val ftype:String
}
