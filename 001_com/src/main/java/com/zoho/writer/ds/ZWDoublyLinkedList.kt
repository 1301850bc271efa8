/*
 * A generic doubly linked list whose elements are themselves the nodes: each T is a DLLNode that
 * carries its own next and prev links, and the list keeps only first, last and a size counter.
 * Adding, inserting and removing rewire those links in place, so a node can sit in only one chain
 * at a time, and each mutator keeps first, last and size in step with the chain. Index access
 * walks from whichever end is nearer. Iteration, indexOf and subList follow next links from first,
 * while lastIndexOf follows prev links from last.
 */
package com.zoho.writer.ds

class ZWDoublyLinkedList<T : DLLNode> : List<T>, ZWDLList<T> {
    var first: T? = null
    var last: T? = null
    /**
     * Mutators keep this as a running counter; nothing recounts the chain, and isEmpty looks at
     * first instead.
     */
    override var size = 0
    val lastIndex: Int get() = size - 1
    val length: Int get() = size

    override fun isEmpty(): Boolean = (first == null)
    override fun iterator(): Iterator<T> = DLLIterator()
    fun isBlank() = isEmpty()
    fun isNotEmpty() = !isEmpty()

    override fun listIterator(): ListIterator<T> =
        DLLIterator()

    override fun listIterator(index: Int): ListIterator<T> =
        DLLIterator().apply { while (hasNext() && nextIndex() < index) next() }

    override fun subList(fromIndex: Int, toIndex: Int): ZWArrayList<T> {
        if (fromIndex < 0 || toIndex < 0 || fromIndex > toIndex || toIndex > size) {
            throw IndexOutOfBoundsException("Invalid subList range: $fromIndex..$toIndex (size=$size)")
        }
        val result = ZWArrayList<T>()
        if (fromIndex == toIndex) return result
        // One indexed lookup reaches fromIndex, then next links supply the rest; for example,
        // range 1..3 copies the nodes at 1 and 2, and the result holds the same node objects.
        var node: DLLNode = this[fromIndex]
        for (i in fromIndex until toIndex) {
            result.add(node as T)
            val next = node.next ?: break
            node = next
        }
        return result
    }

    override fun lastIndexOf(element: T): Int {
        var index = size - 1
        var node = last
        while (node != null) {
            if (node == element) return index
            node = node.prev as T?
            index--
        }
        return -1
    }

    override fun indexOf(element: T): Int {
        var index = 0
        var node = first
        while (node != null) {
            if (node == element) return index
            node = node.next as T?
            index++
        }
        return -1
    }

    override fun containsAll(elements: Collection<T>): Boolean {
        throw Exception("Do not use this method")
    }

    override operator fun contains(element: T): Boolean {
        var currentNode = first
        // On an empty list the body still runs once with a null node, the comparison fails, and
        // the loop ends, returning false.
        do {
            val next = currentNode?.next
            if (currentNode == element)
                return true
            else
                currentNode = next as T?
        } while (currentNode != null)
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
        ++size
    }

    fun addAll(elements: Collection<T>) {
        for (element in elements) {
            add(element)
        }
    }

    fun insertAsFirst(element: T) {
        if (isEmpty()) {
            first = element
            last = element
        } else {
            val temp = first
            element.next = temp
            temp.let { it?.prev = element }
            first = element
        }
        ++size
    }

    /**
     * Requires after to be in this list; when after was last, the new element becomes last.
     */
    fun insertAfter(element: T, after: T) {
        val tempNext = after.next

        element.prev = after
        element.next = tempNext
        after.next = element

        tempNext?.let {
            tempNext.prev = element
        } ?: run {
            last = element
        }
        ++size
    }

    /**
     * The mirror of insertAfter: when before was first, the new element becomes first.
     */
    fun insertBefore(element: T, before: T) {
        val temp = before.prev

        element.next = before
        element.prev = temp
        before.prev = element

        temp?.let {
            temp.next = element
        } ?: run {
            first = element
        }
        ++size
    }

