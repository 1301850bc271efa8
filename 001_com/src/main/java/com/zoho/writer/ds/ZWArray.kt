/*
 * Declares the list operations shared by array-like containers, which ZWArrayList implements by
 * delegating each call to an ArrayList.
 */
package com.zoho.writer.ds

interface ZWArray<T> {
    val size: Int
    fun clear()
    fun addAll(index: Int, elements: Collection<T>): Boolean
    fun add(element: T): Boolean
    fun get(index: Int): T
    fun isEmpty(): Boolean
    fun removeAt(index: Int): T
    fun set(index: Int, element: T): T
    fun remove(element: T): Boolean
    fun lastIndexOf(element: T): Int
    fun indexOf(element: T): Int
    fun contains(element: T): Boolean
}
