/*
 * Presents a MutableList whose operations are all forwarded to the single ZWArrayList held in
 * array. Element storage, indexing and iteration therefore behave exactly as that backing list
 * does. Only containsAll has its own logic, and it is built on contains.
 */
package com.zoho.writer.ds

import kotlinx.serialization.Serializable

@Serializable
class ZWBucketArrayList<T> : MutableList<T> {
    /**
     * Size is read from array on every call, so it follows any later reassignment of array.
     */
    override val size: Int
        get() {
            return array.size
        }

    override fun contains(element: T): Boolean {
        return array.contains(element)
    }

    override fun add(element: T): Boolean {
        return array.add(element)
    }

    override fun add(index: Int, element: T) {
        array.add(index, element)
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        return array.addAll(index, elements)
    }

    override fun addAll(elements: Collection<T>): Boolean {
        return array.addAll(elements)
    }

    override fun clear() {
        array.clear()
    }

    override fun get(index: Int): T {
        return array.get(index)
    }

    override fun isEmpty(): Boolean {
        return array.isEmpty()
    }

    override fun iterator(): MutableIterator<T> {
        return array.iterator()
    }

    override fun listIterator(): MutableListIterator<T> {
        return array.listIterator()
    }

    override fun listIterator(index: Int): MutableListIterator<T> {
        return array.listIterator(index)
    }

    override fun removeAt(index: Int): T {
        return array.removeAt(index)
    }

    /**
     * Returns whatever array.subList returns, so ZWArrayList decides how the sublist relates to
     * this list.
     */
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<T> {
        return array.subList(fromIndex, toIndex)
    }

    var start = 0

    /**
     * Tests each element through contains and stops at the first miss, so an empty collection
     * yields true. Example: array [a, b] with elements [b, c] finds b, misses c and returns false.
     */
    override fun containsAll(elements: Collection<T>): Boolean {
        for(e in elements) {
            if(!contains(e)) {
                return false
            }
        }
        return true
    }

    override fun set(index: Int, element: T): T {
        return array.set(index, element)
    }

    override fun retainAll(elements: Collection<T>): Boolean {
        return array.retainAll(elements)
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        return array.removeAll(elements)
    }

    override fun remove(element: T): Boolean {
        return array.remove(element)
    }

    override fun lastIndexOf(element: T): Int {
        return array.lastIndexOf(element)
    }

    override fun indexOf(element: T): Int {
        return array.indexOf(element)
    }

    /**
     * Every override reads this field at call time, so assigning a new ZWArrayList replaces the
     * contents seen through this list.
     */
    var array = ZWArrayList<T>()

    init {
        start = 0
        array = ZWArrayList()
    }
}
