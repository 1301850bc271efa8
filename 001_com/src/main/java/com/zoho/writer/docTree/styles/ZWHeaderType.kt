/*
 * Gives each header type the Int code that setHeaderType writes into hftype.
 */
package com.zoho.writer.docTree.styles

enum class ZWHeaderType(val value: Int) {
    Default(1),
    even(0),
    first(4)

}
