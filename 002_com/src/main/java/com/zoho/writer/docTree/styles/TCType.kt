/*
 * Two constants, ins and del, give the kinds a TCAction records.
 */
package com.zoho.writer.docTree.styles

internal enum class TCType {
    ins, del
}
