/*
 * Lets a node split at an index into two optional leaf halves.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWStyle

interface ZWSplittableNode {

    fun splitAtIndex(index: Int, skipCompose: Boolean = false, style: ZWStyle? = null): Pair<ZWLeafNode?, ZWLeafNode?>

}
