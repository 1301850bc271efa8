/*
 * A node in a doubly linked list of cleanup actions, which clean() runs.
 */
package com.zoho.writerkmpthirdparty.icu.impl

internal interface Cleanable {
    var prev: Cleanable?
    var next: Cleanable?
    fun clean()
}
