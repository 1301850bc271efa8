/*
 * Leaf node tagged "hr"; subclasses must supply its ZWStyle.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWStyle

abstract class ZWHr : ZWLeafChild() {

    override val type = "hr"

    abstract override val style: ZWStyle
}
