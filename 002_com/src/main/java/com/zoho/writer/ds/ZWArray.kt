/*
 * Describes a list contract with index, search and edit operations, plus direct access to the
 * backing ArrayList.
 */
package com.zoho.writer.ds

interface ZWArray<T> {
    /**
     * Exposed so ZWArraySerializer can read and fill the stored elements without going through the
     * list methods.
     */
    val internalList: ArrayList<T>
    val size: Int
    fun add(element: T): Boolean
    fun addAll(index: Int, elements: Collection<T>): Boolean
    fun clear()
    fun get(index: Int): T
    fun isEmpty(): Boolean
    fun removeAt(index: Int): T
    fun set(index: Int, element: T): T
    fun remove(element: T): Boolean
    fun indexOf(element: T): Int
    fun lastIndexOf(element: T): Int
    operator fun contains(element: T): Boolean
}
