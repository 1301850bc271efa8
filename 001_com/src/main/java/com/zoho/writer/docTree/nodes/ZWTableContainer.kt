/*
 * Lets a node expose the tables it holds as a ZWArrayList.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.ds.ZWArrayList

interface ZWTableContainer {
    val tables:ZWArrayList<ZWTable>
}
