package com.zoho.writer.docTree.nodes

/**
 * A child of a root container that has no children of its own (TOC and TOF marks, rules and
 * breaks).
 */
abstract class ZWLeafChild : AbstractZWRootChild()
