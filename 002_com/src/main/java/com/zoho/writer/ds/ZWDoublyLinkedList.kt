/*
 * Keeps nodes in an intrusive doubly linked list: each element's own prev and next fields hold the
 * links, and the list itself tracks only first, last and a size counter. Position-based calls such
 * as insertAt, set, removeAt and get walk from the head through elementAt, so their cost grows
 * with the index. add, insertAsFirst and remove relink neighbours directly. Every mutating method
 * must keep first, last and size in step with the node links.
 */
package com.zoho.writer.ds

class ZWDoublyLinkedList<T : DLLNode> : Collection<T> {
    var first: T? = null
    var last: T? = null

    override var size: Int = 0

    val lastIndex: Int
        get() = size - 1
    val length: Int
        get() = size

    override fun isEmpty(): Boolean {
        return first == null
    }


    fun isBlank(): Boolean {
        return isEmpty()
    }


    fun isNotEmpty(): Boolean {
        return !isEmpty()
    }

    override fun iterator(): Iterator<T> {
        return DLLIterator()
    }

    override fun containsAll(elements: Collection<T>): Boolean {
        // Always throws, whatever the argument.
        throw Exception("Do not use this method")
    }

    override fun contains(element: T): Boolean {
        var currentNode = first
        while (currentNode != null) {
            val next = currentNode.next
            if (currentNode == element) {
                return true
            }
            currentNode = next
        }
        return false
    }

    fun add(element: T) {
        if (isEmpty()) {
            first = element
        } else {
            last?.next = element
            element.prev = last
        }

        last = element
        size++
    }


    fun addAll(elements: Collection<T>) {
        for (e in elements) {
            add(e)
        }
    }

    fun insertAsFirst(element: T) {
        if (isEmpty()) {
            first = element
            last = element
        } else {
            val temp = first
            element.next = temp
            first?.prev = element
            first = element
        }
        size++
    }

    fun insertAfter(element: T, after: T) {
        // indexOf returns -1 when after is absent, which leads to inserting at index 0, the head.
        val index = indexOf(after)
        return insertAt(index + 1, element)
    }

    fun insertBefore(element: T, before: T) {
        // An absent before gives index -1, and elementAt then throws IndexOutOfBoundsException.
        val index = indexOf(before)
        return insertAt(index, element)
    }

    fun insertAt(index: Int, element: T) {
        if (index == 0) {
            return insertAsFirst(element)
        }
        if (index == size) {
            return add(element)
        }
        // Example: for A, B, C and insertAt(1, X), current is B, and X is linked between A and B,
        // giving A, X, B, C.
        val current = elementAt(index)
        element.next = current
        element.prev = current.prev
        current.prev?.next = element
        current.prev = element
        size++
    }

    fun removeLast() {
        last?.let { remove(it) }
    }

    fun remove(element: T) {
        // Membership is not checked, so the element must already be in this list; size is
        // decremented regardless.
        val next: T? = element.next as T?
        val prev: T? = element.prev as T?
        if (prev == null) {
            first = next
        } else {
            prev.next = next
            element.prev = null
        }
        if (next == null) {
            last = prev
        } else {
            next.prev = prev
            element.next = null
        }
        size--
    }

    fun removeAt(index: Int) {
        return remove(elementAt(index))
    }


    fun get(index: Int): T {
        return elementAt(index)
    }

    fun at(index: Int): T {
        return elementAt(index)
    }

    fun filterElements(predicate: (T) -> Boolean): Array<DLLNode> {
        var newList = ArrayList<DLLNode>()
        for (element in this) {
            if (predicate(element)) {
                newList.add(element)
            }
        }
        return newList.toTypedArray()
    }



    fun set(index: Int, element: T) {
        // Replaces the node at index by copying its links, so size is unchanged.
        val current = elementAt(index)
        element.prev = current.prev
        element.next = current.next
        current.prev?.next = element
        current.next?.prev = element
        if (index == 0) {
            first = element
        }
        if (index == lastIndex) {
            last = element
        }
    }

    fun clear() {
        var currentNode = first
        while (currentNode != null) {
            val next = currentNode.next
            // Clearing each node's links lets the nodes be added to another list without stale
            // pointers.
            currentNode.next = null
            currentNode.prev = null
            currentNode = next
        }
        first = null
        last = null
        size = 0
    }

    fun forEach(action: (T) -> Unit) {
        for (element in this) {
            action(element)
        }
    }

    inner class DLLIterator : Iterator<T> {
        private var currentNode: T? = this@ZWDoublyLinkedList.first

        override fun hasNext(): Boolean = currentNode != null

        override fun next(): T {
            val temp = currentNode
            // Advancing before returning means removing the node just returned does not break the
            // walk.
            currentNode = currentNode?.next as T?
            return temp!!
        }
    }
}
