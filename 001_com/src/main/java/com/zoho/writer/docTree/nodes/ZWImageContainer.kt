/*
 * Contract for nodes that can list the images they contain.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.ds.ZWArrayList

interface ZWImageContainer {
    fun getImages(): ZWArrayList<ZWImage>
}
