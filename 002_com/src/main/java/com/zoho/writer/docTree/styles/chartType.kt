/*
 * Holds one fixed, read-only type string in a single shared object instance.
 */
package com.zoho.writer.docTree.styles

object chartType{
    val type : String = "main_fields"
}
