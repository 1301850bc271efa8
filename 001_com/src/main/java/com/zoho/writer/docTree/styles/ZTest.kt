/*
 * Mutable data holder for one string, abc, with generated equality and copy.
 */
package com.zoho.writer.docTree.styles

data class ZTest(
        var abc: String,
)
