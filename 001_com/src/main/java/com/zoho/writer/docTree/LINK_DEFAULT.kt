/*
 * Default link styling held as compile-time string constants: an rgb() colour string and the value
 * underline.
 */
package com.zoho.writer.docTree

object LINK_DEFAULT {
    const val FGC = "rgb(0,106,255)"
    const val TD = "underline"
}
