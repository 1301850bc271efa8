/*
 * Lists the four merge values a table element can take.
 */
package com.zoho.writer.docTree.styles

enum class ZWTableMerge {
    hmp,
    vmp,
    fc,
    none,
}
