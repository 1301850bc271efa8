/*
 * Wraps a private ArrayList and exposes it both as a MutableList and as a ZWArray, forwarding each
 * standard operation unchanged. It adds array-style helpers that either return a fresh ZWArrayList
 * (subListJS, map) or edit in place and report what was removed (splice, popOrNull).
 * ZWArraySerializer reads and writes it as a plain list.
 */
package com.zoho.writer.ds

import kotlinx.serialization.Serializable

@Serializable(with = ZWArraySerializer::class)
class ZWArrayList<T> : MutableList<T>, ZWArray<T> {
    /**
     * All elements live here, so iterators and subList views read and write this same storage.
     */
    private val internalList: ArrayList<T> = ArrayList()
    override val size: Int
        get() = internalList.size
    val length : Int
        get() = size

    override fun clear() {
        internalList.clear()
    }

    override fun addAll(elements: Collection<T>): Boolean {
        return internalList.addAll(elements)
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        return internalList.addAll(index, elements)
    }

    override fun add(index: Int, element: T) {
        internalList.add(index, element)
    }

    override fun add(element: T): Boolean {
        return internalList.add(element)
    }

    override fun get(index: Int): T {
        return internalList.get(index)
    }

    override fun isEmpty(): Boolean {
        return internalList.isEmpty()
    }

    override fun iterator(): MutableIterator<T> {
        return internalList.iterator()
    }

    override fun listIterator(): MutableListIterator<T> {
        return internalList.listIterator()
    }

    override fun listIterator(index: Int): MutableListIterator<T> {
        return internalList.listIterator(index)
    }

    override fun removeAt(index: Int): T {
        return internalList.removeAt(index)
    }

    /**
     * Returns a live view, not a copy; a structural change to this list afterwards invalidates the
     * view.
     */
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        return internalList.subList(fromIndex, toIndex)
    }
    /**
     * Copies the range so the result and this list change independently; for example, (1, 3) on
     * [a, b, c, d] gives [b, c].
     */
    fun subListJS(fromIndex: Int, toIndex: Int) : ZWArrayList<T> {
        val newList = ZWArrayList<T>()
        newList.addAll(internalList.subList(fromIndex, toIndex))
        return newList
    }

    override fun set(index: Int, element: T): T {
        return internalList.set(index, element)
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        return internalList.retainAll(elements)
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        return internalList.removeAll(elements)
    }

    override fun remove(element: T): Boolean {
        return internalList.remove(element)
    }

    override fun lastIndexOf(element: T): Int {
        return internalList.lastIndexOf(element)
    }

    override fun indexOf(element: T): Int {
        return internalList.indexOf(element)
    }

    override fun containsAll(elements: Collection<T>): Boolean {
        return internalList.containsAll(elements)
    }

    override fun contains(element: T): Boolean {
        return internalList.contains(element)
    }
    fun forEach(action: (T) -> Unit) {
        internalList.forEach { action(it) }
    }
    /**
     * The removed range is copied before the view is cleared, because clearing would also empty
     * the view. For example, [a, b, c, d].splice(1, 2, x) returns [b, c] and leaves [a, x, d]. The
     * range is not clamped, so start + deleteCount beyond size throws.
     */
    fun splice(start: Int, deleteCount: Int, vararg items: T): List<T> {
        val removedElements = subList(start, start + deleteCount).toList()
        subList(start, start + deleteCount).clear()
        addAll(start, items.asList())
        return removedElements
    }

    fun popOrNull(): T? {
        // Gives null on an empty list instead of the exception removeAt would throw.
        return if (isEmpty()) null else removeAt(size - 1)
    }
    /**
     * Builds a new list and leaves this one unchanged.
     */
    fun <R>map(transform: (T) -> R): ZWArrayList<R> {
        val mappedElements = internalList.map(transform)
        val newArrayList = ZWArrayList<R>()
        newArrayList.addAll(mappedElements)
        return newArrayList
    }

    override fun toString() : String {
        return internalList.toString()
    }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getLength_") fun getLength() = length
}
