/*
 * Enumerates link kinds, each carrying a fixed integer code from 1 to 4.
 */
package com.zoho.writer.docTree.styles

enum class ZWLinkType(val value: Int){
    url(1), bookmark(2), email(3), file(4)
}
