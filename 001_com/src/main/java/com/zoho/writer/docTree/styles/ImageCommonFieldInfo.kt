/*
 * Declares the read-only subType string that implementing image field types must expose.
 */
package com.zoho.writer.docTree.styles

interface ImageCommonFieldInfo {
    val subType: String
}
