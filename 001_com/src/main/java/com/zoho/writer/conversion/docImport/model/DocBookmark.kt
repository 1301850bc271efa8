/*
 * Names a bookmark and the start and end positions it covers.
 */
package com.zoho.writer.conversion.docImport.model

data class DocBookmark(val name: String, val startCp: Int, val endCp: Int)
