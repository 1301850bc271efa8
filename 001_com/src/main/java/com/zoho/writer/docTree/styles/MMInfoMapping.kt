/*
 * Declares a nullable mapping from string keys to CommonMMInfo entries.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWMap

interface MMInfoMapping{
    val mapping: ZWMap<String, CommonMMInfo>?
}
