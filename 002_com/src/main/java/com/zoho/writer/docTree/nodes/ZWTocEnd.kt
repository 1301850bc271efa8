/*
 * Defines a leaf that marks where a table of contents ends. It reports the type "toc", as ZWToc
 * does.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWStackElement
import com.zoho.writer.docTree.styles.ZWTocEndStyle

class ZWTocEnd (override var start: Int, override var end: Int,override var style: ZWTocEndStyle): ZWLeafChild(),ZWStackElement{
    override fun getType(): String {
        return "toc"
    }
}
