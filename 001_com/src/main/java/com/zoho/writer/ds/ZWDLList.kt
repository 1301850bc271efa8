/*
 * Read-side lookups for ZWDLList; being sealed, implementers must share this package and module.
 */
package com.zoho.writer.ds

sealed interface ZWDLList<T> {
    fun get(index: Int) : T
    fun subList(fromIndex: Int, toIndex: Int): ZWArrayList<T>
    fun lastIndexOf(element: T): Int
    fun indexOf(element: T): Int
    fun contains(element: T): Boolean
}
