/*
 * Mutable separator line style held as CSS-like strings, defaulting to a zero-width solid line.
 */
package com.zoho.writer.docTree.styles.bodyFormat

data class SeparatorFormats(var width:String = "0px", var type:String ="solid", var color:String = "#ccc")
