/*
 * Lets a node expose the tables it contains as a read-only list.
 */
package com.zoho.writer.docTree.nodes

interface ZWTableContainer {
    val tables: List<ZWTable>
}
