/*
 * Linear search returning the first header whose style sid equals id, else null.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.ds.ZWDoublyLinkedList

fun ZWDoublyLinkedList<ZWHeaderSection>.getHeader(id: String): ZWHeaderSection? {
    forEach {
        if (id == it.style.sid)
            return it
    }
    return null
}
