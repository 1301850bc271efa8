/*
 * Defines the two text directions, left-to-right and right-to-left, as lowercase constants.
 */
package com.zoho.writer.docTree.styles

enum class ZWDirection {
    ltr, rtl
}
