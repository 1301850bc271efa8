/*
 * Mutable holder for a node's orphan and sync flags, a referenced leaf and its properties.
 */
package com.zoho.writer.docTree.nodes

class ZWSDKNodeInfo (
    var isOrphan : Boolean = false,
    var referredNode: ZWLeafNode? = null,
    var isChildrenSynced : Boolean = false,
    var info: ZWSDKProperties=ZWSDKProperties()
) {
}
