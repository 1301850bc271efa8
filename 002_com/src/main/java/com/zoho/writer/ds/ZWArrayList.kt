/*
 * Wraps one ArrayList and forwards every list operation to it, so the type meets both ZWArray and
 * MutableList while keeping no other state. Serialization goes through ZWArraySerializer, which
 * writes and reads internalList as a plain list. Iterators and subList come straight from the
 * backing list, so changes made through them show in this object.
 */
package com.zoho.writer.ds

import kotlinx.serialization.Serializable

/**
 * Routes encoding to ZWArraySerializer so the elements appear as an ordinary list rather than as
 * object fields.
 */
@Serializable(with = ZWArraySerializer::class)
class ZWArrayList<T>() : ZWArray<T>, MutableList<T> {

    /**
     * Created empty with the object and never reassigned; deserialization fills this same instance
     * in place.
     */
    override val internalList: kotlin.collections.ArrayList<T> = arrayListOf<T>()

    override val size: Int
        get() = internalList.size

    override fun clear() {
        internalList.clear()
    }

    override fun addAll(elements: Collection<T>) = internalList.addAll(elements)

    override fun addAll(index: Int, elements: Collection<T>) = internalList.addAll(index, elements)

    override fun add(index: Int, element: T) = internalList.add(index, element)

    /**
     * Appends at the end; ArrayList.add always returns true.
     */
    override fun add(element: T) = internalList.add(element)

    override fun get(index: Int) = internalList.get(index)

    override fun isEmpty() = internalList.isEmpty()

    override fun iterator() = internalList.iterator()

    override fun listIterator() = internalList.listIterator()

    override fun listIterator(index: Int) = internalList.listIterator(index)

    override fun removeAt(index: Int) = internalList.removeAt(index)

    override fun subList(fromIndex: Int, toIndex: Int) = internalList.subList(fromIndex, toIndex)

    override fun set(index: Int, element: T) = internalList.set(index, element)

    override fun retainAll(elements: Collection<T>) = internalList.retainAll(elements)

    override fun removeAll(elements: Collection<T>) = internalList.removeAll(elements)

    override fun remove(element: T) = internalList.remove(element)

    override fun lastIndexOf(element: T) = internalList.lastIndexOf(element)

    override fun indexOf(element: T) = internalList.indexOf(element)

    override fun containsAll(elements: Collection<T>) = internalList.containsAll(elements)

    override fun contains(element: T) = internalList.contains(element)

}
