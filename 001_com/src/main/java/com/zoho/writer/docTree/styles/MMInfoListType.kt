/*
 * Names the two orientations a list_type value can take.
 */
package com.zoho.writer.docTree.styles

enum class MMInfoListType {
    horizontal,
    vertical
}
