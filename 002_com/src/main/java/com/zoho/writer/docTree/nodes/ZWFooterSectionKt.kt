/*
 * Linear search returning the first footer whose style sid equals id, else null.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.ds.ZWDoublyLinkedList

fun ZWDoublyLinkedList<ZWFooterSection>.getFooter(id: String): ZWFooterSection? {
    forEach {
        if (id == it.style.sid)
            return it
    }
    return null
}
