/*
 * Nodes inherit all leaf state and add only the ZWNode contract.
 */
package com.zoho.writer.docTree.nodes

abstract class AbstractZWNode : AbstractZWLeaf(), ZWNode {
}
