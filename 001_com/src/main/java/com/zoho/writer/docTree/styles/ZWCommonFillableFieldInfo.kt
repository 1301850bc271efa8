/*
 * Describes a field through mutable hidden and print flags plus a read-only id.
 */
package com.zoho.writer.docTree.styles

interface ZWCommonFillableFieldInfo {
    var hidden: Boolean
    var print: Boolean
    val id: String
}