    /**
     * Indexes 0 and size reuse the end inserts; otherwise the element is spliced in ahead of the
     * node now at index, and an index outside 0..size throws from get.
     */
    fun insertAt(index: Int, element: T) {
        if (index == 0) {
            insertAsFirst(element)
        } else if (index == size) {
            add(element)
        } else {
            val current = this[index]
            element.next = current
            element.prev = current.prev
            current.prev?.next = element
            current.prev = element
            size += 1
        }
    }

    fun removeLast() {
        last?.let { remove(it) }
    }

    /**
     * Requires element to be in this list, since size drops on every call; its neighbours are
     * joined to each other, and first or last moves when it sat at an end.
     */
    fun remove(element: T) {
        val next = element.next
        val prev = element.prev
        if (prev == null) {
            first = next as T?
        } else {
            prev.next = next
            element.prev = null
        }
        if (next == null) {
            last = prev as T?
        } else {
            next.prev = prev
            element.next = null
        }
        --size
    }

    fun peekLast(): T? {
        return last
    }

    fun peekFirst(): T? {
        return first
    }

    fun removeAt(index: Int) {
        remove(this[index])
    }

    override fun get(index: Int): T {
        var result: DLLNode? = null
        if (index in 0..size.minus(1)) {
            var i: Int
            var node: DLLNode?
            val fwd: Boolean
            // Picks the nearer end; with size 5, index 2 gives 3 > 2 and walks forward from first,
            // while index 3 gives 2 > 2, false, and walks back from last.
            if (size - index > size / 2) {      // closer to the front
                fwd = true
                i = 0
                node = first
            } else {
                fwd = false                     // closer to the end
                i = size - 1
                node = last
            }
            while (i != index && i in 0 until size) {
                if (fwd) {
                    node = node?.next
                    ++i
                } else {
                    node = node?.prev
                    --i
                }
            }
            node?.let { result = it }
        }
        return (result as? T) ?: throw IndexOutOfBoundsException("Collection doesn't contain element at index $index.")
    }

    fun at(index: Int): T {
        return this[index]
    }

    fun filterElements(predicate: (T) -> Boolean): Array<DLLNode> {
        return filter(predicate).toTypedArray()
    }

    /**
     * Puts element in place of the node at index by copying that node's links into it; size stays
     * the same.
     */
    operator fun set(index: Int, element: T) {
        val current = this[index]
        element.prev = current.prev
        element.next = current.next
        current.prev?.next = element
        current.next?.prev = element
        if (index == 0) first = element
        if (index == lastIndex) last = element
    }

    fun clear() {
        // Unlinks every node, so none of them keeps pointing into the emptied chain.
        var currentNode = first
        while (currentNode != null) {
            val next = currentNode.next
            currentNode.next = null
            currentNode.prev = null
            currentNode = next as T?
        }
        this.first = null
        this.last = null
        this.size = 0
    }

    fun forEach(action: (element: T) -> Unit) {
        for (element in this) action(element)
    }

    inner class DLLIterator : ListIterator<T> {
        /**
         * currentNode is the node the next call to next() returns, and null means past the end;
         * currentIndex is the index of the element returned last.
         */
        private var currentNode: T? = first
        private var currentIndex = -1

        override fun hasNext() = currentNode != null

        /**
         * Past the end, a previous element exists exactly when the list is non-empty.
         */
        override fun hasPrevious() = if (currentNode == null) last != null else currentNode?.prev != null

        override fun next(): T {
            val temp = currentNode
            currentNode = currentNode?.next as T?
            ++currentIndex
            return temp!!
        }

        override fun nextIndex(): Int {
            return currentIndex + 1
        }

        override fun previous(): T {
            // From past the end this steps back to last; otherwise it returns the node before
            // currentNode, which is the one next() just returned.
            currentNode = (if (currentNode == null) last else currentNode?.prev) as T?
            --currentIndex
            return currentNode!!
        }

        override fun previousIndex(): Int {
            return currentIndex
        }
    }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getFirst_") fun getFirst() = first
    @JvmName("getLast_") fun getLast() = last
    @JvmName("getLength_") fun getLength() = length
}
