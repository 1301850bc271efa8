/*
 * Declares a read-only list orientation that list-style info classes expose.
 */
package com.zoho.writer.docTree.styles

interface MMInfoListProperty {
    val list_type: MMInfoListType
}
