/*
 * Declares the end character and its style that an implementing node exposes.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWStyle

interface ZWBoundedNode {
    val endChar: Char
    val endStyle: ZWStyle
}
